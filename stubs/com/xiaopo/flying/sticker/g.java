// Stand-in for the StickerView library (not served): a sticker, placed on its StickerView by a
// matrix.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class g {
    final Matrix matrix = new Matrix();
    int alpha = 255;
    boolean placed;
    boolean flipped;

    /** Opacity, 0 to 255. */
    public g b(int alpha) {
        this.alpha = alpha;
        return this;
    }

    abstract int width();

    abstract int height();

    /** Draws the sticker at its own size; the view applies the matrix. */
    abstract void draw(Canvas canvas);

    /** Left-top, right-top, left-bottom and right-bottom corners on the view. */
    float[] corners() {
        float[] points = {0, 0, width(), 0, 0, height(), width(), height()};
        matrix.mapPoints(points);
        return points;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= width() && point[1] <= height();
    }
}
