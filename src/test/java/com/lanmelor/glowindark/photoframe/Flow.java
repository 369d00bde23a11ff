package com.lanmelor.glowindark.photoframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** Test helper: walks the app's own screens the way a user does. */
class Flow {
    /** A picture in the cache: left half red, right half blue. */
    static Uri picture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        canvas.clipRect(width / 2, 0, width, height);
        canvas.drawColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Runs the crop screen that the activity started, with the picker answering picked. */
    static void crop(Activity activity, int pickResult, Uri picked) {
        ShadowActivity.IntentForResult cropRequest = shadowOf(activity).getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, cropRequest.intent).setup().get();
        Intent pick = shadowOf(cropper).getNextStartedActivityForResult().intent;
        shadowOf(cropper).receiveResult(pick, pickResult, new Intent().setData(picked));
        shadowOf(activity).receiveResult(cropRequest.intent, shadowOf(cropper).getResultCode(),
                shadowOf(cropper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** frame as the home screen opens it, with a cropped photo in it. */
    static frame framed() throws Exception {
        MainActivity.launchEditor = 1;
        frame frameScreen = Robolectric.buildActivity(frame.class).setup().get();
        crop(frameScreen, Activity.RESULT_OK, picture(800, 600));
        return frameScreen;
    }

    /** editframe as frame's Done opens it. */
    static editframe editor() throws Exception {
        frame frameScreen = framed();
        frameScreen.findViewById(R.id.donebutton).performClick();
        Intent next = shadowOf(frameScreen).getNextStartedActivity();
        editframe editor = Robolectric.buildActivity(editframe.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** What the ad service does when a native ad arrives: its icon is at iconAddress. */
    static void adLoaded(NativeAd ad, Uri iconAddress) throws Exception {
        Field address = NativeAd.Image.class.getDeclaredField("address");
        address.setAccessible(true);
        address.set(ad.getAdIcon(), iconAddress.toString());
        listener(ad).onAdLoaded(ad);
    }

    /** What the ad service does when a native ad can't be had. */
    static void adFailed(NativeAd ad) throws Exception {
        listener(ad).onError(ad, null);
    }

    private static AdListener listener(NativeAd ad) throws Exception {
        Field listener = NativeAd.class.getDeclaredField("adListener");
        listener.setAccessible(true);
        return (AdListener) listener.get(ad);
    }

    /** Runs the main looper until the view shows an image that arrived from another thread. */
    static void awaitImage(android.widget.ImageView view) throws InterruptedException {
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** FileProvider keeps its roots in a static cache; each test has its own storage folder. */
    static void forgetFileProviderRoots() throws Exception {
        Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
