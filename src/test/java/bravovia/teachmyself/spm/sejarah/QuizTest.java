/*
 * Drives the quiz flow through real screens: the helpers go from launch to a list page, tap a set
 * to reach the instructions page, then tap its start button to reach QuestionActivity. Tests check
 * that chosen answers survive Prev and Next, and that the countdown stops while a dialog shows or
 * the activity is paused. They also check that running out of time or finishing opens ReviewPage,
 * and that the review colours answers and reopens questions with the timer hidden. ReviewPage
 * keeps its mode in statics, so each test resets them first.
 */
package bravovia.teachmyself.spm.sejarah;

import static bravovia.teachmyself.spm.sejarah.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The instructions, the timed quiz and the review of its answers. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	/**
	 * Resetting before each test means no test depends on what an earlier one left behind.
	 */
	@Before
	public void freshProcess() {
		// the app keeps its review state in statics, which a new process starts without
		ReviewPage.review = false;
		ReviewPage.quesNum = 0;
	}

	/** Main menu, then the mode's list page, then the set's button: the instructions page. */
	private static StartPage instructions(int modeButton, Class<? extends Activity> list, int setButton) {
		Activity page = listPage(modeButton, list);
		page.findViewById(setButton).performClick();
		// follow also asserts that the set button started StartPage.
		return follow(page, StartPage.class);
	}

	private static QuestionActivity quiz(int setButton) {
		return quiz(R.id.bExercises, ExercisePage.class, setButton);
	}

	private static QuestionActivity quiz(int modeButton, Class<? extends Activity> list, int setButton) {
		return startQuiz(instructions(modeButton, list, setButton));
	}

	/** Clicks the instructions page's start button, which has no id, and follows it to the quiz. */
	private static QuestionActivity startQuiz(StartPage start) {
		ViewGroup body = (ViewGroup) start.findViewById(R.id.start).getParent();
		// Index 2 is tied to the layout order of the instructions body, so reordering its children
		// would click a different view.
		body.getChildAt(2).performClick();
		return follow(start, QuestionActivity.class);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int secondsLeft(QuestionActivity quiz) {
		// The timer reads hours, minutes and seconds, so 00:59:55 gives 0*3600 + 59*60 + 55 =
		// 3595.
		String[] hms = text(quiz, R.id.timer).split(":");
		return Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
	}

	/** Another screen covers the activity and is left again. */
	private static void pauseAndResume(Activity activity) {
		// Calling the callbacks directly runs onPause and then onResume, without the other
		// lifecycle steps.
		Instrumentation android = new Instrumentation();
		android.callActivityOnPause(activity);
		android.callActivityOnResume(activity);
	}

	@Test
	public void instructionsShowTheSetAndBackReturnsToItsList() {
		StartPage start = instructions(R.id.bPastYearQuestions, PastYearPage.class, R.id.bPastYear_set1);
		assertEquals("ARAHAN", text(start, R.id.questionNum));
		assertEquals("SPM SEJARAH 2011", text(start, R.id.qSet));
		assertTrue(text(start, R.id.start).contains("Jawab semua soalan."));
		start.onBackPressed();
		// Back from the instructions starts its list page again and finishes.
		follow(start, PastYearPage.class);
		assertTrue(start.isFinishing());

		start = instructions(R.id.bExercises, ExercisePage.class, R.id.bQuestions_set2);
		assertEquals("SOALAN SET 2", text(start, R.id.qSet));
		// startQuiz consumes the QuestionActivity intent, so the next intent checked is the list
		// page that Back starts.
		startQuiz(start);
		start.onBackPressed();
		follow(start, ExercisePage.class);
	}

	@Test
	public void quizKeepsAnswersAndPausesTheCountdownWhileAsking() {
		QuestionActivity quiz = quiz(R.id.bQuestions_set1);
		View prev = quiz.findViewById(R.id.Prev), next = quiz.findViewById(R.id.Next);
		RadioGroup answers = (RadioGroup) quiz.findViewById(R.id.answers);
		assertEquals("SOALAN 1/3", text(quiz, R.id.questionNum));
		assertEquals("Tamadun Mesopotamia berkembang di lembah sungai", text(quiz, R.id.question));
		assertEquals("Tigris dan Euphrates", text(quiz, R.id.a1));
		assertFalse(prev.isEnabled());

		answers.check(R.id.a1);
		next.performClick();
		assertEquals("SOALAN 2/3", text(quiz, R.id.questionNum));
		// A new question starts with nothing checked, where -1 means no selection.
		assertEquals(-1, answers.getCheckedRadioButtonId());
		assertTrue(prev.isEnabled());
		answers.check(R.id.a3);
		next.performClick();
		// On the last question, 3 of 3, Next is disabled.
		assertFalse(next.isEnabled());
		prev.performClick();
		// Going back restores each stored choice: a3 on question 2, then a1 on question 1.
		assertEquals(R.id.a3, answers.getCheckedRadioButtonId());
		prev.performClick();
		assertEquals(R.id.a1, answers.getCheckedRadioButtonId());

		int left = secondsLeft(quiz);
		idle(5);
		assertEquals(left - 5, secondsLeft(quiz));
		// While the confirm dialog shows, the countdown stops: 30 seconds pass and the reading
		// stays at left - 5.
		quiz.findViewById(R.id.finish).performClick();
		assertEquals("Tamat Sesi Menjawab Soalan", dialogTitle());
		idle(30);
		assertEquals(left - 5, secondsLeft(quiz));
		// Negative closes the dialog and restarts the countdown, so 5 more seconds give left - 10.
		answer(AlertDialog.BUTTON_NEGATIVE);
		idle(5);
		assertEquals(left - 10, secondsLeft(quiz));

		Instrumentation android = new Instrumentation();
		// The 60 seconds spent paused are not counted, and idle(0) lets pending main-looper work
		// run before the reading.
		android.callActivityOnPause(quiz);
		idle(60);
		android.callActivityOnResume(quiz);
		idle(0);
		assertEquals(left - 10, secondsLeft(quiz));

		// Back asks whether to end, and positive opens ReviewPage and finishes the quiz.
		quiz.onBackPressed();
		answer(AlertDialog.BUTTON_POSITIVE);
		follow(quiz, ReviewPage.class);
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void timeRunningOutOpensTheReview() {
		QuestionActivity quiz = quiz(R.id.bPastYearQuestions, PastYearPage.class, R.id.bPastYear_set4);
		assertEquals("ASEAN ditubuhkan pada tahun", text(quiz, R.id.question));
		// One hour of looper time brings this set's timer to zero and shows the time-up dialog.
		idle(3600);
		assertEquals("00:00:00", text(quiz, R.id.timer));
		assertEquals("Masa telah tamat!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		AlertDialog timeUp = answer(AlertDialog.BUTTON_NEUTRAL);
		ReviewPage review = follow(quiz, ReviewPage.class);
		// Pausing and resuming the finished quiz, then idling 5 seconds, must not show a second
		// dialog, so the latest one is still timeUp.
		pauseAndResume(quiz);
		idle(5);
		assertSame(timeUp, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("SPM SEJARAH 2014", text(review, R.id.questionSet));
		// Nothing was answered, so the score is 0.
		assertEquals("MARKAH ANDA: 0/40", text(review, R.id.score));
		review.onBackPressed();
		follow(review, PastYearPage.class);
	}

	@Test
	public void imagesShowOnlyWhereTheQuestionNamesOne() {
		QuestionActivity quiz = quiz(R.id.bQuestions_set5);
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.question_image).getVisibility());
		quiz.findViewById(R.id.Next).performClick();
		// The second question names no image, so the view is hidden.
		assertEquals(View.INVISIBLE, quiz.findViewById(R.id.question_image).getVisibility());

		quiz = quiz(R.id.bQuestions_set9);
		quiz.findViewById(R.id.Next).performClick();
		quiz.findViewById(R.id.Next).performClick();
		// On set 9's third question, only the second answer has an image.
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.answer_image2).getVisibility());
		assertEquals(View.INVISIBLE, quiz.findViewById(R.id.answer_image1).getVisibility());
	}

	@Test
	public void quizWithNoQuestionsRestartsTheSplash() {
		// Backing out of the exercise list clears the loaded set, so the quiz built next has no
		// questions and must send the app back to SplashScreen and finish.
		listPage(R.id.bExercises, ExercisePage.class).onBackPressed();

		QuestionActivity quiz = Robolectric.buildActivity(QuestionActivity.class).setup().get();
		Intent intent = shadowOf(quiz).getNextStartedActivity();
		assertEquals(SplashScreen.class.getName(), intent.getComponent().getClassName());
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void reviewScoresColoursAndReopensQuestions() {
		QuestionActivity quiz = quiz(R.id.bQuestions_set1);
		RadioGroup answers = (RadioGroup) quiz.findViewById(R.id.answers);
		answers.check(R.id.a1); // right
		quiz.findViewById(R.id.Next).performClick();
		answers.check(R.id.a2); // wrong: the answer is a0
		quiz.findViewById(R.id.Next).performClick();
		quiz.findViewById(R.id.finish).performClick();
		// Positive submits the answers and opens the review.
		answer(AlertDialog.BUTTON_POSITIVE);
		ReviewPage review = follow(quiz, ReviewPage.class);
		String timeLeft = text(quiz, R.id.timer);
		pauseAndResume(quiz);
		idle(5);
		// After submitting, the timer is frozen: a pause, a resume and 5 seconds leave its text
		// unchanged.
		assertEquals(timeLeft, text(quiz, R.id.timer));

		assertEquals("SEMAK JAWAPAN", text(review, R.id.questionNum));
		assertEquals("SOALAN SET 1", text(review, R.id.questionSet));
		// Only question 1 was right, so the score is 1.
		assertEquals("MARKAH ANDA: 1/40", text(review, R.id.score));
		int[] colours = { R.drawable.green_round_button, R.drawable.red_round_button, R.drawable.round_button };
		for (int i = 0; i < colours.length; i++)
			assertEquals(colours[i], shadowOf(review.buttons[i].getBackground()).getCreatedFromResId());

		review.findViewById(R.id.q2).performClick();
		QuestionActivity again = follow(review, QuestionActivity.class);
		assertEquals("SOALAN 2/3", text(again, R.id.questionNum));
		((RadioGroup) again.findViewById(R.id.answers)).check(R.id.a1);
		again.findViewById(R.id.Next).performClick();
		again.findViewById(R.id.Prev).performClick();
		// Checking a1 and moving away and back does not change the colours: the submitted a2 stays
		// red and the right answer a0 stays green.
		assertEquals(Color.RED, ((RadioButton) again.findViewById(R.id.a2)).getCurrentTextColor());
		assertEquals(Color.rgb(34, 139, 34), ((RadioButton) again.findViewById(R.id.a0)).getCurrentTextColor());
		// In review the timer is hidden, and the finish button shows Tutup and finishes this
		// question screen.
		assertEquals(View.INVISIBLE, again.findViewById(R.id.timer).getVisibility());
		Button close = (Button) again.findViewById(R.id.finish);
		assertEquals("Tutup", close.getText().toString());
		close.performClick();
		assertTrue(again.isFinishing());

		review.findViewById(R.id.closeReview).performClick();
		// Closing the review returns to the list page and turns the static review flag off.
		follow(review, ExercisePage.class);
		assertFalse(ReviewPage.getReview());
		assertTrue(review.isFinishing());
	}
}
