/*
 * Start screen that reads the player's name, lets the player into the game only when a network is
 * active, and shows an interstitial ad first when one has loaded. Both buttons follow one flow:
 * checkConnectivity refreshes networkInfo, then either the ad is shown or openGame runs at once.
 * When the ad is closed, the listener runs openGame and requests a new ad. Without a connection
 * only a toast appears and the screen stays open. A second back press within two seconds exits.
 */
package com.norroLin.luckyArcher;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity2 extends AppCompatActivity {

    ConnectivityManager connectivityManager;
    NetworkInfo networkInfo;
    EditText nameField;
    String userName;
    private InterstitialAd mInterstitialAd;
    /**
     * Refreshes networkInfo from the system service; the click handlers call this before reading
     * networkInfo, which is null when no network is active.
     */
    public void checkConnectivity (){
        connectivityManager = (ConnectivityManager)getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // The interstitial is requested at creation so that isLoaded can already be true by the
        // first button press.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");



        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AdView  mAdView2= findViewById(R.id.adView);


        mAdView2.loadAd(new AdRequest.Builder().build());

        Button playButton,skipButton;
        playButton = findViewById(R.id.button2);

        skipButton = findViewById(R.id.button3);
        nameField = findViewById(R.id.ed1);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userName = nameField.getText().toString();
                checkConnectivity();
                // networkInfo is null when no network is active, so the null test must come first
                // to avoid calling methods on null.
                if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {

                // With no ad ready the player goes straight in with the greeting; with one ready,
                // openGame waits for onAdClosed below.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Toast.makeText(getApplicationContext(), " Best of luck "+userName, Toast.LENGTH_SHORT).show();
                    openGame();
                }}else
                {
                    Toast.makeText(getApplicationContext(), "You are not connected to internet, please be connected ", Toast.LENGTH_SHORT).show();

                }

                // Each press replaces the listener, so after the ad closes, the greeting and game
                // start follow the button pressed last.
                mInterstitialAd.setAdListener(new AdListener() {



                    @Override
                    public void onAdClosed() {
                        Toast.makeText(getApplicationContext(), " Best of luck "+userName, Toast.LENGTH_SHORT).show();
                        openGame();

                        mInterstitialAd.loadAd(new AdRequest.Builder().build());

                    }
                });

            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               checkConnectivity();
                if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {


                // Same gate as the play button, without the name greeting.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    openGame();
                }
                }else
                {
                    Toast.makeText(getApplicationContext(), "You are not connected to internet, please be connected ", Toast.LENGTH_SHORT).show();


                }
                mInterstitialAd.setAdListener(new AdListener() {



                    @Override
                    public void onAdClosed() {
                        openGame();

                        mInterstitialAd.loadAd(new AdRequest.Builder().build());

                    }
                });

            }
        });



    }

    /**
     * Starts the WebView game and finishes this screen, so pressing back in the game does not
     * return here.
     */
    public void openGame(){

        startActivity(new Intent(this,MainActivity.class));

        finish();


    }



    private Toast backToast;
    /**
     * Zero until the first press, so the first press never passes the two-second test and
     * backToast is always assigned before cancel is called.
     */
    private long backPressedTime;

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores 10000; a press at 11500 ms sees 12000 > 11500,
        // cancels the hint and exits, while one at 12500 ms shows the hint again and restarts the
        // window.
        if(backPressedTime + 2000 > System.currentTimeMillis()){
            backToast.cancel();
            super.onBackPressed();
            return;
        }else {
            backToast = Toast.makeText(getBaseContext(),"Press back again to exit",Toast.LENGTH_SHORT);
            backToast.show();
        }
        backPressedTime = System.currentTimeMillis();
    }

}
