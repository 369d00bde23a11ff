// Stand-in for the StickerView library (not served): a sticker that shows one line of text in a
// colour and typeface, painted with a shader when one is given.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;

public class j extends g {
    private static final int PADDING = 8;
    private final String text;
    private final int color;
    private final Typeface typeface;
    private final Shader shader;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public j(String text, int color, Typeface typeface, Shader shader) {
        this.text = text;
        this.color = color;
        this.typeface = typeface;
        this.shader = shader;
        paint.setTextSize(64);
        paint.setTypeface(typeface);
        paint.setShader(shader);
    }

    /** The text. */
    public String a() {
        return text;
    }

    /** The typeface. */
    public Typeface b() {
        return typeface;
    }

    /** The colour. */
    public int c() {
        return color;
    }

    /** The shader, or null. */
    public Shader d() {
        return shader;
    }

    @Override
    int width() {
        return (int) Math.ceil(paint.measureText(text)) + 2 * PADDING;
    }

    @Override
    int height() {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        return metrics.descent - metrics.ascent + 2 * PADDING;
    }

    @Override
    void draw(Canvas canvas) {
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        canvas.drawText(text, PADDING, PADDING - paint.getFontMetricsInt().ascent, paint);
    }
}
