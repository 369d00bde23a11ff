package com.lanmelor.diwali.photoframe;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * One step that ImageLoader runs on a loaded bitmap before it is shown.
 */
public abstract class BitmapTransformation {
    public BitmapTransformation(Context context) {
    }

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract String getId();
}
