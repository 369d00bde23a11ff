// Stand-in for the Facebook Audience Network ad service (not rebuilt here): why a load failed.
package com.facebook.ads;

public class AdError {
}
