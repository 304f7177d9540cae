/*
 * Shows nine question-set buttons and, when one is tapped, loads that set's questions from a raw
 * JSON resource before opening StartPage. showStartPage maps the tapped view to a display name and
 * set number, and loadQuestions turns that number into a resource, reads it whole and keeps its
 * "Questions" array. Static accessors expose the array, its length and the name to other classes.
 * Because these are static they outlive this activity instance, so the back and home paths reset
 * them and restart SejarahMain as a fresh task.
 */
package bravovia.teachmyself.spm.sejarah;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExercisePage extends Activity
{
    //JSON Stuff
    static JSONArray quesList = null;
    static int totalQuestions = 0;
    /**
     * Display name of the chosen set; it is set in showStartPage and reset to an empty string on
     * back.
     */
    static String buttonName = "";
    ImageButton home,set1,set2,set3,set4,set5,set6,set7,set8;
    Intent menu = null;
    BufferedReader bReader = null;
    int buttonNum = 0, width;
    TextView title = null;
    Display display=null;
    int height = 0;
    Point size=new Point();
    DisplayMetrics metrics = new DisplayMetrics();
    LinearLayout window=null;
    ImageButton set9 = null;
    ImageView titleExercise = null;
    Pakej pakej = new Pakej();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exercise_main);

        titleExercise = (ImageView) findViewById(R.id.titleExercise);
        set1 = (ImageButton) findViewById(R.id.bQuestions_set1);
        set2 = (ImageButton) findViewById(R.id.bQuestions_set2);
        set3 = (ImageButton) findViewById(R.id.bQuestions_set3);
        set4 = (ImageButton) findViewById(R.id.bQuestions_set4);
        set5 = (ImageButton) findViewById(R.id.bQuestions_set5);
        set6 = (ImageButton) findViewById(R.id.bQuestions_set6);
        set7 = (ImageButton) findViewById(R.id.bQuestions_set7);
        set8 = (ImageButton) findViewById(R.id.bQuestions_set8);
        set9 = (ImageButton) findViewById(R.id.bQuestions_set9);
    }

    /**
     * Handler for a tapped set button. An id that matches no case leaves buttonName and buttonNum
     * as they were, so the previous set is loaded again. For example, tapping bQuestions_set3
     * gives buttonNum 3, which loadQuestions turns into R.raw.set_3.
     */
    public void showStartPage(View view)
    {
        switch (view.getId())
        {
            case R.id.bQuestions_set1:
                    buttonName = "SOALAN SET 1";
                    buttonNum = 1;
                break;
            case R.id.bQuestions_set2:
                    buttonName = "SOALAN SET 2";
                    buttonNum = 2;
                break;
            case R.id.bQuestions_set3:
                    buttonName = "SOALAN SET 3";
                    buttonNum = 3;
                break;
            case R.id.bQuestions_set4:
                    buttonName = "SOALAN SET 4";
                    buttonNum = 4;
                break;
            case R.id.bQuestions_set5:
                    buttonName = "SOALAN SET 5";
                    buttonNum = 5;
                break;
            case R.id.bQuestions_set6:
                    buttonName = "SOALAN SET 6";
                    buttonNum = 6;
                break;
            case R.id.bQuestions_set7:
                    buttonName = "SOALAN SET 7";
                    buttonNum = 7;
                break;
            case R.id.bQuestions_set8:
                    buttonName = "SOALAN SET 8";
                    buttonNum = 8;
                break;
            case R.id.bQuestions_set9:
                    buttonName = "SOALAN SET 9";
                    buttonNum = 9;
                break;
        }
        // Loading runs before StartPage is started, so the array is in place when the next screen
        // opens. A failure is only logged, and StartPage still opens.
        try {
            loadQuestions();
        }
        catch (Exception e) {
            Log.e("ExercisePage.onCreate", "Cannot loadQuestions");
        }

        Intent activityIntent = new Intent(this, StartPage.class);
        startActivity(activityIntent);
    }

    /**
     * Reads the raw resource for buttonNum line by line, parses it as a JSON object and stores its
     * "Questions" array in the static quesList. Errors from opening, reading or parsing are
     * swallowed, so on failure quesList keeps whatever it held before.
     */
    private void loadQuestions() throws Exception
    {
        try
        {
            // These are separate ifs, not else-ifs. Only one can match because buttonNum holds a
            // single value, and with no match bReader keeps its earlier value.
            if(buttonNum == 1)
            {
                InputStream questions = getBaseContext().getResources().openRawResource(R.raw.set_1);
                bReader = new BufferedReader(new InputStreamReader(questions));
            }
            if(buttonNum == 2)
            {
                InputStream questions = getBaseContext().getResources().openRawResource(R.raw.set_2);
                bReader = new BufferedReader(new InputStreamReader(questions));
            }
            if(buttonNum == 3)
            {
                InputStream questions = getBaseContext().getResources().openRawResource(R.raw.set_3);
                bReader = new BufferedReader(new InputStreamReader(questions));
            }
            if(buttonNum == 4)
            {
                InputStream questions = getBaseContext().getResources().openRawResource(R.raw.set_4);
                bReader = new BufferedReader(new InputStreamReader(questions));
            }
            if(buttonNum == 5)
            {
                InputStream questions = getBaseContext().getResources().openRawResource(R.raw.set_5);
                bReader = new BufferedReader(new InputStreamReader(questions));
            }
            if(buttonNum == 6)
            {
                InputStream questions = getBaseContext().getResources().openRawResource(R.raw.set_6);
                bReader = new BufferedReader(new InputStreamReader(questions));
            }
            if(buttonNum == 7)
            {
                InputStream questions = getBaseContext().getResources().openRawResource(R.raw.set_7);
                bReader = new BufferedReader(new InputStreamReader(questions));
            }
            if(buttonNum == 8)
            {
                InputStream questions = getBaseContext().getResources().openRawResource(R.raw.set_8);
                bReader = new BufferedReader(new InputStreamReader(questions));
            }
            if(buttonNum == 9)
            {
                InputStream questions = getBaseContext().getResources().openRawResource(R.raw.set_9);
                bReader = new BufferedReader(new InputStreamReader(questions));
            }

            // Lines are joined with no separator, so line breaks are dropped; JSON parsing does
            // not need them between tokens.
            StringBuilder quesString = new StringBuilder();
            String aJsonLine;
            while ((aJsonLine = bReader.readLine()) != null)
            {
                quesString.append(aJsonLine);
            }
            Log.d(getClass().toString(), quesString.toString());
            // The file must be a top-level object with a "Questions" array. Otherwise a
            // JSONException is thrown and caught below, leaving quesList unchanged.
            quesList = new JSONObject(quesString.toString()).getJSONArray("Questions");
            Log.d(getClass().getName(), "Num Questions " + quesList.length());
        } 
        catch (Exception e)
        {
            // a failed load is ignored; the reader is still closed below
        } 
        finally 
        {
            // Runs whether or not parsing succeeded; closing the BufferedReader also closes the
            // raw resource stream under it.
            try 
            {
                Log.d("file is closing", "buttonNum = "+buttonNum);
                bReader.close();
            } 
            catch (Exception e) 
            {
                Log.e("",e.getMessage().toString(),e.getCause());
            }
        }
    }

    /**
     * Returns null before any successful load and after the back path clears it.
     */
    public static JSONArray getQuesList() 
    {
        return quesList;
    }

    /**
     * Recomputes the count from the current list on each call. It needs a loaded list, because a
     * null quesList makes length() throw NullPointerException.
     */
    public static int getTotalQuestions() 
    {
        totalQuestions = quesList.length();
        return totalQuestions;
    }

    public static String getQuestionSetName()
    {
        return buttonName;
    }

    /**
     * Starts top as the root of a new task. FLAG_ACTIVITY_CLEAR_TASK exists from API level 11, so
     * the old task is cleared only from there; below that level, CLEAR_TOP with NEW_TASK is used
     * alone.
     */
    static void startNewMainActivity(Activity activity, Class<? extends Activity> top)
    {
        Intent intent = new Intent(activity, top);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 11) 
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * Home button handler; it shares the back path, so both reset the static state.
     */
    public void goToMain(View view)
    {
        onBackPressed();
    }

    /**
     * Replaces the default back behaviour without calling super. It clears the static list and
     * name so the next screen starts empty, launches SejarahMain as a new task and then finishes
     * this activity.
     */
    public void onBackPressed()
    {
        quesList = null;
        buttonName = "";
        startNewMainActivity(ExercisePage.this,SejarahMain.class);
        finish();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
