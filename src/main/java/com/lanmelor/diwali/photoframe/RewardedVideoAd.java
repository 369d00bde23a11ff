package com.lanmelor.diwali.photoframe;

/**
 * A rewarded video as frame uses it: load, then show once loaded.
 */
public interface RewardedVideoAd {
    void loadAd(String adUnitId, com.google.android.gms.ads.AdRequest request);

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    boolean isLoaded();

    void show();
}
