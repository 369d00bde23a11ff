// Stand-in for the StickerView library (not served): the icon event that flips the current sticker.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class e implements h {
    @Override
    public void a(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void b(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void c(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrent();
    }
}
