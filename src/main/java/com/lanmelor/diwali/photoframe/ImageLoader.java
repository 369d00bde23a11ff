/*
 * Builds a one-shot image request in a fluent chain: with binds a context, load and transform (or
 * its alias bitmapTransform) set the address and the steps, and into does the work. into starts a
 * new thread that reads the address and transformations only when it runs. It opens a network
 * stream or a content-resolver stream, decodes it, passes the bitmap through each transformation
 * in turn and posts the last result to the view's queue, so setImageBitmap runs on the UI thread.
 */
package com.lanmelor.diwali.photoframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads the image at an address (http, https, file, content or android.resource) off the main
 * thread, runs the transformations in order and sets the result on the view.
 */
public class ImageLoader {
    private final Context context;
    private String address;
    /**
     * Starts empty so into works without any transform call; transform replaces the array rather
     * than appending, so only the last call's steps run.
     */
    private BitmapTransformation[] transformations = new BitmapTransformation[0];

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String address) {
        this.address = address;
        return this;
    }

    public ImageLoader transform(BitmapTransformation[] transformations) {
        this.transformations = transformations;
        return this;
    }

    public ImageLoader bitmapTransform(BitmapTransformation[] transformations) {
        return transform(transformations);
    }

    public void into(final ImageView view) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Uri uri = Uri.parse(address);
                    // Schemes beginning with "http" cover both http and https through
                    // URL.openStream; file, content and android.resource go through the content
                    // resolver.
                    InputStream in = uri.getScheme().startsWith("http")
                            ? new URL(address).openStream()
                            : context.getContentResolver().openInputStream(uri);
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    BitmapPool pool = new BitmapPool();
                    for (BitmapTransformation transformation : transformations) {
                        // Each step gets the previous step's output, so array order is effect
                        // order; the target size is the view's size at this moment, which is 0 by
                        // 0 if the view has not been laid out yet.
                        bitmap = transformation.transform(pool, bitmap, view.getWidth(), view.getHeight());
                    }
                    // A final copy is needed because the anonymous Runnable can capture only
                    // effectively final locals, and bitmap is reassigned in the loop.
                    final Bitmap result = bitmap;
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(result);
                        }
                    });
                } catch (Exception e) {
                    // An exception from opening, decoding or transforming is only logged; nothing
                    // is posted, so the view keeps what it showed before.
                    Log.e("ImageLoader", "cannot load " + address, e);
                }
            }
        }).start();
    }
}
