/*
 * Drives the name-entry screen MainActivity2 under Robolectric. Each test builds a fresh resumed
 * activity, clicks buttons or presses back, and then checks the toasts shown, the next started
 * activity and whether the screen is finishing. Clicks flush the main looper, so work posted
 * during a click runs before the checks, such as the interstitial ad's close callback. Clearing
 * the active network is how the tests make the device look offline.
 */
package com.norroLin.luckyArcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    private MainActivity2 start() {
        return Robolectric.buildActivity(MainActivity2.class).setup().get();
    }

    private void click(MainActivity2 activity, int id) {
        activity.findViewById(id).performClick();
        // Runs every message queued on the main looper; without this, the posted close callback
        // and anything it starts would not have run yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertOpenedGame(MainActivity2 activity) {
        // Robolectric returns null here when nothing was started, which would fail with a
        // NullPointerException on the next line.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playGreetsByNameAndOpensTheGameThroughTheInterstitial() {
        MainActivity2 activity = start();
        ((EditText) activity.findViewById(R.id.ed1)).setText("Robin");
        click(activity, R.id.button2);
        // Toast text is compared exactly, including the leading space before the typed name.
        assertEquals(" Best of luck Robin", ShadowToast.getTextOfLatestToast());
        assertOpenedGame(activity);
    }

    @Test
    public void skipOpensTheGameWithNoGreeting() {
        MainActivity2 activity = start();
        click(activity, R.id.button3);
        // A null latest toast means no toast at all was shown during this test.
        assertNull(ShadowToast.getLatestToast());
        assertOpenedGame(activity);
    }

    @Test
    public void offlineEitherButtonOnlyTellsToConnect() {
        MainActivity2 activity = start();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports that there is no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        // The same activity is reused for both buttons, so each pass also checks that the earlier
        // click started nothing and left the screen open.
        for (int id : new int[] {R.id.button2, R.id.button3}) {
            click(activity, id);
            assertEquals("You are not connected to internet, please be connected ",
                    ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void backLeavesOnlyOnASecondPressWithinTwoSeconds() throws InterruptedException {
        MainActivity2 activity = start();
        // The first press only warns and stays open.
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        Thread.sleep(2100); // the screen reads the wall clock, which Robolectric leaves running
        // More than two seconds after the first press, this press counts as a new first press, so
        // it shows a second toast instead of leaving.
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // This press comes within two seconds of the one before it, so it finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
