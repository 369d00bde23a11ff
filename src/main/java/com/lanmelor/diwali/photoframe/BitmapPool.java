package com.lanmelor.diwali.photoframe;

import android.graphics.Bitmap;

/**
 * Hands out the bitmaps that transformations draw into; nothing is kept, so each call allocates.
 */
public class BitmapPool {
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
