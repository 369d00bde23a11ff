// Stand-in for the Facebook Audience Network ad service (not rebuilt here): a native ad. It loads
// nothing offline and calls its listener never by itself.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private AdListener adListener;
    private final Image icon = new Image();

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** There is no ad service to ask. */
    public void loadAd() {
    }

    public void destroy() {
        adListener = null;
    }

    public Image getAdIcon() {
        return icon;
    }

    public static class Image {
        private String address;

        public String getUrl() {
            return address;
        }
    }
}
