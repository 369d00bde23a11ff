/*
 * Robolectric tests for the screen that shows a saved picture. saved() writes a 50 by 80 green
 * JPEG into the app's storage folder and opens the screen with the file path in the "uri" extra.
 * The tests check that the picture is shown and that each share button sends a readable content
 * URI. They also check that back returns home, and that a Facebook native ad fills a banner that
 * can be opened, cancelled and reloaded.
 */
package com.lanmelor.glowindark.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveActivityTest {

    static SaveActivity saved() throws Exception {
        Flow.forgetFileProviderRoots();
        File folder = new File(Environment.getExternalStorageDirectory(), "Glow in Dark Photo Frame");
        folder.mkdirs();
        File file = new File(folder, "picture.jpg");
        Bitmap bitmap = Bitmap.createBitmap(50, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent().putExtra("uri", file.getPath());
        return Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePictureAndEachButtonSharesItsContentUri() throws Exception {
        SaveActivity activity = saved();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.mainImageView)).getDrawable()).getBitmap();
        // A height of 80 shows that the written file was decoded and displayed.
        assertEquals(80, shown.getHeight());
        Screens.shot(activity, "saved");
        // Parallel arrays: each button must target its package, and the generic share sets none.
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.whatsapp", null};
        int[] buttons = {R.id.facebook, R.id.insta, R.id.whatsup, R.id.share};
        for (int i = 0; i < buttons.length; i++) {
            Touch.tap(activity.findViewById(buttons[i]), 5, 5);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", uri.getScheme());
            assertEquals("com.lanmelor.glowindark.photoframe.provider", uri.getAuthority());
            // Without the read grant, the receiving app could not open the content URI.
            assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }
    }

    @Test
    public void backGoesHome() throws Exception {
        SaveActivity activity = saved();
        activity.onBackPressed();
        // Back starts the home screen.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nativeAdShowsItsBannerAndCancelAsksAgain() throws Exception {
        SaveActivity activity = saved();
        View banner = activity.findViewById(R.id.animationlayout);
        // The banner stays hidden until an ad has loaded.
        assertEquals(View.GONE, banner.getVisibility());
        NativeAd ad = activity.nativeAd;
        Flow.adLoaded(ad, Flow.picture(60, 40));
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The loaded ad adds exactly one child view to the native ad layout.
        assertEquals(1, activity.nativeAdLayout.getChildCount());
        Flow.awaitImage(activity.adLogo);
        Bitmap logo = ((BitmapDrawable) activity.adLogo.getDrawable()).getBitmap();
        // The logo comes from the 40-pixel-high picture handed to the loader; the checks expect 40
        // px width and a transparent corner at (0, 0).
        assertEquals(40, logo.getWidth());
        assertEquals(0, Color.alpha(logo.getPixel(0, 0)));
        banner.performClick();
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        activity.cancelButton.performClick();
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
        // Cancel hides the container and the banner and replaces the ad with a new NativeAd
        // instance.
        assertNotSame(ad, activity.nativeAd);
        Flow.adLoaded(activity.nativeAd, Flow.picture(60, 40));
        // Loading again still leaves one child, so the earlier view is not kept alongside the new
        // one.
        assertEquals(1, activity.nativeAdLayout.getChildCount());
    }
}
