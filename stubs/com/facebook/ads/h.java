// Stand-in for the Facebook Audience Network ad service (not rebuilt here): an interstitial. It
// loads nothing offline, shows nothing and calls its listener never by itself.
package com.facebook.ads;

import android.content.Context;

public class h implements Ad {
    public h(Context context, String placementId) {
    }

    public void a(j listener) {
    }

    /** Load: there is no ad service to ask. */
    public void a() {
    }

    /** Show: nothing is loaded. */
    public void b() {
    }
}
