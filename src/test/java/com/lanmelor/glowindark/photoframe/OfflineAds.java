package com.lanmelor.glowindark.photoframe;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test helper: the two interstitial services offline, where a test says when a load fails. */
public class OfflineAds {
    static int loads;
    private static Runnable fail;

    /** The ad service answers the last load that set a listener: it failed. */
    static void failLast() {
        fail.run();
    }

    @Implements(com.facebook.ads.InterstitialAd.class)
    public static class Facebook {
        @Implementation
        protected void setAdListener(com.facebook.ads.InterstitialAdListener listener) {
            fail = () -> listener.onError(null, null);
        }

        @Implementation
        protected void loadAd() {
            loads++;
        }
    }

    @Implements(com.google.android.gms.ads.InterstitialAd.class)
    public static class Admob {
        @Implementation
        protected void setAdListener(com.google.android.gms.ads.AdListener listener) {
            fail = () -> listener.onAdFailedToLoad(0);
        }

        @Implementation
        protected void loadAd(com.google.android.gms.ads.AdRequest request) {
            loads++;
        }
    }
}
