/*
 * Drives the list pages from a fresh launch through the Screens helpers and reads the results from
 * static getters on the page classes. Picking a set stores its name, question count and questions,
 * then opens StartPage. Leaving by home or back resets those values and restarts SejarahMain as a
 * new, cleared task. Picking a package records its number and name and opens ExercisePage.
 */
package bravovia.teachmyself.spm.sejarah;

import static bravovia.teachmyself.spm.sejarah.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exercise sets, past-year papers and the package screen. */
@RunWith(RobolectricTestRunner.class)
public class ListPagesTest {

	@Test
	public void exerciseSetLoadsThenHomeClearsIt() throws Exception {
		ExercisePage page = listPage(R.id.bExercises, ExercisePage.class);

		page.findViewById(R.id.bQuestions_set7).performClick();
		assertEquals("SOALAN SET 7", ExercisePage.getQuestionSetName());
		assertEquals(3, ExercisePage.getTotalQuestions());
		assertEquals("Perjanjian Pangkor ditandatangani pada tahun",
				ExercisePage.getQuesList().getJSONObject(0).getString("Question"));
		// Besides checking the target, follow takes the StartPage intent off the queue, so the
		// later getNextStartedActivity in assertBackToMain sees the home intent instead.
		follow(page, StartPage.class);

		// the home button is the last one on the page and has no id
		ViewGroup list = (ViewGroup) page.findViewById(R.id.titleExercise).getParent();
		// With n children the home button sits at index n - 1.
		list.getChildAt(list.getChildCount() - 1).performClick();
		assertNull(ExercisePage.getQuesList());
		assertEquals("", ExercisePage.getQuestionSetName());
		assertBackToMain(page);
	}

	@Test
	public void pastYearPaperLoadsThenBackClearsIt() throws Exception {
		PastYearPage page = listPage(R.id.bPastYearQuestions, PastYearPage.class);

		page.findViewById(R.id.bPastYear_set3).performClick();
		assertEquals("SPM SEJARAH 2013", PastYearPage.getQuestionSetName());
		assertEquals(3, PastYearPage.getTotalQuestions());
		assertEquals("Dasar Ekonomi Baru diperkenalkan pada tahun",
				PastYearPage.getQuesList().getJSONObject(0).getString("Question"));
		follow(page, StartPage.class);

		// Back clears the set exactly as the home button does in the exercise test.
		page.onBackPressed();
		assertNull(PastYearPage.getQuesList());
		assertEquals("", PastYearPage.getQuestionSetName());
		assertBackToMain(page);
	}

	@Test
	public void packageButtonRecordsItsChoiceAndBackStays() {
		Pakej pakej = Robolectric.buildActivity(Pakej.class).setup().get();
		pakej.findViewById(R.id.pakej_4).performClick();
		assertEquals(4, Pakej.getPakejNo());
		assertEquals("Pakej 4", Pakej.getPakejName());
		follow(pakej, ExercisePage.class);

		// A second click overwrites the first choice, and this button records number 0.
		pakej.findViewById(R.id.pakej_percuma).performClick();
		assertEquals(0, Pakej.getPakejNo());
		assertEquals("Pakej Percuma", Pakej.getPakejName());

		pakej.onBackPressed();
		assertFalse(pakej.isFinishing());
	}

	private static void assertBackToMain(Activity page) {
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(SejarahMain.class.getName(), intent.getComponent().getClassName());
		int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		// Masking keeps only the two flags, so extra flags still pass: NEW_TASK | CLEAR_TASK | X
		// masked with task still equals task, while an intent missing CLEAR_TASK fails.
		assertEquals(task, intent.getFlags() & task);
		assertTrue(page.isFinishing());
	}
}
