// Stand-in for Google Mobile Ads (not rebuilt here): an interstitial. It loads nothing offline,
// shows nothing and calls its listener never by itself.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** There is no ad service to ask. */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    /** Nothing is loaded. */
    public void show() {
    }
}
