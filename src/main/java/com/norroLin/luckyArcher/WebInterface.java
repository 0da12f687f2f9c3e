/*
 * Sound and exit bridge that the game page calls through the "Android" JavaScript name. Each sound
 * method creates its MediaPlayer from a raw resource on the first call and reuses it afterwards,
 * and each pause method acts only on a player already created. closeApp depends on game being set
 * by MainActivity before the page runs.
 */
package com.norroLin.luckyArcher;

import android.content.Context;
import android.media.MediaPlayer;
import android.webkit.JavascriptInterface;

public class WebInterface extends MainActivity
{

    Context mContext;
    MainActivity game;

    /** Instantiate the interface and set the context */
    WebInterface(Context c) {
        mContext = c;
    }
    public MediaPlayer zr =null;
    public MediaPlayer wn =null;
    public MediaPlayer ml =null;
    public MediaPlayer bk =null;
    public MediaPlayer arrow =null;
    public MediaPlayer bl =null;
    public MediaPlayer boat =null;
    public MediaPlayer coin =null;
    public MediaPlayer drop =null;


    @JavascriptInterface
    public void zrSound()
    {
        if(zr==null) {
            zr = MediaPlayer.create(mContext, R.raw.zero);

        }
        // After a clip has finished, start plays it again from the beginning; while it is still
        // playing, the call has no effect, so one sound never overlaps itself.
        zr.start();

    }
    @JavascriptInterface
    public void wnSound()
    {
        if(wn==null) {
            wn = MediaPlayer.create(mContext, R.raw.win);

        }
        wn.start();

    }
    @JavascriptInterface
    public void mlSound()
    {
        if(ml==null) {
            ml = MediaPlayer.create(mContext, R.raw.milestone);

        }
        ml.start();

    }
    @JavascriptInterface
    public void bkSound()
    {
        if(bk==null) {
            bk = MediaPlayer.create(mContext, R.raw.back);

        }
        bk.start();
        // Looping is switched on after start, so the background track repeats until bkPause is
        // called; a later bkSound resumes from the paused position.
        bk.setLooping(true);

    }
    @JavascriptInterface
    public void bkPause()
    {
        if(bk!=null)
        bk.pause();


    }

    @JavascriptInterface
    public void arrowSound()
    {
        if(arrow==null) {
            arrow = MediaPlayer.create(mContext, R.raw.bowshoot);

        }
        arrow.start();

    }

    @JavascriptInterface
    public void blSound()
    {
        if(bl==null) {
            bl = MediaPlayer.create(mContext, R.raw.ringflash);

        }
        bl.start();

    }

    @JavascriptInterface
    public void boatSound()
    {
        if(boat==null) {
            boat = MediaPlayer.create(mContext, R.raw.boat);

        }
        boat.start();

    }
    @JavascriptInterface
    public void boatPause()
    {
        if(boat!=null)
            boat.pause();


    }
    @JavascriptInterface
    public void coinSound()
    {
        if(coin==null) {
            coin = MediaPlayer.create(mContext, R.raw.coindrop);
        }
        coin.start();

    }
    @JavascriptInterface
    public void coinPause()
    {
        if(coin!=null)
            coin.pause();

    }
    @JavascriptInterface
    public void dropSound()
    {
        if(drop==null) {
            drop = MediaPlayer.create(mContext, R.raw.dropsound);

        }
        drop.start();

    }


    @JavascriptInterface
    public void closeApp ()
    {

        // finishAffinity closes the activities of this task, and System.exit then ends the
        // process.
        game.finishAffinity();
        System.exit(0);


    }

}
