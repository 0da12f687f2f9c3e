// Stand-in for the AdMob SDK, which is not served: only what this app calls.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * BANNER carries no dimensions here, unlike the SDK's 320x50 banner.
     */
    public static final AdSize BANNER = new AdSize();
}
