/*
 * Tests rules that span several classes. The lock slots written by the frame screen and the editor
 * on a completed rewarded ad must match what FrameAdapter and FrameAdapter2 read back. Failed
 * interstitial loads must stop after a fixed number of retries. SquareLayout must take the smaller
 * side, RecyclerItemClickListener must report taps and long presses only on rows, and every listed
 * effect must change a grey image. lock() binds a single row outside any layout so that any
 * position can be checked without scrolling.
 */
package com.lanmelor.glowindark.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {

    /**
     * Creates and binds a holder by hand; the parent only supplies the context for inflating the
     * row, so no layout pass or scroll position is involved.
     */
    static int lock(RecyclerView.Adapter adapter, RecyclerView parent, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.lock).getVisibility();
    }

    @Test
    public void frameUnlockStoresTheSlotThatFrameAdapterReads() throws Exception {
        frame frameScreen = Robolectric.buildActivity(frame.class).setup().get();
        RecyclerView list = frameScreen.findViewById(R.id.framelist);
        int count = frameScreen.iconDrawables.length;
        for (int position = 0; position < count; position++) {
            // Only the last 8 frames start locked: with 30 frames, positions 22 to 29 show the
            // lock.
            int expected = position >= count - 8 ? View.VISIBLE : View.GONE;
            assertEquals("position " + position, expected, lock(new FrameAdapter(frameScreen, frameScreen.iconDrawables), list, position));
        }
        // Unlocks from the last position downwards. Each check uses a newly built screen, so the
        // adapter reads the stored state rather than the old screen's memory. The positions
        // between count - 8 and the current one stay locked, so each completion unlocks only the
        // selected slot.
        for (int position = count - 1; position >= count - 8; position--) {
            frameScreen.selectedFrame = position;
            frameScreen.onRewardedVideoCompleted();
            frame next = Robolectric.buildActivity(frame.class).setup().get();
            assertEquals("position " + position, View.GONE, lock(new FrameAdapter(next, next.iconDrawables), list, position));
            for (int locked = count - 8; locked < position; locked++) {
                assertEquals("still " + locked, View.VISIBLE, lock(new FrameAdapter(next, next.iconDrawables), list, locked));
            }
        }
    }

    @Test
    public void backgroundUnlockStoresTheSlotThatFrameAdapter2Reads() throws Exception {
        editframe editor = Flow.editor();
        editor.findViewById(R.id.setbackground).performClick();
        RecyclerView list = editor.findViewById(R.id.editlist);
        int count = editor.thumbnailIds.length;
        for (int position = 0; position < count; position++) {
            // Only the last 5 backgrounds start locked; each is unlocked in turn by selecting it
            // and completing the ad.
            int expected = position >= count - 5 ? View.VISIBLE : View.GONE;
            assertEquals("position " + position, expected, lock(new FrameAdapter2(editor, editor.thumbnailIds), list, position));
        }
        for (int position = count - 5; position < count; position++) {
            editor.selectedThumb = position;
            editor.onRewardedAdCompleted();
            assertEquals("position " + position, View.GONE, lock(new FrameAdapter2(editor, editor.thumbnailIds), list, position));
        }
    }

    @Test
    @Config(shadows = {OfflineAds.Facebook.class, OfflineAds.Admob.class},
            instrumentedPackages = {"com.facebook.ads", "com.google.android.gms.ads"})
    public void offlineInterstitialsTryEachNetworkOnce() throws Exception {
        frame frameScreen = Robolectric.buildActivity(frame.class).setup().get();
        editframe editor = Flow.editor();
        OfflineAds.loads = 0;
        // Each chain makes two loads: the first fails, one further load follows, and that failure
        // starts none, so the count rises by exactly 2. failLast fails whichever load set its
        // listener last.
        frameScreen.loadFacebookAd(frameScreen);
        OfflineAds.failLast();
        OfflineAds.failLast();
        assertEquals(2, OfflineAds.loads);
        editor.loadAdMobInterstitial(editor, AdIds.admobInterstitialId);
        OfflineAds.failLast();
        OfflineAds.failLast();
        assertEquals(4, OfflineAds.loads);
    }

    @Test
    public void squareLayoutTakesTheSmallerSide() {
        SquareLayout square = new SquareLayout(Robolectric.buildActivity(Activity.class).setup().get());
        square.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Exact specs of 720 by 400 give a 400 by 400 square, the smaller side.
        assertEquals(400, square.getMeasuredWidth());
        assertEquals(400, square.getMeasuredHeight());
    }

    @Test
    public void itemClickListenerReportsTapsAndLongPressesOnRowsOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new EffectAdapter(activity, new int[]{R.drawable.image0, R.drawable.image1}));
        activity.setContentView(list);
        final List<String> calls = new ArrayList<>();
        list.addOnItemTouchListener(new RecyclerItemClickListener(activity, list, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                calls.add("click " + position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                calls.add("long " + position);
            }
        }));
        // Runs the first layout so the rows exist and have positions.
        shadowOf(Looper.getMainLooper()).idle();
        View second = list.getChildAt(1);
        // Vertical centre of the second row, so every event lands on position 1.
        float y = second.getTop() + second.getHeight() / 2f;
        Touch.tap(list, 20, y);
        Touch.send(list, MotionEvent.ACTION_DOWN, 20, y);
        // Holds 100 ms past the long-press timeout so the long press fires before the finger
        // lifts; the release adds no extra click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        Touch.send(list, MotionEvent.ACTION_UP, 20, y);
        // A tap 5 px above the list's bottom edge adds no call, as the expected list holds only
        // the two row events.
        Touch.tap(list, 20, list.getHeight() - 5);
        assertEquals(List.of("click 1", "long 1"), calls);
    }

    @Test
    public void everyListedEffectIsAWorkingLookupFilter() throws Exception {
        editframe editor = Flow.editor();
        // Checked first so that the subList below cannot throw on a short list.
        assertTrue(editframe.filterTypes.size() >= editor.imageIds.length);
        EnumSet<editframe.FilterType> listed = EnumSet.noneOf(editframe.FilterType.class);
        listed.addAll(editframe.filterTypes.subList(0, editor.imageIds.length));
        // The first imageIds.length entries must cover every FilterType, so each effect shown has
        // a filter.
        assertEquals(EnumSet.allOf(editframe.FilterType.class), listed);
        Bitmap grey = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.GRAY);
        for (editframe.FilterType type : listed) {
            jp.co.cyberagent.android.gpuimage.GPUImage gpuImage = new jp.co.cyberagent.android.gpuimage.GPUImage(editor);
            gpuImage.setImage(grey);
            gpuImage.setFilter(editframe.createFilter(editor, type));
            // Each filter runs on a fresh GPUImage over a 4 by 4 grey image and must change pixel
            // (1, 1); a filter that leaves grey unchanged fails with its name.
            assertNotEquals(type.name(), Color.GRAY, gpuImage.getBitmapWithFilterApplied().getPixel(1, 1));
        }
    }
}
