// Stand-in for Google Mobile Ads (not rebuilt here): an interstitial. It loads nothing offline,
// shows nothing and calls its listener never by itself.
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    public h(Context context) {
    }

    public void a(String adUnitId) {
    }

    /** Load: there is no ad service to ask. */
    public void a(c request) {
    }

    public void a(a listener) {
    }

    /** Show: nothing is loaded. */
    public void a() {
    }
}
