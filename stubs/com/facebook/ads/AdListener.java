// Stand-in for the Facebook Audience Network ad service (not rebuilt here): native ad events.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    /** Loaded. */
    void a(Ad ad);

    /** Clicked. */
    void b(Ad ad);

    /** Impression logged. */
    void c(Ad ad);
}
