// Stand-in for GPUImage (a GL renderer; the host has no GL): a filter that editframe's
// FilterHolder only tells apart by its class; it leaves the image as it is.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {
}
