/*
 * Checks the game screen MainActivity: it hides its action bar, turns on JavaScript, loads
 * index.html from the assets and registers a WebInterface under the name "Android". It also checks
 * that the set of bridge methods the page calls equals the set of annotated methods the bridge
 * exposes.
 */
package com.norroLin.luckyArcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void gameScreenHidesTheBarAndLoadsThePageWithTheBridge() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.getSupportActionBar().isShowing());
        WebView webView = activity.findViewById(R.id.webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The shadow records the URL given to loadUrl without rendering the page.
        assertEquals("file:///android_asset/index.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getJavascriptInterface("Android") instanceof WebInterface);
    }

    @Test
    public void thePageCallsEveryBridgeMethodAndNoOther() throws Exception {
        String page = new String(RuntimeEnvironment.getApplication().getAssets().open("index.html").readAllBytes());
        Set<String> called = new TreeSet<>();
        // Captures the name in every "Android.name(" call in the page text. A call written with a
        // space before the parenthesis, or made through another variable, would not be counted.
        Matcher m = Pattern.compile("Android\\.(\\w+)\\(").matcher(page);
        while (m.find()) {
            called.add(m.group(1));
        }
        Set<String> bridge = new TreeSet<>();
        // getMethods also returns inherited public methods, but only those marked
        // @JavascriptInterface are counted, since only those can be called from the page.
        for (Method method : WebInterface.class.getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                bridge.add(method.getName());
            }
        }
        // Sorted sets ignore order and repeated calls, so this fails both for a bridge method the
        // page never calls and for a page call to a method the bridge lacks.
        assertEquals(bridge, called);
    }
}
