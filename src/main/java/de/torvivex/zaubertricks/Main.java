/*
 * Runs a trick browser on one screen: a ViewFlipper moves from a category list to the tricks of
 * that category, then to one trick's description, and then to one page per step, with buttons and
 * horizontal swipes moving between pages. The content comes from a localized SQLite file that is
 * copied out of the assets at every start and read through the inner helper, which each page
 * builder opens and closes around its reads. The field flipid mirrors the page on show (0 start, 1
 * trick list, 2 description, 3 up to maxsteps + 2 steps), and checkHeadline must run after every
 * flip to keep the headline and the back-to-start button matching the page.
 */
package de.torvivex.zaubertricks;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;

public class Main extends Activity implements View.OnClickListener {

	private Button prev, weiter, btostart;
	private TextView tv1, tvheadline;
	private ViewFlipper vf1;
	private LinearLayout ll3, ll4;
	private ScrollView sv1;
	private RelativeLayout rlMain;
	private AdView adview;
	/**
	 * The DB_ values are set in setUpDatabase, and LOCALIZATION must be set before that because
	 * the file name is built from it.
	 */
	private String AdMobID, DB_NAME, DB_PATH, DB_FILENAME, LOCALIZATION;
	/**
	 * flipid is the page index, kept in step with the child vf1 shows; category is 1-based, id is
	 * the chosen trick, and maxsteps is the current trick's step count, which is 4 until a trick
	 * is loaded.
	 */
	private int flipid, id, category, maxsteps = 4;
	private String category_name, titel;
	private String[] categories;
	private GestureDetector gestureDetector;
	private View.OnTouchListener gestureListener;

	private void setUpDatabase() {

		DB_PATH = getResources().getString(R.string.db_path);
		DB_NAME = getResources().getString(R.string.db_name);
		// The file name joins the base name with the device country, e.g. country DE gives
		// <DB_NAME>_DE.db.
		DB_FILENAME = DB_NAME + "_" + LOCALIZATION + ".db";

		/*
		 * Db ohne Countrycode wird in Englisch angelegt ...
		 */

		/*
		 * Sehen wir mal nach ob's passt ....
		 */
		String[] assetlist;
		boolean DatabaseIsThere = false;
		try {
			// contains() matches any asset whose name includes the file name; if the listing
			// fails, DatabaseIsThere stays false.
			assetlist = getResources().getAssets().list("");
			for (int i = 0; i < assetlist.length; i++) {

				Log.i("Vorhandene Datenbank", assetlist[i]);
				if (assetlist[i].contains(DB_FILENAME)) {
					Log.i("passt mit", DB_FILENAME);
					DatabaseIsThere = true;
					Log.i("Gefunden", DB_FILENAME);
					break;
				} else {
					Log.i("passt nicht mit", DB_FILENAME);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Without a matching asset the US file is used, so a country with no file of its own still
		// gets a database.
		if (!DatabaseIsThere)
			DB_FILENAME = DB_NAME + "_US.db";

		Log.i("Benutzte Datenbank", DB_FILENAME);
		/*
		 * hier geht's los ...
		 */
		myDbHelper = new DataBaseHelper(this);
		try {
			// Because forcenew is true, the asset is copied over the stored file on every start,
			// so a changed asset always replaces an older copy.
			myDbHelper.createDataBase(true);
		} catch (IOException e) {
			// A failed copy is rethrown as an unchecked Error, so onCreate does not go on without
			// content.
			throw new Error("Unable to create database");
		} catch (Resources.NotFoundException e) {
			throw new Error("Upps, das war ja mal garnix.");
		}
	}

	private void setUpCategories() {

		LinearLayout.LayoutParams lpFP_WC = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout.LayoutParams lpWC_WC = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// Category ids are 1-based positions in this array: button catid shows categories[catid -
		// 1] and the drawable named category<catid>.
		categories = getResources().getStringArray(R.array.categories);
		int maxcategories = categories.length;

		for (int catid = 1; catid <= maxcategories; catid++) {

			LinearLayout ll = new LinearLayout(this);
			ll.setLayoutParams(lpWC_WC);
			ll.setGravity(Gravity.CENTER);
			ll.setOrientation(LinearLayout.HORIZONTAL);
			ll.setPadding(10, 10, 10, 10);
			ImageView img = new ImageView(this);
			img.setImageDrawable(getResources().getDrawable(
					getResources().getIdentifier(
							"de.torvivex.zaubertricks:drawable/category"
									+ Integer.toString(catid), null, null)));
			Button b = new Button(this);
			b.setText(categories[catid - 1]);
			b.setMinEms(10);
			// The tag carries the 1-based id to the click handler, which parses it back from its
			// string form.
			b.setTag(catid);
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					category = Integer.valueOf(b.getTag().toString());
					category_name = categories[category - 1];
					// The list is built before showNext, so page 1 already holds the category's
					// tricks when it fades in; flipid is set before checkHeadline reads it.
					setUpItemSelection();
					flipid = 1;
					vf1.showNext();
					checkHeadline();
				}
			});
			ll.addView(img, lpWC_WC);
			ll.addView(b, lpWC_WC);
			ll3.addView(ll, lpFP_WC);
		}
	}

