// Stand-in for GPUImage (a GL renderer; the host has no GL): the lookup filter, on the CPU. The
// lookup bitmap is the usual 8 by 8 grid of 64 by 64 tiles (blue picks the tile, red and green
// the place in it), scaled to the bitmap's real size; neighbouring blue tiles are blended.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Color;

public class GPUImageLookupFilter extends GPUImageFilter {
    private Bitmap lookup;

    /** The lookup table. */
    public void setBitmap(Bitmap lookup) {
        this.lookup = lookup;
    }

    @Override
    Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int tableWidth = lookup.getWidth();
        int tableHeight = lookup.getHeight();
        int[] table = new int[tableWidth * tableHeight];
        lookup.getPixels(table, 0, tableWidth, 0, 0, tableWidth, tableHeight);
        for (int p = 0; p < pixels.length; p++) {
            int color = pixels[p];
            float blue = Color.blue(color) / 255f * 63f;
            int low = (int) Math.floor(blue);
            int high = (int) Math.ceil(blue);
            float mix = blue - low;
            int a = tile(table, tableWidth, tableHeight, low, Color.red(color), Color.green(color));
            int b = tile(table, tableWidth, tableHeight, high, Color.red(color), Color.green(color));
            pixels[p] = Color.argb(Color.alpha(color),
                    Math.round(Color.red(a) * (1 - mix) + Color.red(b) * mix),
                    Math.round(Color.green(a) * (1 - mix) + Color.green(b) * mix),
                    Math.round(Color.blue(a) * (1 - mix) + Color.blue(b) * mix));
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int tile(int[] table, int tableWidth, int tableHeight, int index, int red, int green) {
        int x = (int) (((index % 8) * 64 + red / 255f * 63f) * tableWidth / 512f);
        int y = (int) (((index / 8) * 64 + green / 255f * 63f) * tableHeight / 512f);
        return table[Math.min(y, tableHeight - 1) * tableWidth + Math.min(x, tableWidth - 1)];
    }
}
