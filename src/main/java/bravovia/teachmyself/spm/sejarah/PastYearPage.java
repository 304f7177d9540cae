/*
 * Shows four past-year paper buttons and, on a tap, loads that paper's questions from a raw JSON
 * resource before opening StartPage. It follows the same flow as the exercise screen but keeps its
 * own static quesList and buttonName, so the two screens' loaded data stay separate. showStartPage
 * picks the paper and loadQuestions reads and parses it. The back and home paths clear the static
 * state and restart SejarahMain as a fresh task.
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

public class PastYearPage extends Activity
{
    //JSON Stuff
    static JSONArray quesList = null;
    static int totalQuestions = 0;
    /**
     * Title of the chosen paper; it is reset to an empty string on back.
     */
    static String buttonName = "";
    ImageButton home,set1,set2,set3;
    Intent menu = null;
    BufferedReader bReader = null;
    int buttonNum = 0, width;
    TextView title = null;
    Display display=null;
    int height = 0;
    Point size=new Point();
    DisplayMetrics metrics = new DisplayMetrics();

    LinearLayout window=null;
    ImageButton set4 = null;
    ImageView titlePast = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView for the title bar to be removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pastyear_main);

        titlePast = (ImageView) findViewById(R.id.titlePast);
        set1 = (ImageButton) findViewById(R.id.bPastYear_set1);
        set2 = (ImageButton) findViewById(R.id.bPastYear_set2);
        set3 = (ImageButton) findViewById(R.id.bPastYear_set3);
        set4 = (ImageButton) findViewById(R.id.bPastYear_set4);
    }

    /**
     * Maps the tapped button to a title and a number from 1 to 4. For example, bPastYear_set2
     * gives buttonNum 2, which loads R.raw.spm_sej_2012. An unmatched id keeps the previous
     * values.
     */
    public void showStartPage(View view)
    {
        switch (view.getId())
        {
            case R.id.bPastYear_set1:
                    buttonName = "SPM SEJARAH 2011";
                    buttonNum = 1;
                break;
            case R.id.bPastYear_set2:
                    buttonName = "SPM SEJARAH 2012";
                    buttonNum = 2;
                break;
            case R.id.bPastYear_set3:
                    buttonName = "SPM SEJARAH 2013";
                    buttonNum = 3;
                break;
            case R.id.bPastYear_set4:
                    buttonName = "SPM SEJARAH 2014";
                    buttonNum = 4;
                break;
        }
        // The load finishes before StartPage starts; if it fails, the error is only logged and
        // StartPage opens anyway.
        try
        {
            loadQuestions();
        }
        catch (Exception e)
        {
            Log.e("PastYearPage.onCreate","Cannot loadQuestions");
        }

        Intent activityIntent = new Intent(this, StartPage.class);
        startActivity(activityIntent);
    }

    public static String getQuestionSetName()
    {
        return buttonName;
    }

    /**
     * Reads the whole resource into one string, parses it and keeps its "Questions" array. Any
     * exception while opening, reading or parsing is swallowed, and quesList keeps its previous
     * value.
     */
    private void loadQuestions() throws Exception
    {
        try
        {
            if(buttonNum == 1)
            {
                InputStream questions = getBaseContext().getResources().openRawResource(R.raw.spm_sej_2011);
                bReader = new BufferedReader(new InputStreamReader(questions));
            }
            if(buttonNum == 2)
            {
                InputStream questions = getBaseContext().getResources().openRawResource(R.raw.spm_sej_2012);
                bReader = new BufferedReader(new InputStreamReader(questions));
            }
            if(buttonNum == 3)
            {
                InputStream questions = getBaseContext().getResources().openRawResource(R.raw.spm_sej_2013);
                bReader = new BufferedReader(new InputStreamReader(questions));
            }
            if(buttonNum == 4)
            {
                InputStream questions = getBaseContext().getResources().openRawResource(R.raw.spm_sej_2014);
                bReader = new BufferedReader(new InputStreamReader(questions));
            }
            // Joins lines without separators; line breaks between JSON tokens are not needed for
            // parsing.
            StringBuilder quesString = new StringBuilder();
            String aJsonLine;
            while ((aJsonLine = bReader.readLine()) != null)
            {
                quesString.append(aJsonLine);
            }
            Log.d(getClass().toString(), quesString.toString());
            quesList = new JSONObject(quesString.toString()).getJSONArray("Questions");
            Log.d(getClass().getName(), "Num Questions " + quesList.length());
        }
        catch (Exception e)
        {
            // a failed load is ignored; the reader is still closed below
        }
        finally
        {
            // Closes the reader whether or not parsing succeeded.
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

    public static JSONArray getQuesList()
    {
        return quesList;
    }

    /**
     * Needs a loaded list, because a null quesList makes length() throw NullPointerException.
     */
    public static int getTotalQuestions()
    {
        totalQuestions = quesList.length();
        return totalQuestions;
    }

    /**
     * Same launch logic as the exercise screen: the target becomes the root of a new task, and the
     * old task is cleared only from API level 11, where FLAG_ACTIVITY_CLEAR_TASK exists.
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

    public void goToMain(View view)
    {
        onBackPressed();
    }
    /**
     * Instead of the default back behaviour, it clears the static list and title, launches
     * SejarahMain as a new task and finishes.
     */
    public void onBackPressed()
    {
        quesList = null;
        buttonName = "";
        startNewMainActivity(PastYearPage.this,SejarahMain.class);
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
