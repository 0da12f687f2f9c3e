// Stand-in for the AdMob SDK, which is not served: only what this app calls.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        /**
         * Builds a request with no settings; the SDK Builder also has setters such as addKeyword,
         * which are absent here.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
