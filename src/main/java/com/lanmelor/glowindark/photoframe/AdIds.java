/*
 * Ad network identifiers kept as mutable static strings; the activity trims facebookAdId for its
 * interstitial and passes admobInterstitialId and admobRewardedId to the AdMob loaders.
 */
package com.lanmelor.glowindark.photoframe;

public class AdIds {
    public static String facebookPrimaryId = "YOUR_FACEBOOK_PLACEMENT_ID_1";
    public static String facebookAdId = "YOUR_FACEBOOK_PLACEMENT_ID_2";
    public static String facebookSecondaryId = "YOUR_FACEBOOK_PLACEMENT_ID_3";
    public static String admobTestUnitId = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static String admobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static String admobRewardedId = "YOUR_ADMOB_REWARDED_UNIT_ID";
}
