/*
 * Places a cropped photo behind a decorative frame: the photo arrives in onActivityResult, can be
 * dragged, pinch-zoomed and twisted with fingers through a shared Matrix, and a horizontal list
 * picks which frame and mask are shown. The last eight frames in the list stay locked until
 * FrontSettings records them as unlocked, which happens only in onRewardedVideoCompleted after the
 * user accepts the unlock dialog and a rewarded video plays. Done cuts the photo to the chosen
 * mask, leaves the results in the static photoBitmap and overlayBitmap, then either opens
 * editframe or returns to the caller. After each successful crop an interstitial is loaded from
 * one network, with a single fallback to the other.
 */
package com.lanmelor.glowindark.photoframe;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanmelor.diwali.photoframe.RewardItem;
import com.lanmelor.diwali.photoframe.RewardedVideoAd;
import com.lanmelor.diwali.photoframe.RewardedVideoAdListener;
import com.theartofdev.edmodo.cropper.CropImageView;

public class frame extends android.support.v7.app.AppCompatActivity implements RewardedVideoAdListener {

    ImageView mainImage, frameImage;
    /**
     * Last cropped photo as loaded from the cropper's Uri and shown in mainImage.
     */
    Bitmap userBitmap;
    MaskableFrameLayout maskLayout;
    RelativeLayout saveLayout;
    RecyclerView frameList;
    FrameAdapter frameAdapter;
    Button backButton, doneButton;
    /**
     * Outputs of Done, static so the next screen can read them: photoBitmap is the photo cut to
     * the mask, and overlayBitmap is the frame capture scaled to the same size.
     */
    public static Bitmap photoBitmap;
    public static Bitmap overlayBitmap;

    int frameWidth, frameHeight;
    /**
     * Index into frameDrawables and maskDrawables. It is set on every tap, including taps on a
     * locked frame, so a later completed video unlocks the frame that was tapped. selectedPosition
     * is the frame on screen: Done cuts the photo to its mask and hands it on.
     */
    int selectedFrame;
    int selectedPosition;

    private Matrix matrix = new Matrix();
    /**
     * Copy of matrix taken when a gesture starts; every move rebuilds matrix from it, so deltas
     * are measured from the start of the gesture and never add up.
     */
    private Matrix savedMatrix = new Matrix();
    /**
     * 0 means no gesture, 1 a one-finger drag and 2 a two-finger zoom; it is set on pointer down
     * and up and read on move.
     */
    private int touchMode = 0;
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    /**
     * Finger distance when the zoom began; the scale on each move is the current distance over
     * this one, so 100 then 150 pixels gives 1.5.
     */
    private float oldDistance = 1f;
    private float oldAngle = 0;
    private float newAngle = 0;
    /**
     * Non-null only between a second finger going down and any finger lifting, which is what
     * allows rotation with exactly two fingers.
     */
    private float[] pointerCoords = null;
    private Bitmap snapshot;

    // Rewarded Video
    private RewardedVideoAd rewardedAd;
    /**
     * Same object as this, kept for the ad loaders and toasts that need a Context.
     */
    Context context = this;

