// Stand-in for the Android Image Cropper library (not served): starts CropImageActivity for
// request 203 and reads its result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class d {
    public static final int REQUEST_CODE = 203;
    public static final int ERROR_RESULT_CODE = 204;

    /** A builder for the crop screen. */
    public static Builder a() {
        return new Builder();
    }

    /** The result that CropImageActivity returned, or null when it returned none. */
    public static b a(Intent data) {
        return data == null ? null : new b((Uri) data.getParcelableExtra("uri"),
                (Exception) data.getSerializableExtra("error"), data.getIntExtra("sample", 1));
    }

    public static class Builder {
        private final Intent intent = new Intent();

        /** Guidelines: the stand-in draws none. */
        public Builder a(CropImageView.c guidelines) {
            return this;
        }

        /** The crop screen's title. */
        public Builder a(String title) {
            intent.putExtra("title", title);
            return this;
        }

        /** Shape: the stand-in crops rectangles only. */
        public Builder a(CropImageView.b shape) {
            return this;
        }

        /** The size of the cropped image. */
        public Builder a(int width, int height) {
            intent.putExtra("width", width).putExtra("height", height);
            return this;
        }

        /** Starts the crop screen; its result comes back to the activity as request 203. */
        public void a(Activity activity) {
            activity.startActivityForResult(intent.setClass(activity, CropImageActivity.class), REQUEST_CODE);
        }
    }

    public static class b {
        private final Uri uri;
        private final Exception error;
        private final int sampleSize;

        b(Uri uri, Exception error, int sampleSize) {
            this.uri = uri;
            this.error = error;
            this.sampleSize = sampleSize;
        }

        /** The cropped image. */
        public Uri b() {
            return uri;
        }

        /** The error, when cropping failed. */
        public Exception c() {
            return error;
        }

        /** The sample size the image was read with. */
        public int h() {
            return sampleSize;
        }
    }
}
