// Stand-in for the Android Image Cropper library (not served): the options its builder takes.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    /** Guidelines. */
    public enum c { ON }

    /** Crop shape. */
    public enum b { RECTANGLE }
}
