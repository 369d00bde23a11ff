// Stand-in for GPUImage (a GL renderer; the host has no GL): holds an image and a filter and
// gives the filtered image, computed on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class a {
    private Bitmap image;
    private n filter = new n();

    public a(Context context) {
    }

    /** The image to filter. */
    public void a(Bitmap image) {
        this.image = image;
    }

    /** The filter to apply. */
    public void a(n filter) {
        this.filter = filter;
    }

    /** The image with the filter applied. */
    public Bitmap b() {
        return filter.apply(image);
    }
}
