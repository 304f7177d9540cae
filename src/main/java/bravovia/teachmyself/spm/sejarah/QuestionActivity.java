/*
 * Runs a timed multiple-choice quiz one question at a time, using a JSON question list from the
 * exercise or past-year page, then hands the recorded answers to the review page. onCreate sizes
 * views from the screen height, allocates or borrows the answer arrays and calls showQuestion.
 * showQuestion renders a question, restores its saved choice and, in review mode, colours the
 * right and wrong options. The Next, Prev and Finish listeners call setAnswer before moving on, so
 * each choice outside review mode is stored under the current quesIndex. A one-hour countdown
 * runs through MyTimer; pausing cancels it, and resuming starts a new MyTimer from the last ticked
 * remainder, tracked by the isStart, isResume and isPause flags.
 */
package bravovia.teachmyself.spm.sejarah;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionActivity extends Activity {

	TextView question;
	ImageView qImage;
	ImageView aImage1;
	ImageView aImage2;
	ImageView aImage3;
	TextView questionNum=null;
	/**
	 * At most one of isStart, isResume and isPause is true at a time: isStart means myTimer is
	 * counting, isResume means resumeTimer is counting, and isPause means both are cancelled and
	 * can be resumed from totalTime.
	 */
	boolean isStart;
	boolean isResume;
	boolean isStop;
	boolean isPause=false;
	
	ImageView aImage4=null;
	RadioButton answer1=null;
	RadioButton answer2=null;
	RadioButton answer3=null;
	RadioButton answer4=null;
	RadioGroup answers=null;
	Button finish=null;
	Button prev;
	int quesIndex =0;
	int numEvents =0,i=0;
	boolean exercise;
	boolean review=false;
	/**
	 * Both arrays are static so ReviewPage can read them through getSelected and getCorrectAnswer
	 * after this activity hands over. In review mode they are the same arrays taken from
	 * ReviewPage rather than copies.
	 */
	static int[] selected= null;
	static int[] correctAns = null;
	Button next=null;
	String questionImage="";
	TextView tTimer;
	TextView mTimer;
	String endTime="";
	String startTime="";
	Display display=null;
	int width; 
	int height=0;
	int secondsLeft;
	int timeLeft=0;
	Point size=new Point();
	/**
	 * Starts as 3600000 ms, one hour, and is then overwritten by every onTick with the remaining
	 * milliseconds. A resume therefore restarts from the last tick, not the exact pause moment.
	 */
	long totalTime=3600000;
	long resumeTime=0;
	DisplayMetrics metrics=new DisplayMetrics();
	LinearLayout window=null;
	/**
	 * Field initialisers run in declaration order, so myTimer gets the full hour. resumeTimer is
	 * built with resumeTime 0 and is never started in that form; each resume replaces it with a
	 * new MyTimer.
	 */
	MyTimer myTimer= new MyTimer(totalTime,1000);
	MyTimer resumeTimer= new MyTimer(resumeTime,1000);
	/**
	 * Set only until the first showQuestion call, which starts myTimer once; later calls take the
	 * pause-resume branch instead.
	 */
	boolean loadFirst= true;
	boolean pastyear=false;
	int totalQuestions=0;
	/**
	 * The question last loaded by showQuestion. onResume and onPause treat null as meaning no quiz
	 * content was ever loaded.
	 */
	JSONObject aQues=null;
	
	
	@SuppressLint("NewApi") @Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    try{
		    display=getWindowManager().getDefaultDisplay();
		    // API 13 added Display.getSize; older devices fall back to DisplayMetrics. Only height
		    // is used later, as the base for view heights: at 800 px the title, timer and
		    // question-number views get 80 px and a question image gets 160 px.
		    if(android.os.Build.VERSION.SDK_INT >=13){
		     display.getSize(size);
		     width= size.x;
		     height=size.y;
		     Log.d("QuestionActivity.showQuestion", "Build Version SDK >=13");
		     
		    }
		    else 
		       if(android.os.Build.VERSION.SDK_INT <13){
		         getWindowManager().getDefaultDisplay().getMetrics(metrics);
		         width= metrics.widthPixels;
		         height=metrics.heightPixels;
		         Log.d("QuestionActivity.showQuestion", "Build Version SDK <13");
		         
		        }
	    }catch(Exception e){
	    	Log.e("Error in Checking Size of the Phone",e.getMessage().toString(),e.getCause());
	    	
	    }
	    requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	    setContentView(R.layout.question);
	    getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
	    window=(LinearLayout)findViewById(R.id.myTitle);
	   
	   window.getLayoutParams().height=height/10;
	   
	   TableLayout quizLayout=(TableLayout)findViewById(R.id.quizLayout);
	   // Kept hidden until the first question is filled in. If a view lookup or page call below
	   // throws, the catch skips the final setVisibility and the layout stays invisible.
	   quizLayout.setVisibility(View.INVISIBLE);
	   try{
		    question = (TextView)findViewById(R.id.question);
		    
		    answer1= (RadioButton)findViewById(R.id.a0);
		
		    answer2= (RadioButton)findViewById(R.id.a1);
		
		    answer3= (RadioButton)findViewById(R.id.a2);
		
		    answer4= (RadioButton)findViewById(R.id.a3);
		    answers=(RadioGroup)findViewById(R.id.answers);
		    qImage=(ImageView)findViewById(R.id.question_image);
		    aImage1=(ImageView)findViewById(R.id.answer_image1);
		    aImage2=(ImageView)findViewById(R.id.answer_image2);
		    aImage3=(ImageView)findViewById(R.id.answer_image3);
		    aImage4=(ImageView)findViewById(R.id.answer_image4);
		    RadioGroup group=(RadioGroup)findViewById(R.id.answers);
		    Button finish=(Button)findViewById(R.id.finish);
		    finish.setOnClickListener(finishListener);
		    prev=(Button)findViewById(R.id.Prev);
		    prev.setOnClickListener(prevListener);
		    next=(Button)findViewById(R.id.Next);
		    next.setOnClickListener(nextListener);

		    tTimer=(TextView)findViewById(R.id.timer_text);
		    tTimer.getLayoutParams().height=height/10;
		    mTimer=(TextView)findViewById(R.id.timer);
		    mTimer.getLayoutParams().height=height/10;
		    mTimer.setPadding(10,0,10,0);
		    questionNum=(TextView)findViewById(R.id.questionNum);
		    questionNum.getLayoutParams().height=height/10;
		    // If both flags were set, the past-year count would win because it is assigned second;
		    // showQuestion picks its question source in the same order.
		    if(SejarahMain.getExercise()){
		    	totalQuestions=ExercisePage.getTotalQuestions();
		    }
		    if(SejarahMain.getPastYear()==true){
		    	totalQuestions=PastYearPage.getTotalQuestions();
		    }
		   
		    Log.d("QuestionActivity.onCreate","loaded from review"+ReviewPage.getReview());
			    if(ReviewPage.getReview()){
			    	selected= ReviewPage.selected;
			    	correctAns= ReviewPage.correctAns;
			    	// getQuesNum is treated as 1-based, so question 1 maps to index 0.
			    	quesIndex = ReviewPage.getQuesNum()-1;
			    	showQuestion(quesIndex, true);
					// showQuestion above starts myTimer on its first call, so both timers are
					// cancelled right after and the timer views hidden; review has no countdown.
					myTimer.cancel();
					isStart=false;
					resumeTimer.cancel();
					tTimer.setVisibility(View.INVISIBLE);
					mTimer.setVisibility(View.INVISIBLE);
					finish.setText("Tutup");
			     }
			    else{
				    // -2 marks an unanswered question, -1 a correct answer not yet loaded
				    selected= new int[totalQuestions];
				    correctAns= new int[totalQuestions];
				    Arrays.fill(selected,-2);
				    Arrays.fill(correctAns,-1);
			    	showQuestion(0,false);
			    }
			    quizLayout.setVisibility(View.VISIBLE);
	   }catch(Exception e){
		   Log.e("ERROR: QuestionActivity.Oncreate","Cannot Create questions");
	   }
	    
	}
	
	
	/**
	 * Fills the screen for the question at qIndex, but the title and Prev/Next enabling read the
	 * field quesIndex, so callers must set quesIndex to qIndex first. Any JSON or asset failure is
	 * logged and leaves the rest of the screen as it was.
	 */
	private void showQuestion(int qIndex,boolean review){
		
		AssetManager assetManager= getAssets();
		
		if (loadFirst==true){
			myTimer.start();
			isStart=true;
			loadFirst=false;
			
		}
		else if(isPause){
			resumeTime=myTimer.getTotal();
			resumeTimer= new MyTimer(resumeTime,1000);
			resumeTimer.start();
			
			isPause=false;
			isResume=true;
		}

		try{
		if (SejarahMain.getExercise())
			aQues=ExercisePage.getQuesList().getJSONObject(qIndex);
		if (SejarahMain.getPastYear())
			aQues=PastYearPage.getQuesList().getJSONObject(qIndex);
		// Each question object needs Question, QuestionImage, CorrectAnswer (a numeric string) and
		// an Answers array of at least four entries, each with Answer and AnswerImage.
		String quesValue=aQues.getString("Question");
		questionImage= aQues.getString("QuestionImage");
		Log.d("QuestionImage","questionImage is"+questionImage);
		// The correct answer is parsed only the first time a question is shown; in review mode the
		// borrowed array already holds it, so the JSON is not read again.
		if(correctAns[qIndex]==-1){
			String correctAnsStr= aQues.getString("CorrectAnswer");
			correctAns[qIndex]= Integer.parseInt(correctAnsStr);
		}
		question.setText(quesValue);
		
		// The image asset is opened even when it is the blank placeholder, so that file must exist
		// in assets or the call throws and the rest of the question is not drawn.
		InputStream image=assetManager.open(questionImage);
		Drawable d1=Drawable.createFromStream(image, null);
		image.close();
		if(questionImage.equalsIgnoreCase("images/blank_dot.png")){
			qImage.setImageDrawable(d1);
			qImage.setVisibility(View.INVISIBLE);
			// A height of 1 px collapses the hidden image so it leaves no gap; INVISIBLE alone
			// would still reserve its space.
			qImage.getLayoutParams().height=1;
		}
		else{
			qImage.setImageDrawable(d1);
			qImage.setVisibility(View.VISIBLE);
			qImage.getLayoutParams().height=height/5;
			
			
		}
		// Clears the group so the previous question's choice does not carry over before the stored
		// one is restored below.
		answers.check(-1);
		answer1.setTextColor(Color.BLACK);
		answer1.setTypeface(Typeface.SANS_SERIF);
		answer2.setTextColor(Color.BLACK);
		answer2.setTypeface(Typeface.SANS_SERIF);
		answer3.setTextColor(Color.BLACK);
		answer3.setTypeface(Typeface.SANS_SERIF);
		answer4.setTextColor(Color.BLACK);
		answer4.setTypeface(Typeface.SANS_SERIF);
		JSONArray ansList = aQues.getJSONArray("Answers");
		// Entries past the fourth are ignored, and an array with fewer than four makes
		// getJSONObject throw into the catch, leaving the remaining options showing the previous
		// question's text.
		for(int n=0;n<4;n++){
			String aAns=ansList.getJSONObject(n).getString("Answer") ;
			String aImg=ansList.getJSONObject(n).getString("AnswerImage");
			image=assetManager.open(aImg);
			d1=Drawable.createFromStream(image, null);
			image.close();
			switch(n){
					case 0:
						answer1.setText(aAns);
						answer1.setTypeface(Typeface.DEFAULT_BOLD);
						aImage1.setImageDrawable(d1);
						if(aImg.equalsIgnoreCase("images/blank_dot.png")){
							aImage1.setVisibility(View.INVISIBLE);
							aImage1.getLayoutParams().height=1;
							aImage1.setPadding(0,0,0,0);
						}
						else{
							aImage1.setVisibility(View.VISIBLE);
							aImage1.getLayoutParams().height=height/10;
							aImage1.setPadding(60,0,0,0);
							
						}
						break;
					case 1:
						answer2.setText(aAns);
						answer2.setTypeface(Typeface.DEFAULT_BOLD);
						aImage2.setImageDrawable(d1);
						if(aImg.equalsIgnoreCase("images/blank_dot.png")){
							aImage2.setVisibility(View.INVISIBLE);
							aImage2.getLayoutParams().height=1;
							aImage2.setPadding(0,0,0,0);
						}
						else{
							aImage2.setVisibility(View.VISIBLE);
							aImage2.getLayoutParams().height=height/10;
							aImage2.setPadding(60,0,0,0);
							
						}
						break;
					case 2:
						answer3.setText(aAns);
						answer3.setTypeface(Typeface.DEFAULT_BOLD);
						aImage3.setImageDrawable(d1);
						if(aImg.equalsIgnoreCase("images/blank_dot.png")){
							aImage3.setVisibility(View.INVISIBLE);
							aImage3.getLayoutParams().height=1;
							aImage3.setPadding(0,0,0,0);
						}
						else{
							aImage3.setVisibility(View.VISIBLE);
							aImage3.getLayoutParams().height=height/10;
							aImage3.setPadding(60,0,0,0);
							
						}
						break;
					case 3: 
						answer4.setText(aAns);
						answer4.setTypeface(Typeface.DEFAULT_BOLD);
						aImage4.setImageDrawable(d1);
						if(aImg.equalsIgnoreCase("images/blank_dot.png")){
							aImage4.setVisibility(View.INVISIBLE);
							aImage4.getLayoutParams().height=1;
							aImage4.setPadding(0,0,0,0);
						}
						else{
							aImage4.setVisibility(View.VISIBLE);
							aImage4.getLayoutParams().height=height/10;
							aImage4.setPadding(60,0,0,0);
							
						}
						break;
			}
		   }
		Log.d("",selected[qIndex]+"");
			// A value of -2 (unanswered) matches none of these, so the group stays cleared.
			if(selected[qIndex]==0){
				answers.check(R.id.a0);
			}
			if(selected[qIndex]==1){
				answers.check(R.id.a1);
			}
			if(selected[qIndex]==2){
				answers.check(R.id.a2);
			}
			if(selected[qIndex]==3){
				answers.check(R.id.a3);
			}
			
			setQuestionNumTitle();
			// With totalQuestions 40, index 39 disables Next and index 0 disables Prev. The paired
			// checks re-enable each button once the index leaves the end.
			if(quesIndex==totalQuestions-1)
				next.setEnabled(false);
			if(quesIndex==0)
				prev.setEnabled(false);
			if(quesIndex>0)
				prev.setEnabled(true);
			if(quesIndex<totalQuestions-1)
				next.setEnabled(true);
			if(review){
				Log.d("review",selected[qIndex]+""+correctAns[qIndex]+"");
					// Only a wrong answer turns red, and an unanswered -2 selects no option to
					// colour. The correct option is then always turned green (34,139,34), even
					// when the user picked it.
					if(selected[qIndex]!=correctAns[qIndex]){
						if(selected[qIndex]==0){
							answer1.setTextColor(Color.RED);
						}
						if(selected[qIndex]==1){
							answer2.setTextColor(Color.RED);
						}
						if(selected[qIndex]==2){
							answer3.setTextColor(Color.RED);
						}
						if(selected[qIndex]==3){
							answer4.setTextColor(Color.RED);
						}
					}
					if(correctAns[qIndex]==0){
						answer1.setTextColor(Color.rgb(34,139,34));
					}
					if(correctAns[qIndex]==1){
						answer2.setTextColor(Color.rgb(34,139,34));
					}
					if(correctAns[qIndex]==2){
						answer3.setTextColor(Color.rgb(34,139,34));
					}
					if(correctAns[qIndex]==3){
						answer4.setTextColor(Color.rgb(34,139,34));
					}
			}
		}
		catch(Exception e){
			Log.e(getClass().toString(),e.getMessage(),e.getCause());
		}
	}
	
	private View.OnClickListener nextListener= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The answer must be saved before quesIndex changes, because setAnswer writes to
			// selected[quesIndex].
			setAnswer();
			quesIndex++;
			// Clamp to the last index; for 40 questions, 39 + 1 = 40 becomes 39 again.
			if(quesIndex>=totalQuestions)
				quesIndex=totalQuestions-1;
			if(ReviewPage.getReview())
				showQuestion(quesIndex,true);
			else
				showQuestion(quesIndex,false);
			
		}
		
	};
	
	private View.OnClickListener prevListener= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			setAnswer();
			quesIndex--;
			if(quesIndex<0)
				quesIndex=0;
			if(ReviewPage.getReview())
				showQuestion(quesIndex,true);
			else
				showQuestion(quesIndex,false);
		}
		
	};
	
	private View.OnClickListener finishListener= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			setAnswer();
			// Outside review, the running timer is paused before asking, so the dialog does not
			// use up quiz time.
			if(!ReviewPage.getReview()){ 
				if(isStart){
					myTimer.cancel();
					isStart=false;
					isPause=true;
				}
				else if(isResume){
					resumeTimer.cancel();
					isResume=false;
					isPause=true;
				}
				if(!QuestionActivity.this.isFinishing()){
					 AlertDialog alertDialog= new AlertDialog.Builder(QuestionActivity.this).create();
					 alertDialog.setTitle("Tamat Sesi Menjawab Soalan");
					 alertDialog.setMessage("Adakah anda benar-benar ingin menamatkan sesi ini?");
					 alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YA", new DialogInterface.OnClickListener(){
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if(isResume){
								resumeTimer.cancel();
								isResume=false;
								isStop=true;
							}
							else if(isStart){
								myTimer.cancel();
								isStart=false;
								isStop=true;
							}
							else if(isPause){
								// Paused before this dialog; the quiz is over, so onResume must not
								// restart the countdown.
								isPause=false;
								isStop=true;
							}
							
							// YA opens the review page but does not finish this activity, unlike
							// the YA branch in onBackPressed.
							review=true;
							showReviewPage();
							
						}
					});
					 alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "TIDAK", new DialogInterface.OnClickListener(){
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								setAnswer();
								review=false;
								// Calling showQuestion with isPause set restarts the countdown
								// through its resume branch.
								showQuestion(quesIndex,review);
							}
						});	
					alertDialog.show();
				}
				
				
			}
			
			else{
				// In review mode the button is labelled Tutup and simply closes the activity.
				finish();
			}
		}
		
	};
	
	// Records the checked option for the current question; review mode only shows the answers.
	private void setAnswer() {
		if(ReviewPage.getReview())
			return;
		// If no option is checked, selected[quesIndex] keeps its previous value, -2 when never
		// answered. The radio group allows one check, so at most one branch applies.
		if(answer1.isChecked()){
			selected[quesIndex]=0;
		}
		if(answer2.isChecked()){
			selected[quesIndex]=1;
		}
		if(answer3.isChecked()){
			selected[quesIndex]=2;
		}
		if(answer4.isChecked()){
			selected[quesIndex]=3;
		}
		Log.d("",Arrays.toString(selected));
		Log.d("",Arrays.toString(correctAns));
		
	}

	
	
	@Override
	public void onBackPressed(){
		
		// Pauses the timer first in both modes; in review mode no timer runs, so neither flag is
		// normally set.
		if(isStart){
			myTimer.cancel();
			isStart=false;
			isPause=true;
		}
		else if(isResume){
			resumeTimer.cancel();
			isResume=false;
			isPause=true;
		}
		if(!ReviewPage.getReview()){
			AlertDialog alertDialog= new AlertDialog.Builder(QuestionActivity.this).create();
			alertDialog.setTitle("Tamat Sesi Menjawab Soalan");
			alertDialog.setMessage("Adakah anda benar-benar ingin menamatkan sesi ini?");
			
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YA", new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				if(isResume){
					resumeTimer.cancel();
					isResume=false;
					isStop=true;
				}
				else if(isStart){
					myTimer.cancel();
					isStart=false;
					isStop=true;
				}
				
				review=true;
				showReviewPage();
				QuestionActivity.this.finish();
				
			}
	        });
		    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "TIDAK", new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// TIDAK resumes the countdown here directly, since no showQuestion call follows to
				// do it.
				if(isPause){
					resumeTime=myTimer.getTotal();
					resumeTimer=new MyTimer(resumeTime,1000);
					resumeTimer.start();
					
					isPause=false;
					isResume=true;
				}
				
				dialog.cancel();
			}
	        });
			alertDialog.show();
		}
		else{
			finish();
		}
	}

	
	@Override
	public void onResume(){
		super.onResume();
		 // No question was ever loaded, so the activity closes and restarts SplashScreen with the
		 // back stack cleared.
		 if(aQues==null){
         	finish();
         	Intent intent= new Intent(QuestionActivity.this,SplashScreen.class);
 	        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
             intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
             if (Build.VERSION.SDK_INT >=11)
             	 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
             startActivity(intent);
         }
         else if(isPause){
      		
      		resumeTime=myTimer.getTotal();
      		resumeTimer=new MyTimer(resumeTime,1000);
      		resumeTimer.start();
      		
      		isPause=false;
      		isResume=true;
      	}
	}
	
	@Override
	public void onPause(){
		super.onPause();
		// Only pauses when a quiz is loaded; this pairs with onResume, which restarts from the
		// remaining time.
		if(aQues!=null){
			if(isStart){
				myTimer.cancel();
				isStart=false;
				isPause=true;
			}
			else if(isResume){
				resumeTimer.cancel();
				isResume=false;
				isPause=true;
			}
		}
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}
	
	private void setQuestionNumTitle(){
		
		// Shows the 1-based position, for example index 4 of 40 as "SOALAN 5/40".
		questionNum.setText("SOALAN "+(quesIndex+1)+"/"+totalQuestions);	
	}
	
	/**
	 * Returns the shared static array itself, so ReviewPage sees later changes and can change what
	 * this activity reads.
	 */
	public static int[] getSelected(){
		return selected;
	}
	
	public static int[] getCorrectAnswer(){
		return correctAns;
	}
	
	public void showReviewPage(){
    	 Intent activityIntent= new Intent(this,ReviewPage.class);
    	 startActivity(activityIntent);
     }
	
	/**
	 * Inner class so the callbacks can update mTimer and write the outer totalTime, which both
	 * myTimer and resumeTimer share.
	 */
	public class MyTimer extends CountDownTimer{

		public MyTimer(long duration, long interval) {
			super(duration, interval);
			
		}
		@Override
		public void onFinish() {
			mTimer.setText("00:00:00");
			// Neither timer counts any more, so a later pause and resume must not restart one.
			isStart=false;
			isResume=false;
			isStop=true;
			// The dialog is skipped if the activity is already closing, since showing it then
			// would have no live window.
			if(!QuestionActivity.this.isFinishing()){
			 AlertDialog alertDialog= new AlertDialog.Builder(QuestionActivity.this).create();
			 alertDialog.setTitle("Pemberitahuan Masa");
			 alertDialog.setMessage("Masa telah tamat!");
			 alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener(){
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					  review =true;
					  showReviewPage();
				}
			});
			alertDialog.show();
			}
		}

		@Override
		public void onTick(long millisecondsLeft) {
			totalTime=millisecondsLeft;
			// For 3599000 ms: 3599 s gives 59 s, 59 min and 0 h, shown as "00:59:59". Hours wrap
			// at 24, which a one-hour quiz never reaches.
			long second= (millisecondsLeft/1000)%60;
			long minutes= (millisecondsLeft/(1000*60))%60;
			long hour = (millisecondsLeft/(1000*60*60))%24;
			String textMsg= String.format("%02d:%02d:%02d",hour,minutes,second);
			mTimer.setText(textMsg);

		}
		/**
		 * Returns the outer totalTime, which is the remainder from the most recent tick of either
		 * timer, or 3600000 before any tick.
		 */
		public long getTotal(){
			return totalTime;
			
		}
	}
	
	
}
