// Stand-in for Google Mobile Ads (not rebuilt here): the rewarded video that frame and editframe
// offer to unlock frames. Offline it loads nothing, never shows, never completes a video and calls
// its listeners never by itself, so locked frames stay locked.
package com.google.android.gms.ads;

import android.content.Context;

import com.lanmelor.diwali.photoframe.RewardedAd;
import com.lanmelor.diwali.photoframe.RewardedAdListener;
import com.lanmelor.diwali.photoframe.RewardedVideoAd;
import com.lanmelor.diwali.photoframe.RewardedVideoAdListener;

public class MobileAds {
    public static RewardedVideo getRewardedVideoAdInstance(Context context) {
        return new RewardedVideo();
    }

    public static class RewardedVideo implements RewardedVideoAd, RewardedAd {
        @Override
        public void loadAd(String adUnitId, AdRequest request) {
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
}
