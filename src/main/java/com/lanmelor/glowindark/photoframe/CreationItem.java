/*
 * Holds the bitmap and label for one row shown by CreationAdapter; both are set once in the
 * constructor and only read afterwards.
 */
package com.lanmelor.glowindark.photoframe;

import android.graphics.Bitmap;

public class CreationItem {
    private Bitmap bitmap;
    private String label;

    public CreationItem(Bitmap bitmap, String label)
    {
        this.bitmap = bitmap;
        this.label = label;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getLabel() {
        return label;
    }
}
