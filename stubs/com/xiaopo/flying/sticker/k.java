// Stand-in for the StickerView library (not served): the icon event that zooms and rotates the
// current sticker about its centre as the finger moves.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class k implements h {
    @Override
    public void a(StickerView stickerView, MotionEvent event) {
        stickerView.startZoom(event);
    }

    @Override
    public void b(StickerView stickerView, MotionEvent event) {
        stickerView.zoom(event);
    }

    @Override
    public void c(StickerView stickerView, MotionEvent event) {
        stickerView.zoomFinished();
    }
}
