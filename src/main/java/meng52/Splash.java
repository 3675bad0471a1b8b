package meng52;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.djcy.game.fs.R;

public class Splash extends Dialog {

	private Context mContext;
	
	/**
	 * The no-argument Handler binds to the looper of the thread that builds this dialog, so the
	 * delayed dismiss runs on that thread.
	 */
	Handler mSplashHandler =  new Handler();
	
	Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			dismiss();
			
		}
	};
	
	
    public Splash(Context context) {
    	
        super(context , R.style.Splash);
        mContext = context ;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }
    
    public void dismissSplash(){
    	// Returns at once; the runnable calls dismiss() about 1000 ms later, so the splash stays
    	// up one more second.
    	mSplashHandler.postDelayed(runnable, 1000);
    }
}
