// Stand-in for Google Mobile Ads (not rebuilt here): the rewarded video that frame and editframe
// offer to unlock frames. Offline it loads nothing, never shows, never completes a video and calls
// its listeners never by itself, so locked frames stay locked.
package com.google.android.gms.ads;

import android.content.Context;

import com.lanmelor.diwali.photoframe.RewardedAd;
import com.lanmelor.diwali.photoframe.RewardedAdListener;
import com.lanmelor.diwali.photoframe.RewardedVideoAd;
import com.lanmelor.diwali.photoframe.RewardedVideoAdListener;

public class i implements RewardedVideoAd, RewardedAd {
    /** The rewarded ad for this context. */
    public static i a(Context context) {
        return new i();
    }

    @Override
    public void loadAd(String adUnitId, c request) {
    }

    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    @Override
    public void setRewardedAdListener(RewardedAdListener listener) {
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public void show() {
    }
}
