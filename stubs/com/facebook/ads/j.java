// Stand-in for the Facebook Audience Network ad service (not rebuilt here): interstitial events.
package com.facebook.ads;

public interface j {
    /** Loaded. */
    void a(Ad ad);

    /** Failed. */
    void a(Ad ad, AdError adError);

    void b(Ad ad);

    void c(Ad ad);

    void d(Ad ad);

    void e(Ad ad);
}
