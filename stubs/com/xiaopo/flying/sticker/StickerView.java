// Stand-in for the StickerView library (not served): a view that draws drawable and text
// stickers, selects the one under the finger, drags it, runs the icons of the current sticker and
// reports each step to its listener. A touch that starts on none of its stickers or icons is left
// to the views beneath.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    private static final int ICON_RADIUS = 24;

    /** The index that the last delete or flip acted on. */
    public static int a_4 = -1;

    private final List<g> stickers = new ArrayList<>();
    private List<b> icons = new ArrayList<>();
    private g current;
    private b currentIcon;
    private a listener;
    private boolean locked;
    private final Matrix downMatrix = new Matrix();
    private float downX, downY, downDistance, downAngle;
    private boolean moved;
    private g lastTapped;
    private long lastTapTime;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Sticker events: a added, b clicked, c deleted, d drag finished, e touched down (null when
     * the touch hit no sticker), f zoom finished, g flipped, h double tapped. */
    public interface a {
        void a(g sticker);

        void b(g sticker);

        void c(g sticker);

        void d(g sticker);

        void e(g sticker);

        void f(g sticker);

        void g(g sticker);

        void h(g sticker);
    }

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
    }

    /** Adds a sticker, centred and shrunk to fit, as the current one. */
    public StickerView e(g sticker) {
        stickers.add(sticker);
        if (getWidth() > 0) {
            place(sticker);
        }
        current = sticker;
        if (listener != null) {
            listener.a(sticker);
        }
        invalidate();
        return this;
    }

    /** Puts the sticker in the place of the current one; false when there is none. */
    public boolean c(g sticker) {
        int index = stickers.indexOf(current);
        if (sticker == null || index < 0) {
            return false;
        }
        if (sticker != current) {
            sticker.matrix.set(current.matrix);
            sticker.matrix.preTranslate((current.width() - sticker.width()) / 2f,
                    (current.height() - sticker.height()) / 2f);
            sticker.placed = current.placed;
        }
        stickers.set(index, sticker);
        current = sticker;
        invalidate();
        return true;
    }

    public void a(a listener) {
        this.listener = listener;
    }

    /** Locked: no border, no icons, no touches. */
    public void a(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setIcons(List<b> icons) {
        this.icons = icons;
        invalidate();
    }

    public g getCurrentSticker() {
        return current;
    }

    /** The index of the current sticker, or -1. */
    public int f() {
        return stickers.indexOf(current);
    }

    private void place(g sticker) {
        float scale = Math.min(1f, Math.min(getWidth() / (float) sticker.width(),
                getHeight() / (float) sticker.height()));
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.width() * scale) / 2f,
                (getHeight() - sticker.height() * scale) / 2f);
        sticker.placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        for (g sticker : stickers) {
            if (!sticker.placed) {
                place(sticker);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (g sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            if (sticker.flipped) {
                canvas.scale(-1, 1, sticker.width() / 2f, sticker.height() / 2f);
            }
            sticker.draw(canvas);
            canvas.restore();
        }
        if (current == null || locked) {
            return;
        }
        float[] p = current.corners();
        canvas.drawLines(new float[]{p[0], p[1], p[2], p[3], p[2], p[3], p[6], p[7],
                p[6], p[7], p[4], p[5], p[4], p[5], p[0], p[1]}, borderPaint);
        for (b icon : icons) {
            int x = (int) p[icon.gravity * 2];
            int y = (int) p[icon.gravity * 2 + 1];
            icon.drawable.setBounds(x - ICON_RADIUS, y - ICON_RADIUS, x + ICON_RADIUS, y + ICON_RADIUS);
            icon.drawable.draw(canvas);
        }
    }

    private b iconAt(float x, float y) {
        if (current == null) {
            return null;
        }
        float[] p = current.corners();
        for (b icon : icons) {
            if (Math.hypot(x - p[icon.gravity * 2], y - p[icon.gravity * 2 + 1]) <= ICON_RADIUS) {
                return icon;
            }
        }
        return null;
    }

    private g stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        // Only the first finger is followed here: a second finger's down and up reach default and
        // change nothing, unlike the library's StickerView, which zooms and rotates the current
        // sticker between two fingers.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                currentIcon = iconAt(downX, downY);
                if (currentIcon == null) {
                    current = stickerAt(downX, downY);
                    if (listener != null) {
                        listener.e(current);
                    }
                }
                invalidate();
                if (current == null) {
                    return false;
                }
                downMatrix.set(current.matrix);
                if (currentIcon != null && currentIcon.event != null) {
                    currentIcon.event.a(this, event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    if (currentIcon.event != null) {
                        currentIcon.event.b(this, event);
                    }
                } else if (current != null && (moved || Math.hypot(event.getX() - downX, event.getY() - downY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    moved = true;
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    b icon = currentIcon;
                    currentIcon = null;
                    if (icon.event != null) {
                        icon.event.c(this, event);
                    }
                } else if (current != null && listener != null) {
                    if (moved) {
                        listener.d(current);
                    } else {
                        listener.b(current);
                        if (current == lastTapped
                                && event.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                            lastTapped = null;
                            listener.h(current);
                        } else {
                            lastTapped = current;
                            lastTapTime = event.getEventTime();
                        }
                    }
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    void removeCurrent() {
        if (current == null) {
            return;
        }
        g removed = current;
        a_4 = stickers.indexOf(removed);
        stickers.remove(removed);
        current = null;
        if (listener != null) {
            listener.c(removed);
        }
        invalidate();
    }

    void flipCurrent() {
        if (current == null) {
            return;
        }
        a_4 = stickers.indexOf(current);
        current.flipped = !current.flipped;
        if (listener != null) {
            listener.g(current);
        }
        invalidate();
    }

    private float[] centre() {
        float[] point = {current.width() / 2f, current.height() / 2f};
        downMatrix.mapPoints(point);
        return point;
    }

    void startZoom(MotionEvent event) {
        float[] c = centre();
        downDistance = (float) Math.hypot(event.getX() - c[0], event.getY() - c[1]);
        downAngle = (float) Math.toDegrees(Math.atan2(event.getY() - c[1], event.getX() - c[0]));
    }

    void zoom(MotionEvent event) {
        float[] c = centre();
        float scale = (float) Math.hypot(event.getX() - c[0], event.getY() - c[1]) / Math.max(1f, downDistance);
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - c[1], event.getX() - c[0]));
        current.matrix.set(downMatrix);
        current.matrix.postScale(scale, scale, c[0], c[1]);
        current.matrix.postRotate(angle - downAngle, c[0], c[1]);
    }

    void zoomFinished() {
        if (listener != null) {
            listener.f(current);
        }
    }
}
