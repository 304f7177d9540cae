/*
 * Shows a grid of 40 numbered buttons that summarises a finished quiz, with each button coloured
 * by comparing the answer arrays returned by QuestionActivity, plus a score line. onCreate
 * measures the screen, sizes the custom title bar, looks up the buttons by generated id names,
 * then colours them and counts the score. Tapping a button stores its number in the static quesNum
 * and opens QuestionActivity. The static review flag stays true while this page is up, and both
 * values are readable through the static getters. Closing or pressing back resets both and returns
 * to the exercise or past-year list chosen by SejarahMain's flags.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ReviewPage extends Activity {
	
	/**
	 * Individual references for ids q1 to q40; showReview matches on these same ids.
	 */
	Button q1, q2, q3, q4, q5, q6, q7, q8, q9, q10,
		   q11, q12, q13, q14, q15, q16, q17, q18, q19, q20, 
		   q21, q22, q23, q24, q25, q26, q27, q28, q29, q30,
		   q31, q32, q33, q34, q35, q36, q37, q38, q39, q40; 
	
	TextView title;	
	/**
	 * Shared by all instances: the 1-based number of the last tapped button, or 0 once the page is
	 * closed; read through getQuesNum.
	 */
	static int quesNum = 0;
	/**
	 * Set true in onCreate and cleared by closeReviewPage and onBackPressed; read through
	 * getReview.
	 */
	static boolean review = false;
	//retrieve answer for each question
	static int[] selected = null;
	//retrieve correct answer for each question
	static int[] correctAns = null;
	
	TextView setQuestion;
	int width;
	int height;
	DisplayMetrics metrics = new DisplayMetrics();
	Display display = null;
	/**
	 * After the lookup loop in onCreate this holds 40, the last 1-based button number built.
	 */
	int n = 0; //keep track of every button
	Point size = new Point();
	TextView score = null;
	
	//close button
	Button closeButton = null;
	
	String questionSetName = "This";
	
	LinearLayout window = null;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Screen size comes from getSize on API 13 and later, or from DisplayMetrics otherwise; if
		// anything throws, width and height stay 0 and the title bar below gets height 0.
		try {
			/*
			 * for getting the size of the layout
			 * */
	        display = getWindowManager().getDefaultDisplay();
	        if (android.os.Build.VERSION.SDK_INT>=13) {
	        	display.getSize(size);
	        	width = size.x;
	            height = size.y;
	            Log.d("QuestionActivity.showQuestion","Build Version SDK >=13");
	        }else if(android.os.Build.VERSION.SDK_INT<13){
	        	getWindowManager().getDefaultDisplay().getMetrics(metrics);
		    	width = metrics.widthPixels;
		    	height = metrics.heightPixels;
		    	Log.d("QuestionActivity.showQuestion","Build Version SDK <13");
	        }
        }catch (Exception e){
    		Log.e("Error in Checking Size of the Phone", e.getMessage().toString(), e.getCause());
        }
        
		// The custom title feature must be requested before setContentView, and setFeatureInt must
		// come after it, or the window_title layout is not applied.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE); 
        setContentView(R.layout.review);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
        
        window = (LinearLayout)findViewById(R.id.myTitle);
        // The title bar takes a tenth of the screen height, e.g. 80 pixels on an 800-pixel-tall
        // display.
        window.getLayoutParams().height = height/10;
        
        title = (TextView)findViewById(R.id.questionNum); 
        title.getLayoutParams().height = height/10;
        title.setText("SEMAK JAWAPAN");
        
        setQuestion = (TextView)findViewById(R.id.questionSet);
        
        // If both mode flags were true, the past-year name would win because its setText runs
        // last; if neither is true, the layout's own text stays.
        if (SejarahMain.getExercise())
        	setQuestion.setText(ExercisePage.getQuestionSetName());
		if (SejarahMain.getPastYear())
			setQuestion.setText(PastYearPage.getQuestionSetName());
		
		q1 = (Button)findViewById(R.id.q1);
		q2 = (Button)findViewById(R.id.q2);
		q3 = (Button)findViewById(R.id.q3);
		q4 = (Button)findViewById(R.id.q4);
		q5 = (Button)findViewById(R.id.q5);
		q6 = (Button)findViewById(R.id.q6);
		q7 = (Button)findViewById(R.id.q7);
		q8 = (Button)findViewById(R.id.q8);
		q9 = (Button)findViewById(R.id.q9);
		q10 = (Button)findViewById(R.id.q10);
		q11 = (Button)findViewById(R.id.q11);
		q12 = (Button)findViewById(R.id.q12);
		q13 = (Button)findViewById(R.id.q13);
		q14 = (Button)findViewById(R.id.q14);
		q15 = (Button)findViewById(R.id.q15);
		q16 = (Button)findViewById(R.id.q16);
		q17 = (Button)findViewById(R.id.q17);
		q18 = (Button)findViewById(R.id.q18);
		q19 = (Button)findViewById(R.id.q19);
		q20 = (Button)findViewById(R.id.q20);
		q21 = (Button)findViewById(R.id.q21);
		q22 = (Button)findViewById(R.id.q22);
		q23 = (Button)findViewById(R.id.q23);
		q24 = (Button)findViewById(R.id.q24);
		q25 = (Button)findViewById(R.id.q25);
		q26 = (Button)findViewById(R.id.q26);
		q27 = (Button)findViewById(R.id.q27);
		q28 = (Button)findViewById(R.id.q28);
		q29 = (Button)findViewById(R.id.q29);
		q30 = (Button)findViewById(R.id.q30);
		q31 = (Button)findViewById(R.id.q31);
		q32 = (Button)findViewById(R.id.q32);
		q33 = (Button)findViewById(R.id.q33);
		q34 = (Button)findViewById(R.id.q34);
		q35 = (Button)findViewById(R.id.q35);
		q36 = (Button)findViewById(R.id.q36);
		q37 = (Button)findViewById(R.id.q37);
		q38 = (Button)findViewById(R.id.q38);
		q39 = (Button)findViewById(R.id.q39);
		q40 = (Button)findViewById(R.id.q40);
		
		closeButton = (Button)findViewById(R.id.closeReview);
		
		//retrieve answer for each question
		selected = QuestionActivity.getSelected();
		//retrieve correct answer for each question
		correctAns = QuestionActivity.getCorrectAnswer();

		review = true;
		
		// Fills buttons by resolving the names "q1" to "q40" at run time inside this app's
		// package, so index i holds button q(i+1).
		for (int i=0;i<40;i++)
		{
			n = i + 1;
			String buttonID = "q" + n;
			int resID = getResources().getIdentifier(buttonID, "id", "bravovia.teachmyself.spm.sejarah");
			buttons[i] = ((Button) findViewById(resID));
		}
		
		// Colouring must come after the loop above, since it writes through the buttons array
		// entries.
		showColoredButtons();
		
		score = (TextView)findViewById(R.id.score);
		// The denominator is fixed at 40, whatever the length of the answer arrays.
		score.setText("MARKAH ANDA: "+showScore()+"/40");
	}
	
	/*
	 *Coloring Correct Button/Wrong Button/Not Selected Button
	 *Red = Wrong Answer, Green - Correct Answer
	 */
	public void showColoredButtons(){
		// Index i in the answer arrays matches buttons[i]. A value of -2 in selected means no
		// answer and keeps the plain button; any other value turns red or green by equality with
		// the correct answer, e.g. selected 2 against correct 1 gives red. The arrays are fetched
		// again from QuestionActivity on each access, and the loop bound is their length, which
		// must not exceed the 40 buttons.
		for (int i = 0; i < QuestionActivity.getSelected().length; i++) {
			if (QuestionActivity.getSelected()[i] != -2) {
				if (QuestionActivity.getSelected()[i] != QuestionActivity.getCorrectAnswer()[i]) {
					Log.d("showColoredButtons", "selected array" + QuestionActivity.getSelected()[i]);
					Log.d("showColoredButtons", "correct answer array" + QuestionActivity.getCorrectAnswer()[i]);
					buttons[i].setBackgroundResource(R.drawable.red_round_button);
				}else
					buttons[i].setBackgroundResource(R.drawable.green_round_button);
			}else{
				buttons[i].setBackgroundResource(R.drawable.round_button);
			}
		}
	}
	
	/**
	 * Initialised when the activity object is constructed, before onCreate runs, so the lookup
	 * loop can store into it even though it is declared below.
	 */
	Button[] buttons = new Button[40];
	
	/**
	 * Maps the tapped view's id qN to N, e.g. tapping q7 sets quesNum to 7. An id outside the
	 * cases leaves quesNum as it was, and QuestionActivity is started either way.
	 */
	public void showReview(View v) {
		Intent myIntent;
		
		switch (v.getId()) {
        case R.id.q1:
        	quesNum = 1;
        	break;
        case R.id.q2:
        	quesNum = 2;
        	break;
        case R.id.q3:
        	quesNum = 3;
        	break;
        case R.id.q4:
        	quesNum = 4;
        	break;
        case R.id.q5:
        	quesNum = 5;
        	break;
        case R.id.q6:
        	quesNum = 6;
        	break;
        case R.id.q7:
        	quesNum = 7;
        	break;
        case R.id.q8:
        	quesNum = 8;
        	break;
        case R.id.q9:
        	quesNum = 9;
        	break;
        case R.id.q10:
        	quesNum = 10;
        	break;
        case R.id.q11:
        	quesNum = 11;
        	break;
        case R.id.q12:
        	quesNum = 12;
        	break;
        case R.id.q13:
        	quesNum = 13;
        	break;
        case R.id.q14:
        	quesNum = 14;
        	break;
        case R.id.q15:
        	quesNum = 15;
        	break;
        case R.id.q16:
        	quesNum = 16;
        	break;
        case R.id.q17:
        	quesNum = 17;
        	break;
        case R.id.q18:
        	quesNum = 18;
        	break;
        case R.id.q19:
        	quesNum = 19;
        	break;
        case R.id.q20:
        	quesNum = 20;
        	break;
        case R.id.q21:
        	quesNum = 21;
        	break;
        case R.id.q22:
        	quesNum = 22;
        	break;
        case R.id.q23:
        	quesNum = 23;
        	break;
        case R.id.q24:
        	quesNum = 24;
        	break;
        case R.id.q25:
        	quesNum = 25;
        	break;
        case R.id.q26:
        	quesNum = 26;
        	break;
        case R.id.q27:
        	quesNum = 27;
        	break;
        case R.id.q28:
        	quesNum = 28;
        	break;
        case R.id.q29:
        	quesNum = 29;
        	break;
        case R.id.q30:
        	quesNum = 30;
        	break;
        case R.id.q31:
        	quesNum = 31;
        	break;
        case R.id.q32:
        	quesNum = 32;
        	break;
        case R.id.q33:
        	quesNum = 33;
        	break;
        case R.id.q34:
        	quesNum = 34;
        	break;
        case R.id.q35:
        	quesNum = 35;
        	break;
        case R.id.q36:
        	quesNum = 36;
        	break;
        case R.id.q37:
        	quesNum = 37;
        	break;
        case R.id.q38:
        	quesNum = 38;
        	break;
        case R.id.q39:
        	quesNum = 39;
        	break;
        case R.id.q40:
        	quesNum = 40;
        	break;
		}
		
		myIntent = new Intent(ReviewPage.this, QuestionActivity.class);
		startActivity(myIntent);
	}
	
	public static int getQuesNum()
	{
		return quesNum;	
	}
	
	public static boolean getReview()
	{
		return review;
	}
	
	/**
	 * Clears both static values, then opens the list page for the current mode before finishing;
	 * if neither flag is set, the page just finishes.
	 */
	public void closeReviewPage(View v) {
		review = false;
		quesNum = 0;
		if (SejarahMain.getExercise())
			showExercisePage();
		if (SejarahMain.getPastYear())
			showPastYearPage();
		finish();
	}
	
	/*
	 * count correct answers for review.
	 */
	public int showScore()
	{
		// A question whose correct answer is -1 is left out of the count; any other question
		// scores when the stored selection equals its correct answer. E.g. correct {1, -1, 3} with
		// selected {1, 2, 0} gives 1.
		int score = 0;
				
		for (int i = 0; i < correctAns.length; i++) {
			//for skipped question, there is no correct answer.
			if(correctAns[i] != -1)
			{
				if (correctAns[i] == selected[i])
					score++;
			}
		}
		return score;
		
	}
	
	
	/*
	 * 
	 * if user press back
	 */
	@Override
	public void onBackPressed()
	{
		// Same steps as closeReviewPage, so back and the close button leave identical shared
		// state.
		review = false;
		quesNum = 0;
	    if (SejarahMain.getExercise())
	    	showExercisePage();
    	if (SejarahMain.getPastYear())
	    	showPastYearPage();
	    finish();
	}
	
	
	//show exercise page
	public void showExercisePage() {
			Intent myIntent = new Intent(ReviewPage.this, ExercisePage.class);
			startActivity(myIntent);
		}
	
	public void showPastYearPage() {
		Intent myIntent = new Intent(ReviewPage.this, PastYearPage.class);
		startActivity(myIntent);
	}
	
  @Override
  protected void onResume() {
    super.onResume();
  }
 
  @Override
  protected void onPause() {
    super.onPause();

  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
  }




}
