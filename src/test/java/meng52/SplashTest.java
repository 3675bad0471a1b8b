/*
 * Shows a Splash under Robolectric and checks three things: its window is fullscreen, its root
 * view has the splash background colour, and dismissSplash closes it exactly one second later by
 * the main looper clock.
 */
package meng52;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.djcy.game.fs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void showsStyledLayoutAndDismissesOneSecondLater() {
        Splash splash = new Splash(RuntimeEnvironment.getApplication());
        splash.show();
        assertTrue(splash.isShowing());
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewGroup content = splash.findViewById(android.R.id.content);
        int color = RuntimeEnvironment.getApplication().getColor(R.color.splash_background);
        // If the root child's background is not a ColorDrawable, this cast throws
        // ClassCastException rather than failing the assertion.
        assertEquals(color, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        splash.dismissSplash();
        // The 999 ms and 1 ms steps bracket the 1000 ms delay. A shorter delay fails here, and a
        // longer delay fails at the final check.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertTrue(splash.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertFalse(splash.isShowing());
    }
}
