package com.lanmelor.glowindark.photoframe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Reports a square whose side is the smaller spec size. For example, 720 by 400 gives 400 by 400.
 */
public class SquareLayout extends LinearLayout{

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the width spec on both axes before the square size is set.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

        // Get the width measurement
        int width = MeasureSpec.getSize(widthMeasureSpec);
// Get the height measurement
        int height = MeasureSpec.getSize(heightMeasureSpec);
// Get the smallest value
        int size = width > height ? height : width;
// Set the width and height to that value
        setMeasuredDimension(size, size);
    }


}
