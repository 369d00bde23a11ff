/*
 * Receives the stages of a rewarded video registered through RewardedAd.setRewardedAdListener:
 * loading, opening, start, completion, reward, closing and load failure.
 */
package com.lanmelor.diwali.photoframe;

public interface RewardedAdListener {
    void onRewardedAdLoaded();

    void onRewardedAdOpened();

    void onRewardedAdClosed();

    void onRewardedAdFailedToLoad(int errorCode);

    void onRewarded(RewardItem reward);

    void onRewardedAdStarted();

    void onRewardedAdCompleted();

    void showWatchFullVideoMessage();
}
