/*
 * Robolectric walkthrough that prints, rather than asserts, how the pieces behave: reading an
 * asset properties file, showing and dismissing a splash, a one-click login under a demoted rule,
 * and token requests through the carrier fetcher. The login part waits on a latch that the
 * listener counts down. The fetcher part ends by showing that a second call returns the stored
 * token instance.
 */
import android.app.Application;

import com.belvazo.msdk.PropertiesUtils;
import com.cmic.sso.sdk.AuthHelper;
import com.ctcc.gateway.CtccGateway;
import com.mobile.auth.gatewayauth.manager.AuthStateManager;
import com.mobile.auth.gatewayauth.manager.TokenBuilders;
import com.mobile.auth.gatewayauth.manager.TokenManager;
import com.mobile.auth.gatewayauth.model.ConfigRule;
import com.mobile.auth.gatewayauth.model.SlsConfig;
import com.mobile.auth.login.AuthClickHandler;
import com.mobile.auth.request.TimeoutAuthTask;
import com.mobile.auth.result.RequestResult;
import com.mobile.auth.token.CtccTokenFetcher;

import meng52.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Plays the app: run with mvn -B test -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("sdk.properties: " + PropertiesUtils.readPropertites(app, "sdk.properties"));

        Splash splash = new Splash(app);
        splash.show();
        System.out.println("splash showing: " + splash.isShowing());
        splash.dismissSplash();
        // Advances the main looper by one second, running the tasks posted for that span, before
        // isShowing is read again.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        System.out.println("splash showing 1000 ms after dismissSplash(): " + splash.isShowing());

        AuthStateManager state = new AuthStateManager();
        CountDownLatch done = new CountDownLatch(1);
        com.cmic.sso.sdk.a config = new com.cmic.sso.sdk.a();
        AuthClickHandler handler = new AuthClickHandler(new AuthHelper("13300000000"), config, state, (code, message, bundle, response) -> {
            System.out.println("login: " + code + " " + message + ", phonescrip " + bundle.c("phonescrip") + ", took " + bundle.b("loginTime") + " ms");
            done.countDown();
        });
        ConfigRule rule = new ConfigRule();
        rule.setSls(new SlsConfig());
        // Sets is_demoted; the next line prints which log records the logger uploaded afterwards.
        rule.setIs_demoted("true");
        handler.updateConfig(rule);
        state.getLogger().info("recorded while demoted");
        System.out.println("demoted rule applied; uploaded log records: " + state.getLogger().getUploadedRecords());
        handler.onAuthClick();
        // Returns after five seconds even if no outcome arrives, and await's boolean result is
        // ignored, so a timeout goes unreported.
        done.await(5, TimeUnit.SECONDS);

        CtccTokenFetcher fetcher = new CtccTokenFetcher(app, state, new CtccGateway("18900000000"));
        TokenManager manager = new TokenManager(fetcher);
        print("phone-number token", new TimeoutAuthTask(manager, "session", new TokenBuilders.RequestParams("key", true)).call());
        print("access code", new TimeoutAuthTask(manager, "session", new TokenBuilders.RequestParams("key", false)).call());
        // call() runs the fetcher's own flow; TokenFetcherTest expects the first call to request a
        // fresh token and store it.
        RequestResult fresh = print("fetcher, fresh", fetcher.call());
        // == compares identity, so true means the stored instance itself came back, not an equal
        // copy.
        System.out.println("fetcher, second call gives the stored token: " + (print("fetcher, stored", fetcher.call()) == fresh));
    }

    private static RequestResult print(String what, Object result) {
        // Unchecked cast: a result of another type throws ClassCastException, and a null result or
        // ResultInfo throws NullPointerException on the next line.
        RequestResult request = (RequestResult) result;
        System.out.println(what + ": success " + request.isSuccess() + ", code " + request.getResultInfo().getCode()
                + ", result " + request.getResultInfo().getResult());
        return request;
    }
}
