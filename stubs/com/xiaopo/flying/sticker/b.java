// Stand-in for the StickerView library (not served): an icon at one corner of the current
// sticker (gravity 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom) that runs an event.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class b {
    final Drawable drawable;
    final int gravity;
    h event;

    public b(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    /** The event that a touch on this icon runs. */
    public void a(h event) {
        this.event = event;
    }
}
