/*
 * Hosts the game as a web page: it hides the action bar, loads the bundled index.html into the
 * layout's WebView with JavaScript on, and exposes a WebInterface under the name "Android" so page
 * scripts can play sounds and close the app.
 */
package com.norroLin.luckyArcher;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {

    WebInterface webInterface =null;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getSupportActionBar may return null; requireNonNull then throws, and the catch leaves
        // the screen as it is.
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                Objects.requireNonNull(getSupportActionBar()).hide();}
        } catch(NullPointerException ignored) {}
        setContentView(R.layout.activity_main);
        WebView  themainGame= findViewById(R.id.webView);   // find webView

        themainGame.getSettings().setJavaScriptEnabled(true);

       webInterface = new WebInterface(this.getApplicationContext());
        // closeApp calls finishAffinity on this field, so it must be set before the page can call
        // closeApp.
        webInterface.game = this;
        themainGame.addJavascriptInterface(webInterface, "Android");

        themainGame.setWebChromeClient(new WebChromeClient());
        themainGame.setWebViewClient(new WebViewClient());
        themainGame.loadUrl("file:///android_asset/index.html");


    }


}
