// Stand-in for Google Mobile Ads (not rebuilt here): an interstitial. It loads nothing offline,
// shows nothing and calls its listener never by itself.
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    private String adUnitId;
    private a listener;

    public h(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Load: there is no ad service to ask. */
    public void a(c request) {
    }

    public void a(a listener) {
        this.listener = listener;
    }

    /** Show: nothing is loaded. */
    public void a() {
    }
}
