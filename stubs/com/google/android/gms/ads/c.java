// Stand-in for Google Mobile Ads (not rebuilt here): an ad request and its builder.
package com.google.android.gms.ads;

public class c {
    public static class a {
        /** Build. */
        public c a() {
            return new c();
        }
    }
}
