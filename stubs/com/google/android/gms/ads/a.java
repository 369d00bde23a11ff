// Stand-in for Google Mobile Ads (not rebuilt here): interstitial events.
package com.google.android.gms.ads;

public abstract class a {
    /** Failed to load. */
    public void a(int errorCode) {
    }

    /** Loaded. */
    public void b() {
    }

    /** Closed. */
    public void c() {
    }
}
