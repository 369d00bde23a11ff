/*
 * Shows a saved image, offers buttons that share it to Facebook, Instagram, WhatsApp or any app,
 * and displays a native ad in a shaking banner. onCreate reads a file path from the launching
 * intent's "uri" extra, decodes it into mainImageView and wires up the listeners. Each share
 * method turns that same path into a FileProvider content URI. loadNativeAd puts a new NativeAd in
 * the shared nativeAd field, retries once on error and, on load, shows animationLayout and renders
 * the ad into nativeAdLayout. The cancel button hides the ad and starts a fresh load, and
 * onDestroy stops the shake and destroys the current ad.
 */
package com.lanmelor.glowindark.photoframe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.lanmelor.diwali.photoframe.BitmapPool;
import com.lanmelor.diwali.photoframe.BitmapTransformation;
import com.lanmelor.diwali.photoframe.ImageLoader;

import java.io.File;

public class SaveActivity extends AppCompatActivity{
    Context context = this;
    ImageView adLogo;
    /**
     * Square container that holds the rendered native ad view.
     */
    SquareLayout nativeAdLayout;
    /**
     * Replaced on every loadNativeAd call, so onDestroy and the cancel button destroy whichever
     * instance is current.
     */
    NativeAd nativeAd;
    /**
     * File path read from the intent extra "uri"; it is decoded in onCreate and wrapped in a File
     * by each share method.
     */
    String imagePath;
    Uri imageUri;
    Button facebookButton,instaButton,whatsupButton,shareButton;
    Bitmap bitmap;
    ImageView cancelButton;
    /**
     * Banner that shakes and becomes visible once an ad loads; tapping it reveals adContainer.
     */
    LinearLayout animationLayout;
    RelativeLayout facebookLayout,installLayout,whatsupLayout,shareLayout;
    RelativeLayout adContainer;
    private ImageView mainImageView;



    /**
     * Set just before a failed native ad asks once more, so that the retry asks no further.
     */
    boolean nativeAdRetry;

    /**
     * Each outside call gets at most two attempts. Trace: nativeAdRetry is false, so retry is
     * false. On error the listener sets the flag and calls again, where retry becomes true and the
     * flag resets to false. A second error then makes no further call.
     */
    public void loadNativeAd(final SquareLayout nativeLayout, final Context context)
    {
        final boolean retry = nativeAdRetry;
        nativeAdRetry = false;
        // Overwrites the field, so onDestroy, the cancel button and onAdLoaded all act on the most
        // recent ad.
        nativeAd=new NativeAd(context,AdIds.facebookSecondaryId);
        nativeAd.loadAd();

        AdListener adListener=new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Retry loading the ad once on failure
                if (!retry) {
                    nativeAdRetry = true;
                    loadNativeAd(nativeLayout, SaveActivity.this);
                }
            }

