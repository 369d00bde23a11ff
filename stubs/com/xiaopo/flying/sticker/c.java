// Stand-in for the StickerView library (not served): the icon event that deletes the current sticker.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class c implements h {
    @Override
    public void a(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void b(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void c(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrent();
    }
}
