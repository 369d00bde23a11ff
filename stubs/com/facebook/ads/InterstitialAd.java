// Stand-in for the Facebook Audience Network ad service (not rebuilt here): an interstitial. It
// loads nothing offline, shows nothing and calls its listener never by itself.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    /** There is no ad service to ask. */
    public void loadAd() {
    }

    /** Nothing is loaded. */
    public void show() {
    }
}
