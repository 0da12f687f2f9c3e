// Stand-in for the AdMob SDK, which is not served: show() has no ad to show, so it uses up the
// loaded one and reports it closed, posted on the main thread as a real ad closes later.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        // Becomes loaded at once, with no network and no listener call; the SDK loads in the
        // background and reports the result to the listener.
        loaded = true;
    }

    public void show() {
        // Once shown, the ad is used up, so a second show() does nothing until loadAd is called
        // again.
        if (loaded) {
            loaded = false;
            // Only reports the ad closed, without showing anything, where the SDK opens a
            // full-screen ad. Posting to the main looper makes the close arrive after show()
            // returns, as a real close would.
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdClosed());
        }
    }
}
