// Stand-in for the AdMob SDK, which is not served: a banner shown as a solid placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paints a fixed amber fill in place of an ad; the SDK's AdView is a ViewGroup that loads
        // and shows a real banner.
        setBackgroundColor(Color.rgb(255, 193, 7));
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Does nothing, so no request is sent; the SDK throws if the ad size or the unit ID was not
     * set before loadAd.
     */
    public void loadAd(AdRequest request) {
    }
}
