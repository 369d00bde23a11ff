// Stand-in for GPUImage (a GL renderer; the host has no GL): a filter, run on the CPU. This base
// filter leaves the image as it is.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageFilter {
    Bitmap apply(Bitmap source) {
        return source.copy(Bitmap.Config.ARGB_8888, true);
    }
}
