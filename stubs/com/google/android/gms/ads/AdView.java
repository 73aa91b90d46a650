// Stand-in for the Google Mobile Ads SDK: it loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private final InterstitialAd loader;

    public AdView(Context context) {
        super(context);
        loader = new InterstitialAd(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Ignored here; the SDK's AdView takes this as its banner size.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        loader.setAdListener(listener);
    }

    public void loadAd(AdRequest request) {
        loader.loadAd(request);
    }
}