	private void setUpItemSelection() {

		tvheadline.setText(category_name);
		try {

			// A ScrollView holds a single child, so the previous category's list is removed before
			// the new one is added.
			sv1.removeAllViews();
			// The database is opened for each page build and closed at the end, so the cursor has
			// to be read before close.
			myDbHelper.openDataBase();

			LinearLayout.LayoutParams lpFP_WC = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams lpWC_WC = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lpWC_WC.setMargins(0, 10, 0, 10);

			Cursor myCursor = myDbHelper.getItemsByCategory(category);
			LinearLayout ll = new LinearLayout(this);
			ll.setLayoutParams(lpWC_WC);
			ll.setGravity(Gravity.CENTER);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setPadding(10, 10, 10, 10);

			// Each row gives column 0 (_id) as the tag and column 1 (titel) as the text; an empty
			// result adds an empty layout.
			if (myCursor.moveToFirst()) {
				do {
					Button b = new Button(this);
					b.setText(myCursor.getString(1));
					b.setMinEms(15);
					b.setTag(myCursor.getString(0));
					b.setOnClickListener(new View.OnClickListener() {
						public void onClick(View arg0) {
							// The id is parsed back from the tag string, and the title is kept for
							// the headline of page 2.
							id = Integer.valueOf((String) b.getTag());
							titel = (String) b.getText();
							setUpItemDescription();
							flipid = 2;
							vf1.showNext();
							checkHeadline();
						}
					});
					ll.addView(b, lpWC_WC);

				}

				while (myCursor.moveToNext());
			}

			sv1.addView(ll, lpFP_WC);
			myCursor.close();
			myDbHelper.close();
		}

		catch (SQLException e) {
			throw new Error("Cannot open DB");
		}
	}

