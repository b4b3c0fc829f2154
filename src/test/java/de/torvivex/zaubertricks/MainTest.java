/*
 * Robolectric tests that drive the Main activity like a user and check what its screens show. The
 * screens are pages of one ViewFlipper: the category list, the trick list and the trick
 * description are pages 0 to 2, and pressing b3 adds one page per step of the trick after them.
 * Each test first calls start(), then works only through findViewById, clicks and touch events
 * sent to the activity, and reads the shown page and headline. The database tests compare the file
 * copied into DB_PATH byte for byte with the asset of the same name. The banner test serves the
 * admoburl address from a local HTTP server and idles the main looper until the banner appears.
 */
package de.torvivex.zaubertricks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * The copied database is expected in this absolute folder; tests that must see a fresh copy
     * delete US_DB before start().
     */
    private static final String DB_PATH = "/data/data/de.torvivex.zaubertricks/databases/";
    private static final File US_DB = new File(DB_PATH + "tricks_US.db");

    private Main main;

    // Android makes the app's folder at install; the launcher starts Main.
    private void start() {
        new File(DB_PATH).mkdirs();
        // setup() takes the activity through onCreate, onStart and onResume, so the database copy
        // and the layout are done when start() returns.
        main = Robolectric.buildActivity(Main.class).setup().get();
    }

    private ViewFlipper flipper() {
        return main.findViewById(R.id.vf1);
    }

    private int page() {
        return flipper().getDisplayedChild();
    }

    private String headline() {
        return ((TextView) main.findViewById(R.id.tvheadline)).getText().toString();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
    }

    /**
     * Each row of ll3 is a ViewGroup with the category image at index 0 and its button at index 1,
     * and only the button is clicked.
     */
    private void tapCategory(int row) {
        ViewGroup rows = main.findViewById(R.id.ll3);
        ((ViewGroup) rows.getChildAt(row)).getChildAt(1).performClick();
    }

    /**
     * The scroll view's single child holds one button per trick, so a child index is the trick's
     * position in the list.
     */
    private ViewGroup trickList() {
        return (ViewGroup) ((ScrollView) main.findViewById(R.id.sv1)).getChildAt(0);
    }

    /**
     * Goes through pages 1 and 2, then presses b3, which builds the step pages and shows the
     * first.
     */
    private void openSteps(int category, int trick) {
        tapCategory(category);
        trickList().getChildAt(trick).performClick();
        click(R.id.b3);
    }

    // A finger drawn across the screen, in window coordinates, once the shown page is laid out.
    private void fling(float fromX, float fromY, float toX, float toY) {
        // Pending layout runs first, so the views have positions before the touch events reach
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        // All three events share one down time, and the finger moves over 40 ms; a 200 px swipe is
        // therefore 5000 px/s.
        long t = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE,
                (fromX + toX) / 2, (fromY + toY) / 2, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private void swipeLeft() {
        // Only x changes, from 250 to 50, so the motion is 200 px to the left and none up or down.
        fling(250, 400, 50, 400);
    }

    private void swipeRight() {
        fling(50, 400, 250, 400);
    }

    private byte[] asset(String name) throws Exception {
        try (InputStream in = main.getAssets().open(name)) {
            return in.readAllBytes();
        }
    }

    // Jobs

    @Test
    public void startOpensCategoryListWithoutTitle() {
        // Only the three fixed pages exist before a trick's steps are opened, and btostart starts
        // hidden.
        start();
        assertTrue(main.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(3, flipper().getChildCount());
        assertEquals(0, page());
        assertNotNull(flipper().getInAnimation());
        assertNotNull(flipper().getOutAnimation());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.btostart).getVisibility());
    }

    @Test
    public void categoryListHasImageAndButtonPerCategory() {
        start();
        ViewGroup rows = main.findViewById(R.id.ll3);
        String[] names = main.getResources().getStringArray(R.array.categories);
        assertEquals(names.length, rows.getChildCount());
        for (int i = 0; i < names.length; i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            // The test relies on category1, category2 and so on having consecutive resource ids,
            // so row i shows category1 + i.
            assertEquals(R.drawable.category1 + i,
                    shadowOf(((ImageView) row.getChildAt(0)).getDrawable()).getCreatedFromResId());
            assertEquals(names[i], ((Button) row.getChildAt(1)).getText().toString());
        }
    }

    @Test
    public void categoryShowsItsTricksAndAnotherReplacesThem() {
        start();
        tapCategory(0);
        assertEquals(1, page());
        assertEquals("Card tricks", headline());
        assertEquals(2, trickList().getChildCount());
        assertEquals("The chosen card", ((Button) trickList().getChildAt(0)).getText());
        assertEquals("Four aces", ((Button) trickList().getChildAt(1)).getText());

        // b1 returns to the category list, and the second category must show only its own single
        // trick, so the first list's buttons must be removed.
        click(R.id.b1);
        tapCategory(1);
        assertEquals("Coin tricks", headline());
        assertEquals(1, trickList().getChildCount());
        assertEquals("The vanishing coin", ((Button) trickList().getChildAt(0)).getText());
    }

    @Test
    public void trickShowsItsDescription() {
        start();
        tapCategory(0);
        trickList().getChildAt(1).performClick();
        assertEquals(2, page());
        assertEquals("Four aces", headline());
        assertEquals("Four piles are dealt, and each one ends with an ace.",
                ((TextView) main.findViewById(R.id.tv1)).getText().toString());
    }

    @Test
    public void nextBuildsOneStepPagePerStep() {
        start();
        openSteps(0, 0);
        // Layout must run before the step page's size is read at the end of this test.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, page());
        // The three fixed pages plus five step pages, one for each step of "The chosen card".
        assertEquals(3 + 5, flipper().getChildCount());
        assertEquals("Step 1/5", headline());
        ViewGroup step = (ViewGroup) flipper().getCurrentView();
        assertEquals(R.drawable.feld_klein, shadowOf(step.getBackground()).getCreatedFromResId());
        // The expected image is looked up by name at run time because the shadow reports the
        // resource id it was created from.
        assertEquals(main.getResources().getIdentifier("id_4_1", "drawable", main.getPackageName()),
                shadowOf(((ImageView) step.getChildAt(0)).getDrawable()).getCreatedFromResId());
        ScrollView textBox = (ScrollView) step.getChildAt(1);
        assertEquals("Have a spectator pick any card.",
                ((TextView) textBox.getChildAt(0)).getText().toString());
        // A height above 0 only appears once layout has run, which the idle() above ensures.
        assertTrue("the step's text gets room below its image", textBox.getHeight() > 0);
    }

    @Test
    public void swipesAndButtonsTurnThePages() {
        start();
        openSteps(0, 0);
        swipeLeft();
        assertEquals("Step 2/5", headline());
        swipeRight();
        assertEquals("Step 1/5", headline());
        // From a step page, b1 goes back to the trick's description (page 2), not to the step
        // before.
        click(R.id.b1);
        assertEquals(2, page());
        assertEquals("The chosen card", headline());

        click(R.id.b3);
        // Three swipes from step 1 reach step 4 of 5, where btostart must still be hidden; it
        // shows only on the last step.
        for (int i = 0; i < 3; i++)
            swipeLeft();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.btostart).getVisibility());
        swipeLeft();
        assertEquals("Step 5/5", headline());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btostart).getVisibility());
        click(R.id.btostart);
        // btostart returns to the category list, clears the headline and hides itself again.
        assertEquals(0, page());
        assertEquals("", headline());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.btostart).getVisibility());
    }

    @Test
    public void databaseOfTheCountryIsCopiedToDbPath() throws Exception {
        // Deleting first means the file can only match the asset if start() wrote it.
        US_DB.delete();
        start();
        assertArrayEquals(asset("tricks_US.db"), Files.readAllBytes(US_DB.toPath()));
    }

    @Test
    public void bannerGetsTheFirstLineOfAdmobUrl() throws Exception {
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.admoburl));
        CompletableFuture<Boolean> started = new CompletableFuture<>();
        // The server binds to the host and port of the admoburl string, so the app's request
        // reaches this handler.
        HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            // The id is only sent once the app is up: the UI thread must not wait for it.
            started.completeOnTimeout(false, 5, TimeUnit.SECONDS).join();
            byte[] body = "unit-one\nunit-two\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ViewGroup banner;
        try {
            start();
            // If start() had waited for the reply, this would run only after the handler's 5 s
            // timeout had already set false, and the assertion below would fail.
            started.complete(true);
            banner = main.findViewById(R.id.adviewlayout);
            // Polls at most 100 times with 50 ms sleeps, about 5 s, idling the main looper so that
            // work posted after the download runs.
            for (int i = 0; i < 100 && banner.getChildCount() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Stopping in finally frees the port even when start() throws.
            server.stop(0);
        }
        assertTrue(started.join());
        // Of the two lines served, only the first becomes the id; the private field is read by
        // reflection.
        assertEquals("unit-one", ReflectionHelpers.getField(main, "AdMobID"));
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    // Rules the jobs rest on

    @Test
    public void unreadableAdmobUrlLeavesAppRunning() {
        start();
        // No server runs here, so the download fails; the id stays null while the activity keeps
        // working.
        assertNull(ReflectionHelpers.getField(main, "AdMobID"));
        assertFalse(main.isFinishing());
        tapCategory(0);
        assertEquals(1, page());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void countryWithoutDatabaseFallsBackToUs() {
        US_DB.delete();
        start();
        assertTrue(US_DB.exists());
        assertFalse(new File(DB_PATH + "tricks_DE.db").exists());
        tapCategory(3);
        assertEquals("The thought number", ((Button) trickList().getChildAt(0)).getText());
    }

    @Test
    public void databaseIsCopiedAfreshOnEveryStart() throws Exception {
        new File(DB_PATH).mkdirs();
        US_DB.delete();
        // An existing but different database file must still be overwritten with the asset's
        // bytes.
        SQLiteDatabase.openOrCreateDatabase(US_DB, null).close();
        start();
        assertArrayEquals(asset("tricks_US.db"), Files.readAllBytes(US_DB.toPath()));
    }

    @Test
    public void secondTrickReplacesTheStepPagesOfTheFirst() {
        start();
        openSteps(0, 0);
        // The first b1 goes from the steps to the description, the second goes back to the trick
        // list.
        click(R.id.b1);
        click(R.id.b1);
        trickList().getChildAt(1).performClick();
        click(R.id.b3);
        // 3 + 4 means the five step pages of the first trick were removed before the second
        // trick's four were added.
        assertEquals(3 + 4, flipper().getChildCount());
        assertEquals("Step 1/4", headline());
        ViewGroup step = (ViewGroup) flipper().getCurrentView();
        TextView text = (TextView) ((ScrollView) step.getChildAt(1)).getChildAt(0);
        assertEquals("Put the four aces on top of the deck beforehand.", text.getText().toString());
    }

    @Test
    public void listsIgnoreSwipesLeftAndGoBackOnSwipesRight() {
        start();
        // A left swipe on the category list has nothing to move to and leaves page 0 shown.
        swipeLeft();
        assertEquals(0, page());
        tapCategory(0);
        swipeLeft();
        assertEquals(1, page());
        swipeRight();
        assertEquals(0, page());
        // b1 on the category list finishes the activity rather than changing page.
        click(R.id.b1);
        assertTrue(main.isFinishing());
    }

    @Test
    public void steepFlingsAreIgnoredAndSwipingPastTheLastStepReturnsToStart() {
        start();
        openSteps(3, 0);
        // This fling goes 300 px down for 200 px across, so it is more vertical than horizontal
        // and must not turn the page.
        fling(250, 100, 50, 400);
        assertEquals("Step 1/4", headline());
        // Three swipes reach step 4 of 4; the fourth goes past the last step and lands on the
        // category list.
        for (int i = 0; i < 4; i++)
            swipeLeft();
        assertEquals(0, page());
        assertEquals("", headline());
    }
}