    /**
     * Straight-line distance between pointers 0 and 1, so the event must hold two pointers;
     * fingers at (0,0) and (30,40) are 50 apart.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Average of the two pointer positions, used as the zoom pivot; (0,0) and (30,40) give
     * (15,20).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, taken from atan2 and so within
     * -180 to 180; a 10 by 10 offset gives 45.
     */
    private float computeAngle(MotionEvent ev) {
        double delta_x = (ev.getX(0) - ev.getX(1));
        double delta_y = (ev.getY(0) - ev.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * The three arrays are parallel: a position in the icon list indexes frameDrawables and
     * maskDrawables directly, so all three must keep the same length and order, here 23 entries
     * each.
     */
    int[] frameDrawables = {
            R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4, R.drawable.frame5,
            R.drawable.frame6, R.drawable.frame7, R.drawable.frame8, R.drawable.frame9, R.drawable.frame10,
            R.drawable.frame11, R.drawable.frame12, R.drawable.frame13, R.drawable.frame14, R.drawable.frame15,
            R.drawable.frame16, R.drawable.frame17, R.drawable.frame18, R.drawable.frame19, R.drawable.frame20,
            R.drawable.frame21, R.drawable.frame22, R.drawable.frame23
    };
    int[] maskDrawables = {
            R.drawable.framemask1, R.drawable.framemask2, R.drawable.framemask3, R.drawable.framemask4, R.drawable.framemask5,
            R.drawable.framemask6, R.drawable.framemask7, R.drawable.framemask8, R.drawable.framemask9, R.drawable.framemask10,
            R.drawable.framemask11, R.drawable.framemask12, R.drawable.framemask13, R.drawable.framemask14, R.drawable.framemask15,
            R.drawable.framemask16, R.drawable.framemask17, R.drawable.framemask18, R.drawable.framemask19, R.drawable.framemask20,
            R.drawable.framemask21,R.drawable.framemask22, R.drawable.framemask23
    };
    int[] iconDrawables = {
            R.drawable.iconframe1, R.drawable.iconframe2, R.drawable.iconframe3, R.drawable.iconframe4, R.drawable.iconframe5,
            R.drawable.iconframe6, R.drawable.iconframe7, R.drawable.iconframe8, R.drawable.iconframe9, R.drawable.iconframe10,
            R.drawable.iconframe11, R.drawable.iconframe12, R.drawable.iconframe13, R.drawable.iconframe14, R.drawable.iconframe15,
            R.drawable.iconframe16, R.drawable.iconframe17, R.drawable.iconframe18, R.drawable.iconframe19, R.drawable.iconframe20,
            R.drawable.iconframe21,R.drawable.iconframe22, R.drawable.iconframe23
    };


    /**
     * Writes one debug line per event, such as "event ACTION_POINTER_DOWN(pid 1)[#0(pid
     * 0)=120,340;#1(pid 1)=300,410]". The action code indexes the name table, and for pointer down
     * or up the bits above the code, shifted by ACTION_POINTER_ID_SHIFT, give the index of the
     * pointer that changed.
     */
    private void logTouchEvent(MotionEvent ev) {
        String[] touchEvents = new String[]{
                "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE",
                "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"
        };
        StringBuilder sb = new StringBuilder();
        int action = ev.getAction();
        int actionCode = action & MotionEvent.ACTION_MASK;
        sb.append("event ACTION_").append(touchEvents[actionCode]);
        if (actionCode == MotionEvent.ACTION_POINTER_DOWN ||
                actionCode == MotionEvent.ACTION_POINTER_UP) {
            sb.append("(pid ").append(
                    action >> MotionEvent.ACTION_POINTER_ID_SHIFT);
            sb.append(")");
        }
        sb.append("[");
        for (int i = 0; i < ev.getPointerCount(); i++) {
            sb.append("#").append(i);
            sb.append("(pid ").append(ev.getPointerId(i));
            sb.append(")=").append((int) ev.getX(i));
            sb.append(",").append((int) ev.getY(i));
            if (i + 1 < ev.getPointerCount())
                sb.append(";");
        }
        sb.append("]");
        Log.d("here", sb.toString());
    }


    /**
     * Yes only requests a rewarded video; the frame unlocks later, and only if
     * onRewardedVideoCompleted runs. No or a cancel leaves the frame locked and the current frame
     * on screen.
     */
    private void showUnlockDialog() {
        android.support.v7.app.AlertDialog.Builder alertdialogbuilder = new android.support.v7.app.AlertDialog.Builder(this);
        alertdialogbuilder.setMessage("Watch video to unlock frame");
        alertdialogbuilder.setCancelable(true);
        alertdialogbuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showRewardedAd();
            }
        });
        alertdialogbuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();

            }
        });
        alertdialogbuilder.create().show();
    }

    /**
     * Starts a fresh load on each request; the video is shown from onRewardedVideoAdLoaded once
     * the load finishes, not here.
     */
    private void showRewardedAd() {


         rewardedAd.loadAd(AdIds.admobRewardedId,
                 new com.google.android.gms.ads.AdRequest.Builder().build());

    }

    /**
     * Resizes to exactly toWidth by toHeight with separate x and y factors, so the aspect ratio is
     * not kept; note that height comes before width. A 1000x500 bitmap asked for 700x700 scales x
     * by 0.7 and y by 1.4. Filtering is off, so pixels are sampled without smoothing.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int toHeight, int toWidth) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
// RESIZE THE BIT MAP
        matrix.postScale(((float) toWidth) / width, ((float) toHeight) / height);
        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, width, height, matrix, false);

        return resizedBitmap;
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Unlocks the frame at selectedFrame, the last one tapped. The offset from the end picks
        // the FrontSettings setter, matching the getters in onItemClick: max-1 to max-5 map to
        // Front5 down to Front1, max-6 to Front6, max-7 to Front7 and max-8 to Front5Alt, so with
        // 23 masks position 15 sets Front5Alt. maskDrawables.length equals iconDrawables.length,
        // so the offsets line up with the list.
        int max = maskDrawables.length;
        if (selectedFrame == max - 1) {
            FrontSettings.setFront5(frame.this, 1);
            frameImage.setImageResource(frameDrawables[selectedFrame]);
            maskLayout.setMask(maskDrawables[selectedFrame]);

        } else if (selectedFrame == max - 2) {
            FrontSettings.setFront4(frame.this, 1);
            frameImage.setImageResource(frameDrawables[selectedFrame]);
            maskLayout.setMask(maskDrawables[selectedFrame]);

        } else if (selectedFrame == max - 3) {
            FrontSettings.setFront3(frame.this, 1);
            frameImage.setImageResource(frameDrawables[selectedFrame]);
            maskLayout.setMask(maskDrawables[selectedFrame]);

        } else if (selectedFrame == max - 4) {
            FrontSettings.setFront2(frame.this, 1);
            frameImage.setImageResource(frameDrawables[selectedFrame]);
            maskLayout.setMask(maskDrawables[selectedFrame]);
        } else if (selectedFrame == max - 5) {
            FrontSettings.setFront1(frame.this, 1);
            frameImage.setImageResource(frameDrawables[selectedFrame]);
            maskLayout.setMask(maskDrawables[selectedFrame]);
        }
        else if (selectedFrame == max - 6) {
            FrontSettings.setFront6(frame.this, 1);
            frameImage.setImageResource(frameDrawables[selectedFrame]);
            maskLayout.setMask(maskDrawables[selectedFrame]);
        }
        else if (selectedFrame == max - 7) {
            FrontSettings.setFront7(frame.this, 1);
            frameImage.setImageResource(frameDrawables[selectedFrame]);
            maskLayout.setMask(maskDrawables[selectedFrame]);
        }
        else if (selectedFrame == max - 8) {
            FrontSettings.setFront5Alt(frame.this, 1);
            frameImage.setImageResource(frameDrawables[selectedFrame]);
            maskLayout.setMask(maskDrawables[selectedFrame]);
        }
        // Runs for every selectedFrame, so Done uses the tapped frame, and the adapter redraws so
        // the unlocked frame's lock icon can update.
        selectedPosition = selectedFrame;
        frameAdapter.notifyDataSetChanged();
    }

    /**
     * Must run after setContentView, since every lookup searches the inflated layout.
     */
    void bindViews() {
        backButton = findViewById(R.id.backbuttoon);
        doneButton = findViewById(R.id.donebutton);
        mainImage = findViewById(R.id.mainimages);
        frameImage = findViewById(R.id.mainframe1);
        frameList = findViewById(R.id.framelist);
        saveLayout = findViewById(R.id.saveimages);
        frameWidth = frameImage.getWidth();
        frameHeight = frameImage.getHeight();


        maskLayout = findViewById(R.id.frm_mask_animated);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the cropper's request code is handled; for it, results other than RESULT_OK and the
        // cropper's error code do nothing.
        if (requestCode == com.theartofdev.edmodo.cropper.d.REQUEST_CODE) {
            com.theartofdev.edmodo.cropper.d.b result = com.theartofdev.edmodo.cropper.d.a(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.b();
                // If loading the bitmap throws, mainImage keeps its previous content, no
                // interstitial loads, and the failure toast shows instead of the success one.
                try {
                    userBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);


                    mainImage.setImageBitmap(userBitmap);
                    // Each successful crop starts the interstitial chain, beginning with Facebook.
                    loadFacebookAd(context);
                } catch (Exception e) {
                    Toast.makeText(this, "Cropping failed: " + e, Toast.LENGTH_LONG).show();
                    return;
                }

                Toast.makeText(this, "Cropping successful, Sample: " + result.h(), Toast.LENGTH_LONG).show();
            } else if (resultCode == com.theartofdev.edmodo.cropper.d.ERROR_RESULT_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.c(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Set just before one network's failed interstitial starts the other's load, so that this
     * fallback load falls back no further.
     */
    boolean interstitialFallback;

    /**
     * Loads a Facebook interstitial with the trimmed facebookAdId. The two-argument callback
     * starts loadAdmobAd, whose onAdFailedToLoad calls back into this method, so each loader falls
     * back to the other once. Exceptions during setup are swallowed.
     */
    public void loadFacebookAd(final Context context) {
        // The flag is read once and cleared at once, so it marks only this load, and the callbacks
        // use the captured copy. Trace: a crop calls here with false; a Facebook error sets the
        // flag and calls loadAdmobAd, which reads true; if AdMob also fails, its fallback copy is
        // true and the chain stops after two loads.
        final boolean fallback = interstitialFallback;
        interstitialFallback = false;
        try {
            String fbInterstitialId = AdIds.facebookAdId.trim();
            final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, fbInterstitialId);
            interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // A loaded interstitial is shown at once, over whatever the activity is
                    // showing.
                    interstitialAd.show();
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    if (!fallback) {
                        interstitialFallback = true;
                        loadAdmobAd(context, AdIds.admobInterstitialId);
                    }
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

                }
            });
            interstitialAd.loadAd();
        } catch (Exception e) {

        }
    }

    /**
     * AdMob interstitial for the given unit id. Its onAdFailedToLoad hands back to loadFacebookAd
     * unless this load is itself the fallback, and exceptions during setup are swallowed.
     */
    public void loadAdmobAd(final Context context, String admobInterstitialId) {
        // Same capture-and-clear as loadFacebookAd: the value set just before this call decides
        // whether a failure here may hand back.
        final boolean fallback = interstitialFallback;
        interstitialFallback = false;
        try {
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();

            // A new interstitial object is built on every call, so each load has its own listener.
            final com.google.android.gms.ads.InterstitialAd interstitialAdmobAd = new com.google.android.gms.ads.InterstitialAd(context);
            interstitialAdmobAd.setAdUnitId(admobInterstitialId);
            interstitialAdmobAd.loadAd(adRequest);

            interstitialAdmobAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitialAdmobAd.show();
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    if (!fallback) {
                        interstitialFallback = true;
                        loadFacebookAd(context);
                    }
                }
            });

        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which Android requires for
        // window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_frame);


        // The activity is the rewarded listener, so the onRewarded callbacks at the end of this
        // class drive the unlock flow.
        rewardedAd = com.google.android.gms.ads.MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(this);

        bindViews();
        com.theartofdev.edmodo.cropper.d.a().a(CropImageView.c.ON).a("My Crop").a(CropImageView.b.RECTANGLE).a(700, 700).a(frame.this);
        // Fixed size lets the list skip re-measuring itself when the adapter contents change; the
        // layout is a single horizontal row.
        frameList.setHasFixedSize(true);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(frame.this, LinearLayoutManager.HORIZONTAL, false);
        frameList.setLayoutManager(layoutManager);
        frameList.setItemAnimator(new DefaultItemAnimator());
        frameAdapter = new FrameAdapter(frame.this,
                iconDrawables);
        frameList.setAdapter(frameAdapter);
        // Frame 0 is shown first, matching the default selectedPosition of 0, so Done works without
        // any tap.
        frameImage.setImageResource(frameDrawables[0]);
        maskLayout.setMask(maskDrawables[0]);
        // Taps go through RecyclerItemClickListener; the position it reports is the index into all
        // three drawable arrays.
        frameList.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), frameList,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Stored before the lock check so that an unlock dialog and its video
                        // apply to this frame; selectedPosition only moves when a frame is
                        // actually shown.
                        selectedFrame = position;
                        // Only the last eight positions can be locked; each reads its own
                        // FrontSettings getter, and 0 means locked. With 23 icons, 22 reads
                        // getFront5, 18 reads getFront1, 17 getFront6, 16 getFront7 and 15
                        // getFront5Alt, while 0 to 14 always show.
                        int max = iconDrawables.length;
                        if (position == max - 1) {
                            if (FrontSettings.getFront5(frame.this) == 0) {
                                showUnlockDialog();
                            } else {
                                frameImage.setImageResource(frameDrawables[position]);
                                maskLayout.setMask(maskDrawables[position]);
                                selectedPosition = position;
                            }
                        } else if (position == max - 2) {
                            if (FrontSettings.getFront4(frame.this) == 0) {
                                showUnlockDialog();
                            } else {
                                frameImage.setImageResource(frameDrawables[position]);
                                maskLayout.setMask(maskDrawables[position]);
                                selectedPosition = position;
                            }
                        } else if (position == max - 3) {
                            if (FrontSettings.getFront3(frame.this) == 0) {
                                showUnlockDialog();
                            } else {
                                frameImage.setImageResource(frameDrawables[position]);
                                maskLayout.setMask(maskDrawables[position]);
                                selectedPosition = position;
                            }
                        } else if (position == max - 4) {
                            if (FrontSettings.getFront2(frame.this) == 0) {
                                showUnlockDialog();
                            } else {
                                frameImage.setImageResource(frameDrawables[position]);
                                maskLayout.setMask(maskDrawables[position]);
                                selectedPosition = position;
                            }
                        } else if (position == max - 5) {
                            if (FrontSettings.getFront1(frame.this) == 0) {
                                showUnlockDialog();
                            } else {
                                frameImage.setImageResource(frameDrawables[position]);
                                maskLayout.setMask(maskDrawables[position]);
                                selectedPosition = position;
                            }
                        }
                        else if (position == max - 6) {
                            if (FrontSettings.getFront6(frame.this) == 0) {
                                showUnlockDialog();
                            } else {
                                frameImage.setImageResource(frameDrawables[position]);
                                maskLayout.setMask(maskDrawables[position]);
                                selectedPosition = position;
                            }
                        }
                        else if (position == max - 7) {
                            if (FrontSettings.getFront7(frame.this) == 0) {
                                showUnlockDialog();
                            } else {
                                frameImage.setImageResource(frameDrawables[position]);
                                maskLayout.setMask(maskDrawables[position]);
                                selectedPosition = position;
                            }
                        }
                        else if (position == max - 8) {
                            if (FrontSettings.getFront5Alt(frame.this) == 0) {
                                showUnlockDialog();
                            } else {
                                frameImage.setImageResource(frameDrawables[position]);
                                maskLayout.setMask(maskDrawables[position]);
                                selectedPosition = position;
                            }
                        } else {
                            frameImage.setImageResource(frameDrawables[position]);
                            maskLayout.setMask(maskDrawables[position]);
                            selectedPosition = position;
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the masked photo layout and the frame image as drawn on screen and
                // scales the frame capture to the layout's pixel size; applyMask then rescales
                // both to the mask resource and fills the static bitmaps.
                photoBitmap = null;
                maskLayout.setDrawingCacheEnabled(true);
                maskLayout.buildDrawingCache();
                Bitmap bitmap = maskLayout.getDrawingCache();
                frameImage.setDrawingCacheEnabled(true);
                frameImage.buildDrawingCache();
                Bitmap overlay = frameImage.getDrawingCache();
                int h = bitmap.getHeight();
                int w = bitmap.getWidth();
                overlay = scaleBitmap(overlay, h, w);
                applyMask(bitmap, overlay);
                // MainActivity.launchEditor works as a one-shot switch: when it is 1 it is reset
                // to 0 and editframe starts with this activity left open; otherwise the position
                // goes back to the caller as a result and this activity finishes. Both paths send
                // selectedPosition under the key "postion", which readers must spell the same way.
                if (MainActivity.launchEditor == 1) {
                    MainActivity.launchEditor = 0;
                    Intent intent = new Intent(frame.this, editframe.class);
                    intent.putExtra("postion", selectedPosition);
                    startActivity(intent);
                } else {
                    Intent intent = getIntent();
                    intent.putExtra("postion", selectedPosition);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
        // Gesture handler for the photo; it rewrites the image matrix on every event.
        mainImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ImageView imageView = (ImageView) v;
                logTouchEvent(event);
                // Handle touch events here...
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    // One finger down starts a drag from the current matrix and clears any
                    // two-finger state.
                    case MotionEvent.ACTION_DOWN: {
                        savedMatrix.set(matrix);
                        startPoint.set(event.getX(), event.getY());
                        touchMode = 1;
                        pointerCoords = null;
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        // Zoom starts only if the fingers are more than 10 pixels apart, which
                        // keeps the later division by oldDistance away from tiny values; the
                        // rotation baseline is recorded either way.
                        oldDistance = spacing(event);
                        if (oldDistance > 10f) {
                            savedMatrix.set(matrix);
                            midPoint(midPoint, event);
                            touchMode = 2;
                        }
                        pointerCoords = new float[4];
                        pointerCoords[0] = event.getX(0);
                        pointerCoords[1] = event.getX(1);
                        pointerCoords[2] = event.getY(0);
                        pointerCoords[3] = event.getY(1);
                        oldAngle = computeAngle(event);
                        break;
                    }
                    // Lifting any finger ends the gesture; a finger still down does nothing until
                    // a new first touch restarts a drag.
                    case MotionEvent.ACTION_POINTER_UP:
                    case MotionEvent.ACTION_UP: {
                        touchMode = 0;
                        pointerCoords = null;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Drag translates the saved matrix by the total offset from the first
                        // touch: starting at (100,100) and now at (130,90) moves it by (30,-10).
                        if (touchMode == 1) {
                            matrix.set(savedMatrix);
                            float dx = event.getX() - startPoint.x;
                            float dy = event.getY() - startPoint.y;
                            matrix.postTranslate(dx, dy);
                        } else if (touchMode == 2) {
                            float newDistance = spacing(event);
                            // When the fingers are 10 pixels apart or less, the scale step is
                            // skipped and matrix keeps its last value.
                            if (newDistance > 10f) {
                                matrix.set(savedMatrix);
                                float scale = (newDistance / oldDistance);
                                matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            }
                            // Rotation turns by the angle change since the second finger went
                            // down, measured between pointers 0 and 1 even when a third finger is
                            // down.
                            if ((pointerCoords != null && event.getPointerCount() == 2) ||
                                    (event.getPointerCount() == 3)) {
                                newAngle = computeAngle(event);
                                float delta_angle = newAngle - oldAngle;

                                // The pivot is the point at the view's half size mapped through
                                // the whole matrix, so the image turns about the same point again
                                // once it is rotated. Unrotated, with tx 20, ty 30, sx 1.5 and a
                                // 400x600 view, the pivot is (320, 480).
                                float[] values = new float[9];
                                matrix.getValues(values);
                                float tx = values[Matrix.MTRANS_X];
                                float ty = values[Matrix.MTRANS_Y];
                                float sx = values[Matrix.MSCALE_X];
                                float w = imageView.getWidth() / 2;
                                float h = imageView.getHeight() / 2;
                                float px = (w * sx) + (h * values[Matrix.MSKEW_X]);
                                float py = (w * values[Matrix.MSKEW_Y]) + (h * values[Matrix.MSCALE_Y]);
                                matrix.postRotate(delta_angle, tx + px, ty + py);

                            }
                        }

                        break;
                    }
                }
                // Applied after every action, including up and pointer down, so the view always
                // shows the current matrix.
                imageView.setImageMatrix(matrix);

                // Create snapped bitmap
                snapshot = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.RGB_565);
                Canvas snapCanvas = new Canvas(snapshot);
                imageView.draw(snapCanvas);

                // Consuming every event keeps the move and up events of the gesture coming to this
                // listener.
                return true;

            }

        });
    }

    /**
     * Keeps srcMaskImage only where the mask resource for selectedPosition is opaque, at that
     * resource's pixel size, and stores the result in photoBitmap. overlayBitmap receives the
     * second argument scaled to the same size. selectedPosition must be a valid index into
     * maskDrawables.
     */
    void applyMask(Bitmap srcMaskImage, Bitmap overlay) {
        // Decoded fresh on each call at its resource pixel size, which sets the size of both
        // outputs.
        final Bitmap maskBitmap = BitmapFactory.decodeResource(getResources(), maskDrawables[selectedPosition]);
        int h = maskBitmap.getHeight();
        int w = maskBitmap.getWidth();

        // Both inputs are stretched to the mask's width and height, so their aspect ratios are not
        // kept unless they already match.
        srcMaskImage = scaleBitmap(srcMaskImage, h, w);
        overlayBitmap = null;
        overlayBitmap = scaleBitmap(overlay, h, w);

        // ARGB_8888 holds the transparency that the mask cut produces.
        final Bitmap result = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);

        final Paint paintImg = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the photo drawn first and multiplies its alpha by the mask's: mask alpha 0
        // leaves a transparent pixel, 255 keeps the photo pixel, and 128 keeps it at half opacity.
        paintImg.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(srcMaskImage, 0, 0, null);
        canvas.drawBitmap(maskBitmap, 0, 0, paintImg);
        paintImg.setXfermode(null);

        photoBitmap = result;

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Shown on every close of the video, whether or not it played to the end.
        Toast.makeText(context, "Watch full video to unlock Frame", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Shows the video as soon as the load that showRewardedAd started completes.
        if (rewardedAd.isLoaded()) {
            rewardedAd.show();
        }
    }
}
