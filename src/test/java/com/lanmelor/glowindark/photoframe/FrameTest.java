/*
 * Robolectric tests, run with native graphics, drive the frame screen: cropping a picked photo,
 * moving it by touch, picking free and locked frames from the list, unlocking one through a
 * rewarded video, and pressing done. Results are checked by reading back the bitmaps that views
 * show and sampling pixels, so the checks compare colours rather than resource ids. Static state
 * is shared across tests: MainActivity.launchEditor and frame.photoBitmap / frame.overlayBitmap.
 * The tests show that after a done that opens the editor, launchEditor reads 0, and with it at 0,
 * done returns a result and finishes instead.
 */
package com.lanmelor.glowindark.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameTest {

    /**
     * Throws ClassCastException if the view holds a drawable other than a BitmapDrawable, and
     * NullPointerException if it holds none, so call it only after a picture has been set.
     */
    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Loose thresholds: (230, 20, 10) counts as red, while white (255, 255, 255) fails on green
     * and pure blue fails on red.
     */
    static boolean isRed(int color) {
        return Color.red(color) > 200 && Color.green(color) < 60 && Color.blue(color) < 60;
    }

    /** The overlay shows the frame drawable: its border colour. */
    static int border(Activity activity, int drawable) {
        // Returns a colour, not an id, so comparing it with the overlay's pixel at the same point
        // tells frames apart only where their borders differ at (2, 2).
        return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(2, 2);
    }

    @Test
    public void cropShowsThePickedPhotoCropped() throws Exception {
        // The helper returns a screen whose picked photo has already been cropped; the checks
        // expect a 700 by 700 result that is red at x = 100 and blue at x = 600, both halves
        // surviving the crop.
        frame frameScreen = Flow.framed();
        Bitmap photo = shown((ImageView) frameScreen.findViewById(R.id.mainimages));
        assertEquals(700, photo.getWidth());
        assertEquals(700, photo.getHeight());
        assertTrue(isRed(photo.getPixel(100, 350)));
        assertTrue(Color.blue(photo.getPixel(600, 350)) > 200);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cropping successful"));
        Screens.shot(frameScreen, "frame");
    }

    @Test
    public void cropErrorToastsAndCancelLeavesTheScreen() throws Exception {
        // A text file handed back as the crop result gives the decoder nothing it can read, which
        // drives the failure branch.
        File notAnImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        try (FileWriter writer = new FileWriter(notAnImage)) {
            writer.write("no picture");
        }
        frame frameScreen = Robolectric.buildActivity(frame.class).setup().get();
        Flow.crop(frameScreen, Activity.RESULT_OK, Uri.fromFile(notAnImage));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cropping failed"));

        // Clears the failure toast so the null check below sees only what the cancel produces.
        ShadowToast.reset();
        // A fresh screen, so the empty ImageView proves that cancelling sets no picture.
        frame other = Robolectric.buildActivity(frame.class).setup().get();
        Flow.crop(other, Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getLatestToast());
        assertNull(((ImageView) other.findViewById(R.id.mainimages)).getDrawable());
    }

    @Test
    public void photoFollowsDragPinchAndTwist() throws Exception {
        ImageView photo = Flow.framed().findViewById(R.id.mainimages);
        float[] m = new float[9];
        // One-finger drag from (100, 100) to (130, 90) must translate by (30, -10), which lands in
        // matrix slots 2 and 5 (translate x and y).
        Touch.send(photo, MotionEvent.ACTION_DOWN, 100, 100);
        Touch.send(photo, MotionEvent.ACTION_MOVE, 130, 90);
        photo.getImageMatrix().getValues(m);
        assertEquals(30, m[2], 0.01);
        assertEquals(-10, m[5], 0.01);
        Touch.send(photo, MotionEvent.ACTION_UP, 130, 90);

        Touch.send(photo, MotionEvent.ACTION_DOWN, 100, 150);
        // The pointer index is packed into the action's upper bits; index 1 marks the second
        // finger going down.
        Touch.send(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 150, 200, 150);
        // The fingers start 100 px apart (100 to 200) and move to 200 px apart (50 to 250), so the
        // scale is 200 / 100 = 2 in slot 0.
        Touch.send(photo, MotionEvent.ACTION_MOVE, 50, 150, 250, 150);
        photo.getImageMatrix().getValues(m);
        assertEquals(2, m[0], 0.01);

        // The fingers are again 100 px apart but now vertical, so the scale ratio is back to 1 and
        // the twist is 90 degrees: cos 90 = 0 in slot 0 and |sin 90| = 1 in slot 1. Getting 0
        // rather than 2 here shows that each move is measured from the state at pointer-down, not
        // stacked on the previous move.
        Touch.send(photo, MotionEvent.ACTION_MOVE, 150, 100, 150, 200);
        photo.getImageMatrix().getValues(m);
        assertEquals(0, m[0], 0.01);
        assertEquals(1, Math.abs(m[1]), 0.01);

        Touch.send(photo, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 100, 150, 200);
        Touch.send(photo, MotionEvent.ACTION_UP, 150, 100);
        // Both points use the same integer halving, so rounding on an odd size cancels out in the
        // comparison.
        float[] centre = {photo.getWidth() / 2, photo.getHeight() / 2};
        photo.getImageMatrix().mapPoints(centre);
        Touch.send(photo, MotionEvent.ACTION_DOWN, 100, 150);
        Touch.send(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 150, 200, 150);
        Touch.send(photo, MotionEvent.ACTION_MOVE, 150, 100, 150, 200);
        float[] turned = {photo.getWidth() / 2, photo.getHeight() / 2};
        photo.getImageMatrix().mapPoints(turned);
        // A second 90-degree twist must leave the view centre's mapped point within half a pixel
        // of where it was, so the photo turns about its own centre.
        assertEquals(centre[0], turned[0], 0.5);
        assertEquals(centre[1], turned[1], 0.5);
    }

    @Test
    public void freeFrameChangesOverlayLockedFrameAsksForVideo() throws Exception {
        frame frameScreen = Flow.framed();
        ImageView overlay = frameScreen.findViewById(R.id.mainframe1);
        RecyclerView list = frameScreen.findViewById(R.id.framelist);
        Touch.tapItem(list, 3);
        // Item positions map to drawables one higher: position 3 shows frame4, as 20 shows frame21
        // and 2 shows frame3 below.
        assertEquals(border(frameScreen, R.drawable.frame4), shown(overlay).getPixel(2, 2));
        View masked = frameScreen.findViewById(R.id.frm_mask_animated);
        // The masked view is drawn offscreen so its pixels can be read: the corner at (5, 5) must
        // be transparent and the centre must show the red photo, so the mask cuts the photo to the
        // frame's opening.
        Bitmap drawn = Bitmap.createBitmap(masked.getWidth(), masked.getHeight(), Bitmap.Config.ARGB_8888);
        masked.draw(new Canvas(drawn));
        assertEquals(0, Color.alpha(drawn.getPixel(5, 5)));
        assertTrue(isRed(drawn.getPixel(150, 150)));
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.lock).getVisibility());

        // Position 22 is locked: the tap shows the lock and the unlock dialog, and the overlay
        // keeps the previous frame.
        Touch.tapItem(list, 22);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(22).itemView.findViewById(R.id.lock).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Watch video to unlock frame", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(border(frameScreen, R.drawable.frame4), shown(overlay).getPixel(2, 2));
    }

    @Test
    public void onlyACompletedVideoUnlocksTheFrame() throws Exception {
        frame frameScreen = Flow.framed();
        ImageView overlay = frameScreen.findViewById(R.id.mainframe1);
        RecyclerView list = frameScreen.findViewById(R.id.framelist);
        Touch.tapItem(list, 20);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The first tap is dismissed with the negative button; the second accepts, and idling the
        // main looper runs whatever the accept posted before the checks.
        Touch.tapItem(list, 20);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting alone unlocks nothing: the stored value stays 0 and the overlay stays on
        // frame1.
        assertEquals(0, FrontSettings.getFront3(frameScreen));
        assertEquals(border(frameScreen, R.drawable.frame1), shown(overlay).getPixel(2, 2));
        frameScreen.findViewById(R.id.donebutton).performClick();
        // The locked pick was never applied, so done passes position 0.
        assertEquals(0, shadowOf(frameScreen).getNextStartedActivity().getIntExtra("postion", -1));

        // Completion is what unlocks the slot, stores 1 and switches the overlay to frame21.
        frameScreen.onRewardedVideoCompleted();
        assertEquals(1, FrontSettings.getFront3(frameScreen));
        assertEquals(border(frameScreen, R.drawable.frame21), shown(overlay).getPixel(2, 2));
        Touch.tapItem(list, 20);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(20).itemView.findViewById(R.id.lock).getVisibility());
        // The first done already opened the editor, so this one returns position 20 as a result
        // instead.
        frameScreen.findViewById(R.id.donebutton).performClick();
        assertEquals(20, shadowOf(frameScreen).getResultIntent().getIntExtra("postion", -1));
    }

    @Test
    public void doneCutsThePhotoToTheMaskAndOpensTheEditor() throws Exception {
        frame frameScreen = Flow.framed();
        Touch.tapItem((RecyclerView) frameScreen.findViewById(R.id.framelist), 2);
        frameScreen.findViewById(R.id.donebutton).performClick();
        // Done writes both static bitmaps: the photo is transparent outside the opening and red
        // inside, while the overlay has the frame3 border at the corner and is transparent at the
        // centre.
        assertEquals(0, Color.alpha(frame.photoBitmap.getPixel(5, 5)));
        assertTrue(isRed(frame.photoBitmap.getPixel(150, 150)));
        assertEquals(border(frameScreen, R.drawable.frame3), frame.overlayBitmap.getPixel(5, 5));
        assertEquals(0, Color.alpha(frame.overlayBitmap.getPixel(150, 150)));
        Intent next = shadowOf(frameScreen).getNextStartedActivity();
        assertEquals(editframe.class.getName(), next.getComponent().getClassName());
        // The extra key is spelled "postion" in the code under test and must match exactly.
        assertEquals(2, next.getIntExtra("postion", -1));
        assertEquals(0, MainActivity.launchEditor);
    }

    @Test
    public void doneFromTheEditorReturnsTheFrame() throws Exception {
        // Set explicitly so that done takes the return-result path regardless of earlier tests.
        MainActivity.launchEditor = 0;
        frame frameScreen = Robolectric.buildActivity(frame.class).setup().get();
        Flow.crop(frameScreen, Activity.RESULT_OK, Flow.picture(400, 400));
        Touch.tapItem((RecyclerView) frameScreen.findViewById(R.id.framelist), 5);
        frameScreen.findViewById(R.id.donebutton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(frameScreen).getResultCode());
        assertEquals(5, shadowOf(frameScreen).getResultIntent().getIntExtra("postion", -1));
        assertTrue(frameScreen.isFinishing());
    }
}
