/*
 * Shows package buttons; a tap records the package's name and number in static fields and opens
 * ExercisePage. Static getters expose the last choice to other classes, and the back key does
 * nothing on this screen.
 */
package bravovia.teachmyself.spm.sejarah;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

public class Pakej extends Activity
{ 
	/**
	 * Holds 999 until a package button is tapped; the free package maps to 0 and the others to 1
	 * through 5.
	 */
	static int pakejNo = 999;
	static String pakejName = "";
	ImageButton pakejFree,pakej1,pakej2,pakej3,pakej4;
	ImageView titlePakej = null;
	ImageButton pakej5 = null;
	boolean locked = false;
	int virtualAmount = 0;
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pakej);

		titlePakej = (ImageView) findViewById(R.id.titlePakej);
		pakejFree = (ImageButton) findViewById(R.id.pakej_percuma);
		pakej1 = (ImageButton) findViewById(R.id.pakej_1);
		pakej2 = (ImageButton) findViewById(R.id.pakej_2);
		pakej3 = (ImageButton) findViewById(R.id.pakej_3);
		pakej4 = (ImageButton) findViewById(R.id.pakej_4);
		pakej5 = (ImageButton) findViewById(R.id.pakej_5);
	}
		
	/**
	 * Handler for a tapped package button. An unmatched id keeps the previous name and number, but
	 * ExercisePage is still opened.
	 */
	public void showExercisePage(View view)
	{
		switch (view.getId())
		{
			case R.id.pakej_percuma:
			{
				pakejName = "Pakej Percuma";
				pakejNo = 0;
				break;
			}
			case R.id.pakej_1:
			{
				pakejName = "Pakej 1";
				pakejNo = 1;
				break;
			}
			case R.id.pakej_2:
			{
				pakejName = "Pakej 2";
				pakejNo = 2;
				break;
			}
			case R.id.pakej_3:
			{
				pakejName = "Pakej 3";
				pakejNo = 3;
				break;
			}
			case R.id.pakej_4:
			{
				pakejName = "Pakej 4";
				pakejNo = 4;
				break;
			}
			case R.id.pakej_5:
			{
				pakejName = "Pakej 5";
				pakejNo = 5;
				break;
			}
		}
		Intent activityIntent = new Intent(this, ExercisePage.class);
		startActivity(activityIntent);
	}
	
	public static int getPakejNo()
	{
		return pakejNo;
	}
	
	public static String getPakejName()
	{
		return pakejName;
	}
	
	@Override
	public void onBackPressed()
	{
		// back button is ignored on this screen
	}
}
