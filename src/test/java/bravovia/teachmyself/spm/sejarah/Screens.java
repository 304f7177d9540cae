package bravovia.teachmyself.spm.sejarah;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helper: follows the intents that the app's screens start, as Android would. */
class Screens {

	/** Asserts that from started cls last, then creates, starts and resumes it with that intent. */
	static <T extends Activity> T follow(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static void idle(long seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Clicks a button of the dialog shown last and lets the looper run. */
	static AlertDialog answer(int which) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	static CharSequence dialogTitle() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle();
	}

	/** The main menu, reached from the launcher activity. */
	static SejarahMain mainMenu() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		idle(SplashScreen.SPLASH_TIME / 1000);
		return follow(splash, SejarahMain.class);
	}

	/** The main menu, then the list page that one of its mode buttons opens. */
	static <T extends Activity> T listPage(int modeButton, Class<T> cls) {
		SejarahMain main = mainMenu();
		main.findViewById(modeButton).performClick();
		return follow(main, cls);
	}
}