	private void setUpItemDescription() {
		tvheadline.setText(titel);
		try {

			myDbHelper.openDataBase();
			Cursor myCursor = myDbHelper.getItemDescriptionById(id);

			// Only the first row's beschreibung is shown; with no row, tv1 keeps the previous
			// trick's text.
			if (myCursor.moveToFirst())
				tv1.setText(myCursor.getString(0));

			myCursor.close();
			myDbHelper.close();
		} catch (SQLException e) {
			throw new Error("Cannot open DB");
		}

		// setOnClickListener replaces the listener set on an earlier visit, so b3 opens the steps
		// of the trick chosen last.
		weiter = findViewById(R.id.b3);
		weiter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				setUpItemExplanation();
				flipid = 3;
				vf1.showNext();
				checkHeadline();
			}
		});
	}

	private void setUpItemExplanation() {

		// Step pages carry the tags vfi4, vfi5 and so on; removing consecutive tags from vfi4
		// until one is missing clears the previous trick's steps, e.g. three old steps remove vfi4
		// to vfi6 and the loop stops at vfi7.
		int i = 4;
		View v;
		v = vf1.findViewWithTag("vfi" + Integer.toString(i));
		while (v != null) {
			vf1.removeView(v);
			i++;
			v = vf1.findViewWithTag("vfi" + Integer.toString(i));
		}
		try {
			myDbHelper.openDataBase();
			// maxsteps also bounds checkNextFlip and the step counter in checkHeadline; a value of
			// -1 for an unknown id makes the loop below add no page.
			maxsteps = myDbHelper.getMaxSteps(id);

			for (i = 1; i <= maxsteps; i++) {

				String stepdescription = myDbHelper.getStepDescription(id, i);

				LinearLayout ll = new LinearLayout(this);
				LinearLayout.LayoutParams lpll = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT);
				ll.setLayoutParams(lpll);
				ll.setGravity(Gravity.CENTER);
				ll.setOrientation(LinearLayout.VERTICAL);
				ll.setPadding(5, 5, 5, 5);
				// Step i gets the tag vfi(i+3) to match the removal loop above, e.g. step 1 is
				// vfi4.
				ll.setTag("vfi" + (i + 3));
				ll.setBackgroundResource(R.drawable.feld_klein);

				ImageView img = new ImageView(this);
				img.setPadding(5, 5, 5, 5);
				img.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				try {
					// Each step image is the drawable named id_<trick>_<step>, e.g. id_12_3 for
					// step 3 of trick 12; a missing one ends in an Error that names it.
					img.setImageDrawable(getResources().getDrawable(
							getResources().getIdentifier(
									"de.torvivex.zaubertricks:drawable/id_"
											+ Integer.toString(id)
											+ "_"
											+ Integer.toString(i), null, null)));
				}

				catch (Resources.NotFoundException e) {
					throw new Error("Image not found: id_"
							+ Integer.toString(id) + "_" + Integer.toString(i));

				}
				TextView tv = new TextView(this);
				tv.setText(stepdescription);
				tv.setPadding(10, 10, 10, 10);
				tv.setTextColor(Color.BLACK);
				tv.setGravity(Gravity.CENTER);

				tv.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));

				ScrollView sv = new ScrollView(this);
				sv.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				// The step text sits in a ScrollView that would take the touches itself, so they
				// are passed to the shared gestureDetector to allow swiping between steps.
				sv.setOnTouchListener(new View.OnTouchListener() {

					public boolean onTouch(View v, MotionEvent event) {

						return gestureDetector.onTouchEvent(event);
					}
				});
				sv.addView(tv);

				ll.addView(img);
				ll.addView(sv);
				vf1.addView(ll);
			}

			myDbHelper.close();

		} catch (SQLException e) {
			throw new Error("Cannot open DB");
		}

	}

	/**
	 * This is created in setUpDatabase and used by every page builder, so setUpDatabase must run
	 * before any page is built.
	 */
	private DataBaseHelper myDbHelper;

	private void setUpAdMob() {
		// Launch admob ! The id is fetched off the UI thread, which may not use the network.
		new Thread(new Runnable() {
			public void run() {
				try {
					URL admobURL = new URL(getResources()
							.getString(R.string.admoburl));
					BufferedReader inputreader = new BufferedReader(
							new InputStreamReader(admobURL.openStream()));

					// AdMobID takes the first line read; because the reader is closed inside the
					// loop, the next readLine throws and the empty catch leaves that first line in
					// place, or leaves the old value if the URL could not be read.
					while ((AdMobID = inputreader.readLine()) != null) {
						inputreader.close();
					}

				} catch (IOException e) {
				}
				// The banner is added on the UI thread because views may only be changed there; it
				// is built even when reading the id failed.
				runOnUiThread(new Runnable() {
					public void run() {
						LinearLayout adviewlayout = findViewById(R.id.adviewlayout);
						adview = new AdView(Main.this, AdSize.BANNER, AdMobID);
						adviewlayout.addView(adview);
						adview.loadAd(new AdRequest());
					}
				});
			}
		}).start();

		// End Admob Launch
	}
	
	private void setUpLocalization() {
			// The country code of the current locale selects the database file in setUpDatabase,
			// so this runs first.
			LOCALIZATION = getResources().getConfiguration().locale.getCountry();
			Log.i("Localization", LOCALIZATION);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		prev = findViewById(R.id.b1);
		btostart = findViewById(R.id.btostart);
		vf1 = findViewById(R.id.vf1);
		rlMain = findViewById(R.id.RLMain);
		ll3 = findViewById(R.id.ll3);
		ll4 = findViewById(R.id.ll4);
		sv1 = findViewById(R.id.sv1);
		tv1 = findViewById(R.id.tv1);
		tvheadline = findViewById(R.id.tvheadline);
		prev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				checkPrevFlip();
			}
		});

		// The button is visible only on the last step, where checkNextFlip wraps the pages back to
		// the start.
		btostart.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				checkNextFlip();
			}
		});

		// The order matters: LOCALIZATION feeds DB_FILENAME, the helper constructor reads
		// DB_FILENAME, and the category buttons need ll3, which is found above.
		flipid = 0;
		setUpLocalization();
		setUpDatabase();
		setUpCategories();
		setUpAdMob();

		// CMyGestureDetector routes swipes to the flip methods, and the same detector serves the
		// activity, the trick list and every step page.
		gestureDetector = new GestureDetector(new CMyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
		// The trick list's ScrollView takes the touches, so they are passed to the detector here.
		sv1.setOnTouchListener(gestureListener);

		vf1.setInAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in));
		vf1.setOutAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out));
	}

	private void checkHeadline() {
		switch (flipid) {
		case 0: // Startbild
			tvheadline.setText("");
			break;
		case 1: // Kategorieauswahl
			tvheadline.setText(category_name);
			break;
		case 2: // Produktbeschreibung
			tvheadline.setText(titel);
			break;
		case -3:
			break;
		default: // Wir sind im Bereich der steps

			// Step pages show step (flipid - 2) of maxsteps: a resource that contains xxx gets the
			// count substituted in, otherwise the count is appended, e.g. flipid 4 with 5 steps
			// gives 2/5.
			String stepstring = getResources().getString(R.string.step);
			if (stepstring.contains("xxx"))
				stepstring = stepstring.replace("xxx", (flipid - 2) + "/"
						+ maxsteps);
			else
				stepstring += " : " + (flipid - 2) + "/" + maxsteps;
			tvheadline.setText(stepstring);
		}
		// The back-to-start button shows only on the last step page, where flipid equals maxsteps
		// + 2.
		if (flipid - 2 == maxsteps) {
			btostart.setVisibility(View.VISIBLE);
		} else {
			btostart.setVisibility(View.INVISIBLE);
		}
	}

	private void checkPrevFlip() {
		// Going back from the start page (flipid 0) finishes the activity instead of flipping.
		flipid--;
		if (flipid < 0)
			finish();
		else
			vf1.showPrevious();

		checkHeadline();

	}

	private void checkNextFlip() {
		// Moving past the last step makes flipid maxsteps + 3, which resets it to 0, and showNext
		// wraps from the last child to the first; any higher value undoes the increment. E.g. with
		// 3 steps, next from flipid 5 goes to 0.
		flipid++;
		if (flipid <= maxsteps + 3) {
			if (flipid == maxsteps + 3)
				flipid = 0;
			vf1.showNext();
		} else {
			flipid--;
		}
		checkHeadline();

	}

	/**
	 * Wraps the SQLite file copied from the assets: the SQLiteOpenHelper base only creates the
	 * file, and queries run on myDataBase, a separate read-only handle that openDataBase must set
	 * before any query method is called.
	 */
	private class DataBaseHelper extends SQLiteOpenHelper {

		private SQLiteDatabase myDataBase;
		private final Context myContext;

		/**
		 * Constructor Takes and keeps a reference of the passed context in order
		 * to access to the application assets and resources.
		 * 
		 * @param context
		 */
		public DataBaseHelper(Context context) {
			super(context, DB_FILENAME, null, 1);
			this.myContext = context;
		}

		/**
		 * Creates a empty database on the system and rewrites it with your own
		 * database.
		 * */
		public void createDataBase(boolean forcenew) throws IOException {

			boolean dbExist = checkDataBase();

			if (dbExist) {
				if (forcenew) {
					// Force new database
					this.getReadableDatabase();
					try {
						copyDataBase();
					} catch (IOException e) {
						throw new Error("Error copying database");
					}
				}
			} else {
				this.getReadableDatabase();
				try {
					copyDataBase();
				} catch (IOException e) {
					throw new Error("Error copying database");
				}
			}
		}

		/**
		 * Check if the database already exist to avoid re-copying the file
		 * each time you open the application.
		 * 
		 * @return true if it exists, false if it doesn't
		 */
		private boolean checkDataBase() {

			// An open that fails with SQLiteException counts as absent; a probe handle that does
			// open is closed at once.
			SQLiteDatabase checkDB = null;

			try {
				String myPath = DB_PATH + DB_FILENAME;
				checkDB = SQLiteDatabase.openDatabase(myPath, null,
						SQLiteDatabase.OPEN_READONLY);

			} catch (SQLiteException e) {

				// database doesn't exist yet.

			}

			if (checkDB != null) {

				checkDB.close();

			}

			return checkDB != null;
		}

		/**
		 * Copies your database from your local assets-folder to the just
		 * created empty database in the system folder, from where it can be
		 * accessed and handled. This is done by transfering bytestream.
		 * 
		 * and close the streams
		 * */
		private void copyDataBase() throws IOException {

			// Open your local db as the input stream
			InputStream myInput = myContext.getAssets().open(DB_FILENAME);

			// Path to the just created empty db
			String outFileName = DB_PATH + DB_FILENAME;

			// Open the empty db as the output stream; both streams are closed
			// also when a read or write fails.
			try (myInput;
					OutputStream myOutput = new FileOutputStream(outFileName)) {

				// transfer bytes from the inputfile to the outputfile
				byte[] buffer = new byte[1024];
				int length;
				// read returns -1 at the end of the stream, which ends the loop, and each write
				// passes on only the bytes actually read.
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}

				myOutput.flush();
			}

		}

		public void openDataBase() throws SQLException {

			// Open the database
			String myPath = DB_PATH + DB_FILENAME;
			// Each open replaces myDataBase, so callers pair it with close.
			myDataBase = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);

		}

		@Override
		public synchronized void close() {

			// Closes the query handle as well as any handle the base class opened.
			if (myDataBase != null)
				myDataBase.close();

			super.close();

		}

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}

		/**
		 * liefert den Cursor mit den Items der entsprechenden Kategorie zurück
		 * 
		 * @param category
		 * @return Cursor
		 */
		public Cursor getItemsByCategory(int category) {

			// The table is named after DB_NAME, and each returned cursor must be closed by its
			// caller.
			String query = "SELECT _id,titel FROM " + DB_NAME + " WHERE katid="
					+ Integer.toString(category);

			return myDataBase.rawQuery(query, null);

		}

		/**
		 * liefert einen Cursor mit der Beschreibung der übergebenen Id
		 * 
		 * @param item
		 * @return Cursor
		 */
		public Cursor getItemDescriptionById(int item) {

			String query = "SELECT beschreibung FROM " + DB_NAME
					+ " WHERE _id=" + Integer.toString(item);

			return myDataBase.rawQuery(query, null);

		}

		/**
		 * liefert die Anzahl der Schritte der übergebenen Id zurück
		 * 
		 * @param id
		 * @return Anzahl der Schritte, -1 wenn die Id nicht gefunden wurde
		 */
		public int getMaxSteps(int id) {

			String query = "SELECT * FROM " + DB_NAME + " WHERE _id="
					+ Integer.toString(id);

			Cursor myCursor = myDataBase.rawQuery(query, null);

			// Steps are the columns step1, step2 and so on, and the count is the number before the
			// first null one, e.g. step1 and step2 filled with step3 null returns 2; no row
			// returns -1.
			if (myCursor.moveToFirst()) {
				for (int i = 1; i <= 100; i++)
					if (myCursor.getString(myCursor
							.getColumnIndex("step" + Integer.toString(i))) == null) {
						myCursor.close();
						return i - 1;
						}
				myCursor.close();
				return 0;
			} else {
				myCursor.close();
				return -1;
			}

		}

		public String getStepDescription(int id, int step) {

			String query = "SELECT step" + step + " FROM " + DB_NAME
					+ " WHERE _id=" + Integer.toString(id);

			// query is reused to hold the result, so with no row it still holds the SQL text, and
			// that text is returned.
			Cursor myCursor = myDataBase.rawQuery(query, null);

			if (myCursor.moveToFirst()) {
				query = myCursor.getString(0);
			}
			myCursor.close();
			return query;

		}
	}

	/**
	 * Maps swipes to flips: a right swipe always steps back, while a left swipe steps forward only
	 * on step pages (flipid above 2), since the earlier pages advance by choosing a button.
	 */
	private class CMyGestureDetector extends MyGestureDetector {

		public void doRightStuff() {
			checkPrevFlip();
		}

		public void doLeftStuff() {
			if (flipid > 2)
				checkNextFlip();
		}

	}

	public void onClick(View v) {
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Touches that no child view consumes go to the same swipe detection.
		return gestureDetector.onTouchEvent(event);
	}

}
