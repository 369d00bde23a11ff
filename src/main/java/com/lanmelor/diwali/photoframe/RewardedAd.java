package com.lanmelor.diwali.photoframe;

/**
 * A rewarded video as editframe uses it: load, then show once loaded.
 */
public interface RewardedAd {
    void loadAd(String adUnitId, com.google.android.gms.ads.AdRequest request);

    void setRewardedAdListener(RewardedAdListener listener);

    boolean isLoaded();

    void show();
}
