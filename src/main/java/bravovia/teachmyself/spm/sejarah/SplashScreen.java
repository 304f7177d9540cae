package bravovia.teachmyself.spm.sejarah;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

/**
 * Launcher activity. Shows the splash layout for a short while, then opens the main menu and
 * finishes, so Back from the menu does not return here.
 */
public class SplashScreen extends Activity {

	// how long the splash stays, in milliseconds
	static final int SPLASH_TIME = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);

		new Handler().postDelayed(new Runnable() {
			public void run() {
				Intent myIntent = new Intent(SplashScreen.this, SejarahMain.class);
				startActivity(myIntent);
				finish();
			}
		}, SPLASH_TIME);
	}

}
