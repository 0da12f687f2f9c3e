// Stand-in for the AdMob SDK, which is not served: only what this app calls.
package com.google.android.gms.ads;

/**
 * Only onAdClosed is here; the SDK's AdListener also has load, open and failure callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
