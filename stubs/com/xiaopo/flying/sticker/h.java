// Stand-in for the StickerView library (not served): what a touch on an icon does.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface h {
    /** Finger down on the icon. */
    void a(StickerView stickerView, MotionEvent event);

    /** Finger moved. */
    void b(StickerView stickerView, MotionEvent event);

    /** Finger up. */
    void c(StickerView stickerView, MotionEvent event);
}
