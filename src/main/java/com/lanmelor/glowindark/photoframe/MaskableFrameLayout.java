/*
 * Draws the children into an offscreen layer, then draws the mask over that layer with DST_IN so
 * each child pixel keeps only as much alpha as the mask has there. With no mask set it draws
 * normally.
 */
package com.lanmelor.glowindark.photoframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows its children only where the mask drawable, stretched over the whole layout, is opaque.
 */
public class MaskableFrameLayout extends FrameLayout {
    private Bitmap mask;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public MaskableFrameLayout(Context context) {
        super(context);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMask(int drawableRes) {
        mask = BitmapFactory.decodeResource(getResources(), drawableRes);
        // DST_IN keeps what is already in the layer and multiplies its alpha by the mask's alpha,
        // so fully transparent mask pixels erase the children there.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mask == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // The separate layer confines DST_IN to the children; drawn straight onto the canvas, it
        // would also cut into whatever the parent drew underneath.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        // A null source rect with this destination stretches the whole mask to the view's size,
        // whatever the drawable's proportions.
        canvas.drawBitmap(mask, null, new Rect(0, 0, getWidth(), getHeight()), maskPaint);
        canvas.restoreToCount(layer);
    }
}
