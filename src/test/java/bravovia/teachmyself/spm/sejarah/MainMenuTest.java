/*
 * Checks launch and the main menu: the launcher intent resolves to SplashScreen, which opens
 * SejarahMain only after its delay and then finishes. Mode buttons set the static exercise and
 * past-year flags, and the menu buttons and Back show dialogs with the expected titles. The
 * database helper creates three tables and recreates the same three on upgrade.
 */
package bravovia.teachmyself.spm.sejarah;

import static bravovia.teachmyself.spm.sejarah.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** Launch, main menu, leaving the app, statistics database. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void launcherShowsSplashThenMainMenu() {
		// Limiting the query to this package makes the first match this app's own launcher
		// activity.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("bravovia.teachmyself.spm.sejarah");
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0);
		assertEquals(SplashScreen.class.getName(), found.get(0).activityInfo.name);
		// An explicit class name makes the built intent match what the launcher would send.
		launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);

		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		assertNull(shadowOf(splash).getNextStartedActivity());
		// Integer division turns 2000 ms into 2 seconds of looper time, which is enough to run the
		// delayed Runnable.
		idle(SplashScreen.SPLASH_TIME / 1000);
		SejarahMain main = follow(splash, SejarahMain.class);
		assertTrue(splash.isFinishing());
		assertNotNull(main.findViewById(R.id.titleSejarah));
	}

	@Test
	public void menuButtonsOpenPagesInTheirMode() {
		SejarahMain main = mainMenu();
		main.findViewById(R.id.bExercises).performClick();
		follow(main, ExercisePage.class);
		assertTrue(SejarahMain.getExercise());
		assertFalse(SejarahMain.getPastYear());

		// The flags are statics, so the second click must flip both of them, not just set its own.
		main.findViewById(R.id.bPastYearQuestions).performClick();
		follow(main, PastYearPage.class);
		assertFalse(SejarahMain.getExercise());
		assertTrue(SejarahMain.getPastYear());
	}

	@Test
	public void dialogsShowAndCloseOnTheirButton() {
		SejarahMain main = mainMenu();
		ViewGroup menu = (ViewGroup) main.findViewById(R.id.bExercises).getParent();
		int[] ids = { R.id.bDisclaimer, R.id.Logo };
		String[] titles = { "Penyataan Umum/Penafian", "Mengenai Produk Teach MySelf" };
		// For each id, the click shows a dialog titled titles[i], and its neutral button must
		// dismiss it.
		for (int i = 0; i < ids.length; i++) {
			main.findViewById(ids[i]).performClick();
			assertEquals(titles[i], dialogTitle());
			assertFalse(answer(AlertDialog.BUTTON_NEUTRAL).isShowing());
		}
		// the scores button has no id: it is the one whose click handler is showMyScores
		menu.getChildAt(3).performClick();
		assertEquals("Show all My scores", dialogTitle());
		assertFalse(answer(AlertDialog.BUTTON_NEUTRAL).isShowing());

		RoboMenu options = new RoboMenu(main);
		// True from onCreateOptionsMenu means the menu is shown, and the settings item must have
		// been inflated into it.
		assertTrue(main.onCreateOptionsMenu(options));
		assertNotNull(options.findItem(R.id.action_settings));
	}

	@Test
	public void backAsksBeforeLeaving() {
		SejarahMain main = mainMenu();
		main.onBackPressed();
		assertEquals("Keluar dari aplikasi SEJARAH SPM 1249/1", dialogTitle());
		// Negative keeps the app open; the second Back then confirms with positive and finishes
		// it.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());

		main.onBackPressed();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void databaseHelperCreatesItsTablesAndRemakesThemOnUpgrade() {
		android.content.Context context = RuntimeEnvironment.getApplication();
		myDatabaseHelper helper = new myDatabaseHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		// Opening the database for writing makes the helper create statistics.db on first use.
		assertTrue(context.getDatabasePath("statistics.db").exists());
		assertEquals("marks,marks_pakejType,pakejType", tables(db));
		// Upgrading from 1 to 2 must leave the same three tables.
		helper.onUpgrade(db, 1, 2);
		assertEquals("marks,marks_pakejType,pakejType", tables(db));
		helper.close();
	}

	private static String tables(SQLiteDatabase db) {
		// Only tables are listed, the android_% pattern skips Android's own metadata table, and
		// ORDER BY name keeps the joined string stable for comparison.
		Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ?"
				+ " ORDER BY name", new String[] { "table", "android_%" });
		StringBuilder names = new StringBuilder();
		// A comma goes before every name but the first, so marks then pakejType give
		// marks,pakejType.
		while (c.moveToNext())
			names.append(names.length() == 0 ? "" : ",").append(c.getString(0));
		c.close();
		return names.toString();
	}
}