            // Runs once an ad has loaded. It shows the banner, loads the image from
            // nativeAd.getAdIcon().getUrl() into adLogo as a circle, and adds a 300-height native
            // view.
            @Override
            public void onAdLoaded(Ad ad) {
                animationLayout.setVisibility(View.VISIBLE);
                ImageLoader.with(SaveActivity.this)
                        .load(nativeAd.getAdIcon().getUrl())
                        .transform(new BitmapTransformation[]{new CircleCropTransformation(context)})
                        .into(adLogo);
                View nativeAdView=NativeAdView.render(context,nativeAd, NativeAdView.Type.HEIGHT_300);
                // The view of an earlier ad is removed first, so nativeLayout holds only this one.
                nativeLayout.removeAllViews();
                nativeLayout.addView(nativeAdView);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }


        };
        nativeAd.setAdListener(adListener);
    }



    /**
     * Cuts the largest centered square from a bitmap and paints it as an anti-aliased circle of
     * the same size; it is applied to the ad icon.
     */
    public static class CircleCropTransformation extends BitmapTransformation {

        public CircleCropTransformation(Context context) {
            super(context);
        }

        /**
         * Returns null for a null source. Example: a 400x300 source gives size 300, x = 50 and y =
         * 0, so the middle 300x300 region is kept and drawn as a circle of radius 150.
         */
        private static Bitmap cropCircle(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

            // Reuses a same-size ARGB_8888 bitmap from the pool when one is available and
            // allocates one only when the pool has none.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // squared and result have the same size and origin, so the shader maps squared onto
            // result pixel for pixel inside the circle.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            // Only the circle is painted; pixels of result outside it are left as they were.
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are not used, so the output side is the shorter side of the
            // input.
            return cropCircle(pool, toTransform);
        }

        /**
         * Returns the class name, so every instance reports the same id; the class holds no
         * settings that would need to differ.
         */
        @Override
        public String getId() {
            return getClass().getName();
        }
    }

    /**
     * Converts imagePath to a content URI under this authority, which must match the authority
     * declared for the FileProvider, and limits the intent to one package.
     * FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open that URI. getUriForFile throws
     * IllegalArgumentException if the file lies outside the provider's configured paths.
     */
    public void shareToFacebook()
    {
        Uri photoUri = FileProvider.getUriForFile(SaveActivity.this,
                "com.lanmelor.glowindark.photoframe.provider", new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.facebook.katana");
        intent.putExtra(Intent.EXTRA_STREAM, photoUri);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share image File"));
    }

    /**
     * Same flow as shareToFacebook, with the Instagram package as the target.
     */
    public void shareToInstagram()
    {
        Uri photoUri = FileProvider.getUriForFile(SaveActivity.this,
                "com.lanmelor.glowindark.photoframe.provider", new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.instagram.android");
        intent.putExtra(Intent.EXTRA_STREAM, photoUri);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share image File"));
    }

    /**
     * Same flow as shareToFacebook, with the WhatsApp package as the target.
     */
    public void shareToWhatsApp()
    {
        Uri photoUri = FileProvider.getUriForFile(SaveActivity.this,
                "com.lanmelor.glowindark.photoframe.provider", new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_STREAM, photoUri);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share image File"));
    }

    /**
     * Leaves the package unset, so the chooser lists every app that accepts an image stream.
     */
    public void shareToAnyApp()
    {
        Uri photoUri = FileProvider.getUriForFile(SaveActivity.this,
                "com.lanmelor.glowindark.photoframe.provider", new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, photoUri);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share image File"));
    }






    /**
     * Opens MainActivity without calling super, so the back press does not finish this activity.
     */
    @Override
    public void onBackPressed()
    {
        Intent intent=new Intent(SaveActivity.this, MainActivity.class);
        startActivity(intent);

    }



    YoYo.YoYoString shakeAnimation;

    /**
     * Stops the infinite shake and releases the current ad before the activity is torn down; both
     * fields are assigned in onCreate.
     */
    @Override
    protected void onDestroy() {
        shakeAnimation.stop();
        nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, or the framework throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.save_activity);

        adLogo= findViewById(R.id.adlogo);
        animationLayout= findViewById(R.id.animationlayout);
        cancelButton= findViewById(R.id.canclebutton);
        adContainer= findViewById(R.id.nativeaddd);
        nativeAdLayout= findViewById(R.id.native1);
        // Runs after adLogo and animationLayout are found because onAdLoaded uses them, so those
        // lookups must stay above this call.
        loadNativeAd(nativeAdLayout,SaveActivity.this);

        // repeat(YoYo.INFINITE) loops the shake at 500 ms per cycle until onDestroy stops it.
        shakeAnimation = YoYo.with(Techniques.Shake)
                .duration(500)
                .repeat(YoYo.INFINITE)
                .playOn(animationLayout);

        facebookButton= findViewById(R.id.facebook);
        instaButton= findViewById(R.id.insta);
        whatsupButton= findViewById(R.id.whatsup);
        shareButton= findViewById(R.id.share);
        facebookLayout= findViewById(R.id.facebookll);
        installLayout= findViewById(R.id.install);
        whatsupLayout= findViewById(R.id.whatsupll);
        shareLayout= findViewById(R.id.sharell);

        mainImageView = findViewById(R.id.mainImageView);

        Intent intent = getIntent();


        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        // The extra holds a file path; decodeFile returns null if the file is missing or not an
        // image, and the image view then shows nothing.
        imagePath = intent.getStringExtra("uri");
        Log.e("path",imagePath);
        bitmap = BitmapFactory.decodeFile(imagePath);
        Log.e("bitmap",""+bitmap);
        mainImageView.setImageBitmap(bitmap);
        imageUri = Uri.parse(imagePath);

        // Hides the panel and banner, calls destroy() on the current ad, and requests a new one.
        // The banner reappears only when that new ad loads.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adContainer.setVisibility(View.GONE);
                nativeAd.destroy();
                animationLayout.setVisibility(View.GONE);
                loadNativeAd(nativeAdLayout,SaveActivity.this);
            }
        });



        // Tapping the shaking banner opens the ad container that the cancel button hides.
        animationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Returning false lets the button's own touch handling run as well. The share fires on
        // ACTION_UP only, so a gesture that ends in ACTION_CANCEL shares nothing, and the same
        // background is set on down and up.
        facebookButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        facebookButton.setBackgroundResource(R.drawable.fb);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (" + android.R.attr.x + ", " + android.R.attr.y + ")");
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        shareToFacebook();
                        facebookButton.setBackgroundResource(R.drawable.fb);
                        break;
                }
                return false;
            }
        });

        // Same touch handling as the Facebook button, sharing through shareToWhatsApp.
        whatsupButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        whatsupButton.setBackgroundResource(R.drawable.what);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (" + android.R.attr.x + ", " + android.R.attr.y + ")");
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        shareToWhatsApp();
                        whatsupButton.setBackgroundResource(R.drawable.what);
                        break;
                }
                return false;
            }
        });

        // Same touch handling as the Facebook button, sharing through shareToInstagram after the
        // background is reset.
        instaButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        instaButton.setBackgroundResource(R.drawable.insta);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (" + android.R.attr.x + ", " + android.R.attr.y + ")");
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        instaButton.setBackgroundResource(R.drawable.insta);
                        shareToInstagram();
                        break;
                }
                return false;
            }
        });

        // Same touch handling as the Facebook button, sharing through shareToAnyApp.
        shareButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        shareButton.setBackgroundResource(R.drawable.share);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (" + android.R.attr.x + ", " + android.R.attr.y + ")");
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        shareToAnyApp();
                        shareButton.setBackgroundResource(R.drawable.share);
                        break;
                }
                return false;
            }
        });




    }
}
