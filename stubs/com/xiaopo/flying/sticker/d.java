// Stand-in for the StickerView library (not served): a sticker that shows a drawable.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class d extends g {
    private final Drawable drawable;

    public d(Drawable drawable) {
        this.drawable = drawable.mutate();
    }

    @Override
    int width() {
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    @Override
    int height() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    @Override
    void draw(Canvas canvas) {
        drawable.setBounds(0, 0, width(), height());
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
    }
}
