/*
 * The counterpart of RewardedAdListener for RewardedVideoAd: it adds leaving the application and
 * has no watch-full-video message.
 */
package com.lanmelor.diwali.photoframe;

public interface RewardedVideoAdListener {
    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdLoaded();

    void onRewardedVideoCompleted();
}
