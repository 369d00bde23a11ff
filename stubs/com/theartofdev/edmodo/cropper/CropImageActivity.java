// Stand-in for the Android Image Cropper library (not served): asks the system picker for an
// image, cuts the largest centred part of the asked aspect, scales it to the asked size, writes it
// to the cache and returns its URI; code 204 with the error when the image cannot be read.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            try {
                crop(data.getData(), result);
                setResult(RESULT_OK, result);
            } catch (IOException e) {
                setResult(d.ERROR_RESULT_CODE, result.putExtra("error", e));
            }
        }
        finish();
    }

    /**
     * Cuts the centred crop at once, with no crop window for the user to move, unlike the
     * library's CropImageActivity, which shows an adjustable crop window.
     */
    private void crop(Uri source, Intent result) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        int width = getIntent().getIntExtra("width", options.outWidth);
        int height = getIntent().getIntExtra("height", options.outHeight);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = decode(source, options);
        float scale = Math.min(bitmap.getWidth() / (float) width, bitmap.getHeight() / (float) height);
        int cropWidth = Math.round(width * scale);
        int cropHeight = Math.round(height * scale);
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2,
                (bitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        cropped = Bitmap.createScaledBitmap(cropped, width, height, true);
        File file = new File(getCacheDir(), "cropped.jpg");
        FileOutputStream out = new FileOutputStream(file);
        cropped.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        result.putExtra("uri", Uri.fromFile(file)).putExtra("sample", sample);
    }

    private Bitmap decode(Uri source, BitmapFactory.Options options) throws IOException {
        InputStream in = getContentResolver().openInputStream(source);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
