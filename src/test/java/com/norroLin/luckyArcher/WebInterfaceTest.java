/*
 * Exercises the WebInterface bridge that MainActivity registers. Bridge methods and the public
 * MediaPlayer fields they fill are reached by reflection, so one table can cover every sound.
 * Before each test, every media source is given a 200 ms duration, so ShadowMediaPlayer can
 * prepare and play raw resources. A fresh game activity is then built, and the bridge is taken
 * from its WebView.
 */
package com.norroLin.luckyArcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.webkit.WebView;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class WebInterfaceTest {

    private MainActivity game;
    private WebInterface bridge;

    @Before
    public void openGame() {
        // MediaInfo(200, 0) gives a 200 ms duration and no preparation delay. Without a provider,
        // the shadow has no information for a data source and cannot play it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = game.findViewById(R.id.webView);
        bridge = (WebInterface) shadowOf(webView).getJavascriptInterface("Android");
    }

    /**
     * Invokes the public no-argument method with the given name, then reads the public field with
     * the given name. getMethod and getField throw if either is missing or not public.
     */
    private MediaPlayer call(String method, String field) throws Exception {
        WebInterface.class.getMethod(method).invoke(bridge);
        return (MediaPlayer) WebInterface.class.getField(field).get(bridge);
    }

    @Test
    public void eachSoundCreatesItsOwnPlayerOnceAndStartsIt() throws Exception {
        // Each row holds the bridge method, the field it fills and the raw resource it must play.
        Object[][] sounds = {
            {"zrSound", "zr", R.raw.zero}, {"wnSound", "wn", R.raw.win}, {"mlSound", "ml", R.raw.milestone},
            {"bkSound", "bk", R.raw.back}, {"arrowSound", "arrow", R.raw.bowshoot}, {"blSound", "bl", R.raw.ringflash},
            {"boatSound", "boat", R.raw.boat}, {"coinSound", "coin", R.raw.coindrop}, {"dropSound", "drop", R.raw.dropsound},
        };
        for (Object[] s : sounds) {
            MediaPlayer player = call((String) s[0], (String) s[1]);
            // The expected source is the resource URI built from the package name and the numeric
            // resource id.
            assertEquals(DataSource.toDataSource("android.resource://com.norroLin.luckyArcher/" + s[2]),
                    shadowOf(player).getDataSource());
            assertTrue((String) s[0], player.isPlaying());
            // A second call must return the same object, so each player is created once and then
            // reused.
            assertSame(player, call((String) s[0], (String) s[1]));
        }
        // Of all the players, only the background sound is checked for looping.
        assertTrue(bridge.bk.isLooping());
    }

    @Test
    public void pausesStopTheirPlayersAndDoNothingBeforeAStart() throws Exception {
        for (String name : new String[] {"bk", "boat", "coin"}) {
            // Before any start the field is still null, and the pause must return without error,
            // so the helper returns null.
            assertNull(call(name + "Pause", name));
            call(name + "Sound", name);
            assertFalse(name, call(name + "Pause", name).isPlaying());
        }
    }

    @Test
    public void closeAppFinishesTheGameAndExitsWithStatusZero() {
        SecurityManager before = System.getSecurityManager();
        // Turns System.exit into an exception that carries the exit status, so the test JVM keeps
        // running. The empty checkPermission lets every other check pass, including putting the
        // old manager back in the finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            bridge.closeApp();
            // Reaching this line means closeApp returned without calling System.exit.
            fail("closeApp returned");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
            // The activity must already be finishing when exit is attempted.
            assertTrue(game.isFinishing());
        } finally {
            System.setSecurityManager(before);
        }
    }
}
