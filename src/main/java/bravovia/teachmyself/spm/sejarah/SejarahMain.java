/*
 * Main menu activity that owns the static mode flags read by the other screens. The exercise and
 * past-year handlers each set one flag true and the other false before starting the matching list
 * page, so later screens know which set name to show and which list to return to. The remaining
 * handlers show fixed-text dialogs, each guarded by isFinishing, and pressing back asks for
 * confirmation before finishing.
 */
package bravovia.teachmyself.spm.sejarah;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;

public class SejarahMain extends Activity {

	ImageView titleSejarah;
	Button bExercise;
	Button bPastYear;
	Button bGeneral;
	Button bLogo;
	Button bBuy;
	Button bScores;
	int width;
	int height;
	//to check past year button is pressed.
	static boolean pastYear = false;
	//to check exercise button is pressed.
	static boolean exercise = false;
	//to check free version or full version
	static boolean freeVersion = true;
	static boolean openAll = true;
	static boolean firstTime = true;
	
	TextView title = null;
	Button bDownload = null;
	// advert image in imageview
	ImageView advert = null;
	InputStream is = null;
	// drawable for image
	Drawable d = null;

	Display display = null;
	Point size = new Point();
	DisplayMetrics metrics = new DisplayMetrics();
	LinearLayout window = null;

	String buttonPressed = "";
	String buttonNormal = "";

	/**
	 * The no-title feature is requested before setContentView, as the framework requires. The
	 * handlers below that take a View have the signature used for layout onClick handlers.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		titleSejarah = (ImageView) findViewById(R.id.titleSejarah);
		bExercise = (Button) findViewById(R.id.bExercises);
		bPastYear = (Button) findViewById(R.id.bPastYearQuestions);
		bGeneral = (Button) findViewById(R.id.bDisclaimer);
		bLogo = (Button) findViewById(R.id.Logo);

	}

	/**
	 * These are instance methods, but they write static fields, so the new value is seen by every
	 * screen that calls getPastYear or getExercise, not only by this instance.
	 */
	public void setPastYear(boolean action) {
		pastYear = action;
	}

	public void setExercise(boolean action) {
		exercise = action;
	}

	/**
	 * Both flags start false, so before any menu choice both getters return false and the screens
	 * that check them skip their mode-specific branches.
	 */
	public static boolean getPastYear() {
		return pastYear;
	}

	public static boolean getExercise() {
		return exercise;
	}

	/**
	 * Returning true lets the inflated menu be displayed.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.sejarah_main, menu);
		return true;
	}

	// show exercise page if user press exercise button
	public void showExercisePage(View v) {
		// Both flags are written, not just one, so switching from past year to exercise clears the
		// old mode.
		setExercise(true);
		setPastYear(false);
		Intent myIntent = new Intent(SejarahMain.this, ExercisePage.class);
		startActivity(myIntent);
	}

	// show past year page if user press past year button
	public void showPastYearPage(View v) {
		// Mirror of showExercisePage: past year becomes the only mode that is set.
		setExercise(false);
		setPastYear(true);
		Intent myIntent = new Intent(SejarahMain.this, PastYearPage.class);
		startActivity(myIntent);
	}

	public void showDisclaimer(View v) {
		// The dialog is built only while the activity is not finishing, so no window is opened for
		// an activity that is being torn down.
		if (!isFinishing()) {
			// show dialog box
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			// set title
			alertDialog.setTitle("Penyataan Umum/Penafian");
			// set dialog message
			alertDialog
					.setMessage("Pengguna aplikasi ini faham dan mengetahui bahawa:-\n\n"
							+ "i.  Aplikasi ini mempunyai kekurangan dan kelemahannya serta tidak mampu memenuhi keperluan setiap pengguna aplikasi.\n\n"
							+ "ii. Dalam apa-apa dan mana-mana keadaan pihak Kirana Labs tidak akan bertanggungjawab secara langsung, secara tidak langsung dan secara tidak sengaja akibat" +
									" daripada kerugian menggunakan aplikasi ini atau kerugian yang terjadi hasil daripada kelemahan atau kekurangan daripada menggunakan aplikasi ini" +
									" walaupun anda telah dinasihatkan dengan kemungkinan berlaku kerosakan seperti yang dinyatakan.");

			// The single neutral button only dismisses the dialog; no state changes.
			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "TUTUP",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// cancel dismisses the dialog and would also fire a cancel listener,
							// but none is set here.
							dialog.cancel();
						}
					});
			// show it
			alertDialog.show();
		}
	}

	/**
	 * Same guarded dialog pattern as showDisclaimer, with a fixed message and a close button.
	 */
	public void showMyScores(View v) {
		if (!isFinishing()) {
			// show dialog box
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			// set title
			alertDialog.setTitle("Show all My scores");
			// set dialog message
			alertDialog
					.setMessage("This is where a page showing all the users scores will appear");

			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "CLOSE",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
			// show it
			alertDialog.show();
		}
	}

