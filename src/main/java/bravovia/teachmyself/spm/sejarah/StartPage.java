/*
 * Instruction screen shown before a quiz. It sizes the custom title bar to a tenth of the screen
 * height, labels the question set according to SejarahMain's mode flags, and fills a text view
 * with fixed rules. Its start handler opens QuestionActivity, and back returns to the exercise or
 * past-year list, whichever flag is set, before finishing.
 */
package bravovia.teachmyself.spm.sejarah;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StartPage extends Activity {

	TextView title;
	int width;
	TextView setQuestion = null;
	String text = "";
	String questionSet = "";

	Display display = null;
	int height = 0;
	Point size = new Point();
	DisplayMetrics metrics = new DisplayMetrics();
	LinearLayout window = null;

	TextView start;

	@SuppressLint({ "NewApi", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The custom title is requested before setContentView and its layout set after it, the
		// order the framework requires.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.startpage);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);

		// The title view is fetched and labelled before measuring; its height is only set once the
		// screen size is known.
		title = (TextView) findViewById(R.id.questionNum);
		title.setText("ARAHAN");

		try {
			/*
			 * for getting the size of the layout
			 */
			display = getWindowManager().getDefaultDisplay();
			// If measuring throws, height stays 0 and the title bar and title are given height 0.
			if (android.os.Build.VERSION.SDK_INT >= 13) {
				display.getSize(size);
				width = size.x;
				height = size.y;
				Log.d("QuestionActivity.showQuestion", "Build Version SDK >=13");
			} else if (android.os.Build.VERSION.SDK_INT < 13) {
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				width = metrics.widthPixels;
				height = metrics.heightPixels;
				Log.d("QuestionActivity.showQuestion", "Build Version SDK <13");
			}
		} catch (Exception e) {
			Log.e("Error in Checking Size of the Phone", e.getMessage()
					.toString(), e.getCause());
		}

		window = (LinearLayout) findViewById(R.id.myTitle);
		window.getLayoutParams().height = height / 10;
		title.getLayoutParams().height = height / 10;

		setQuestion = (TextView) findViewById(R.id.qSet);

		// The past-year name wins if both flags are true, since it is applied last.
		if (SejarahMain.getExercise())
			setQuestion.setText(ExercisePage.getQuestionSetName());
		if (SejarahMain.getPastYear())
			setQuestion.setText(PastYearPage.getQuestionSetName());

		start = (TextView) findViewById(R.id.start);

		text = "1. Set Sejarah ini mengandungi 40 soalan.\n" + "2. Jawab semua soalan.\n"
				+ "3. Tiap-tiap soalan diikuti oleh empat pilihan jawapan, iaitu A, B, C dan D.  Bagi setiap "
				+ "soalan, pilih satu jawapan sahaja.\n "
				+ "4. Anda diberi masa selama 60 minit sahaja.";
		start.setText(text);
	}

	// start the quiz
	public void showSampleQuiz(View v) {
		// Only starts the quiz; this page is not finished here, so it stays on the back stack.
		Intent myIntent = new Intent(StartPage.this, QuestionActivity.class);
		startActivity(myIntent);
	}

	// show exercise page
	public void showExercisePage() {
		Intent myIntent = new Intent(StartPage.this, ExercisePage.class);
		startActivity(myIntent);
	}

	// show past year page
	public void showPastYearPage() {
		Intent myIntent = new Intent(StartPage.this, PastYearPage.class);
		startActivity(myIntent);
	}

	/*
	 * 
	 * if user press back
	 */
	@Override
	public void onBackPressed() {
		// Starts the list page for the current mode, then finishes; with neither flag set it
		// simply finishes.
		if (SejarahMain.getExercise())
			showExercisePage();
		if (SejarahMain.getPastYear())
			showPastYearPage();
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