	/**
	 * Same guarded dialog pattern again, showing a long fixed text with one dismiss button.
	 */
	public void aboutUs(View v) {
		if (!isFinishing()) {
			// show dialog box
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			// set title
			alertDialog.setTitle("Mengenai Produk Teach MySelf");
			// set dialog message
			alertDialog
					.setMessage("Teach MySelf merupakan salah satu daripada produk Kirana Labs yang menumpukan kepada pembangunan aplikasi mudahalih berasaskan pendidikan.\n\n"
							+ "Aplikasi pendidikan yang dibangunkan adalah bertujuan untuk membantu pelajar-pelajar atau calon-calon menghadapi peperiksaan Sijil Peperiksaan Malaysia (SPM).\n\n"
							+ "Ia dibangunkan untuk memberikan latihan serta latih tubi bagi menghadapi peperiksaan sebenar SPM. Soalan-soalan yang digubal juga hampir menepati standard dan piawaian Lembaga Peperiksaan Kementerian Pelajaran Malaysia. Ini seterusnya dapat membantu calon untuk mencapai matlamat dalam mendapat kecermelangan dalam subjek tersebut dan peperiksaan SPM.\n\n"
							+ "Pembangunan aplikasi mudahalih Teach MySelf menekankan kepada aspek kualiti dan keberkesanan aplikasi dalam membantu calon-calon SPM dalam persediaan mereka untuk menghadapi peperiksaan SPM. "
							+ "Antaramuka aplikasi yang ringkas dan mudah dikendalikan membuatkan pengguna aplikasi mendapat mengulangkaji soalan peperiksaan dengan berkesan.\n\n"
							+ "Setakat ini produk Teach MySelf hanya menumpukan kepada struktur aplikasi yang berasaskan kuiz dan soalan objektif. Namun demikian, melalui perancangan jangka panjang yang telah pun dibuat dan dengan pembangunan aplikasi yang berterusan Kirana Labs ingin memajukan " +
							"struktur aplikasi Teach MySelf yang berasaskan karangan dan soalan-soalan subjektif serta nota ringkas untuk memenuhi keperluan rujukan dan latihan peperiksaan calon-calon SPM. \n\n" +
							"Aplikasi mudahalih Teach Myself (Free edition) boleh dimuat turun secara percuma. \n\n" +
							"Pihak Kirana Labs mengucapkan ribuan terima kasih kerana memilih dan menggunakan produk kami. Diharap calon-calon SPM dapat memperolehi kecermelangan dalam SPM.\n\n"
							+ "Ulangkaji bila-bila masa dan di mana-mana sahaja");
			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "TUTUP",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();

						}
					});
			// show it
			alertDialog.show();
		}
	}

	// confirm to quit app if back press.
	@Override
	public void onBackPressed() {
		// Back does not finish at once: the positive button finishes this activity, and the
		// negative one only dismisses the dialog.
		if (!isFinishing()) {

			// show dialog box
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			// set title
			alertDialog.setTitle("Keluar dari aplikasi SEJARAH SPM 1249/1");
			// set dialog message
			alertDialog
					.setMessage("Anda telah menekan butang keluar. Adakah anda benar-benar ingin keluar?");

			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YA",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Qualified with SejarahMain.this because a plain this inside the
							// listener refers to the anonymous class.
							SejarahMain.this.finish();

						}
					});
			alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "TIDAK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();

						}
					});

			// show it
			alertDialog.show();
		}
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
