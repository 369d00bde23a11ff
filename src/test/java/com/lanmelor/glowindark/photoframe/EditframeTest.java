/*
 * Robolectric tests that drive editframe through the app's real screens. Flow builds the editor
 * the way frame's Done opens it. The helpers here render frameLayout to a bitmap and sample pixel
 * (2,2) from resources or from the preview. Native graphics mode lets the tests compare real pixel
 * colours. Positions are measured from the picture's centre, where the first framed photo sits, so
 * offsets of 150 reach the corners of its 300 px square. Screens started for a result are built
 * from the recorded intent, and their result is handed back with receiveResult so the editor's
 * result handling runs.
 */
package com.lanmelor.glowindark.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.facebook.ads.NativeAd;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.j;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditframeTest {

    /**
     * Draws the whole frameLayout into a new ARGB_8888 bitmap of its laid-out size, so assertions
     * see the composed picture rather than one child; a zero width or height makes createBitmap
     * throw.
     */
    static Bitmap render(editframe editor) {
        View picture = editor.findViewById(R.id.frameLayout);
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Decodes the drawable at resource density and reads pixel (2,2), giving one colour to compare
     * with rendered or previewed pixels.
     */
    static int colour(editframe editor, int drawable) {
        return BitmapFactory.decodeResource(editor.getResources(), drawable).getPixel(2, 2);
    }

    /**
     * Reads the same (2,2) pixel from the bitmap behind imagesframe, which must hold a
     * BitmapDrawable or the cast fails; comparing it with colour shows which background the
     * preview holds.
     */
    static int preview(editframe editor) {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imagesframe)).getDrawable()).getBitmap().getPixel(2, 2);
    }

    /** Centre of the picture, where the first frame sticker sits, and its 300 px edge. */
    static float cx(editframe editor) {
        // Float division keeps the half pixel for odd sizes; callers cast back to int when
        // sampling.
        return editor.frameLayout.getWidth() / 2f;
    }

    static float cy(editframe editor) {
        return editor.frameLayout.getHeight() / 2f;
    }

    /**
     * Clicks the button and returns the next start-for-result that the shadow recorded, or null if
     * the click started nothing that way.
     */
    static ShadowActivity.IntentForResult started(editframe editor, int buttonId) {
        editor.findViewById(buttonId).performClick();
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    @Test
    public void editorShowsTheFramedPhotoOverTheFirstBackground() throws Exception {
        editframe editor = Flow.editor();
        Bitmap picture = render(editor);
        // The middle of the picture shows the photo, the frame border lies 145 px above it (just
        // inside the 150 px half-edge), and (1,1) shows the first background, img1.
        assertTrue(FrameTest.isRed(picture.getPixel((int) cx(editor), (int) cy(editor))));
        assertEquals(colour(editor, R.drawable.frame1), picture.getPixel((int) cx(editor), (int) cy(editor) - 145));
        assertEquals(colour(editor, R.drawable.img1), picture.getPixel(1, 1));
        assertEquals(0, editor.frameStickerView.f());
    }

    @Test
    public void galleryAddsASecondFramedPhoto() throws Exception {
        editframe editor = Flow.editor();
        // A tap at y 2 lands outside the centred photo, the same tap that leaves stickerIndex at
        // -1 in the effect test, before the gallery is opened.
        Touch.tap(editor.frameLayout, cx(editor), 2);
        ShadowActivity.IntentForResult request = started(editor, R.id.gallerybutton);
        // The merge request code makes the editor add the returned photo to the ones it already
        // has instead of starting over.
        assertEquals(editframe.FRAME_MERGE_REQUEST, request.requestCode);
        frame second = Robolectric.buildActivity(frame.class, request.intent).setup().get();
        // The second frame screen crops a 600x600 picture and picks list item 1, whose mask,
        // framemask2, ends up at index 1 of maskResIds.
        Flow.crop(second, Activity.RESULT_OK, Flow.picture(600, 600));
        Touch.tapItem((RecyclerView) second.findViewById(R.id.framelist), 1);
        second.findViewById(R.id.donebutton).performClick();
        // The frame screen's own result code and intent are passed on, so the editor reads exactly
        // what frame's Done produced.
        shadowOf(editor).receiveResult(request.intent, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        // Each per-photo list grows to two entries, and the new photo becomes the chosen one,
        // index 1.
        assertEquals(2, editor.sourceBitmaps.size());
        assertEquals(2, editor.overlayBitmaps.size());
        assertEquals(R.drawable.framemask2, (int) editor.maskResIds.get(1));
        assertEquals(1, editor.frameStickerView.f());
        assertEquals(1, editor.stickerIndex);
    }

    @Test
    public void backgroundTapShowsPreviewAndLockedOnesNeedACompletedVideo() throws Exception {
        editframe editor = Flow.editor();
        editor.findViewById(R.id.setbackground).performClick();
        RecyclerView list = editor.findViewById(R.id.editlist);
        // Position 5 previews img6 at once; position 18 shows its lock and opens a dialog instead.
        Touch.tapItem(list, 5);
        assertEquals(colour(editor, R.drawable.img6), preview(editor));
        Touch.tapItem(list, 18);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(18).itemView.findViewById(R.id.lock).getVisibility());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(colour(editor, R.drawable.img6), preview(editor));
        assertEquals(0, FrameSettings.getFrame5(editor));

        // Calling the completion callback directly stores 1 in frame5 and applies the pending
        // background, img20; after that the lock at position 18 is gone.
        editor.onRewardedAdCompleted();
        assertEquals(1, FrameSettings.getFrame5(editor));
        assertEquals(colour(editor, R.drawable.img20), preview(editor));
        Touch.tapItem(list, 18);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(18).itemView.findViewById(R.id.lock).getVisibility());
    }

    @Test
    public void effectFiltersTheSelectedPhotoOrAsksForASticker() throws Exception {
        editframe editor = Flow.editor();
        int x = (int) cx(editor), y = (int) cy(editor);
        int before = render(editor).getPixel(x, y);
        editor.findViewById(R.id.effectbuuton).performClick();
        RecyclerView list = editor.findViewById(R.id.editlist);
        assertEquals(73, list.getAdapter().getItemCount());
        // Item 1 changes the centre colour of the chosen photo but not the border 145 px above it,
        // so the effect touches only the photo.
        Touch.tapItem(list, 1);
        assertNotEquals(before, render(editor).getPixel(x, y));
        assertEquals(colour(editor, R.drawable.frame1), render(editor).getPixel(x, y - 145));

        // After the tap at y 2 nothing is chosen, so the next effect shows a toast instead; the
        // expected text keeps its leading space.
        Touch.tap(editor.frameLayout, x, 2);
        assertEquals(-1, editor.stickerIndex);
        Touch.tapItem(list, 2);
        assertEquals(" Click on sticker", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedStickerIsAdded() throws Exception {
        editframe editor = Flow.editor();
        ShadowActivity.IntentForResult request = started(editor, R.id.stickrbutton);
        assertEquals(1, request.requestCode);
        stickerlist picker = Robolectric.buildActivity(stickerlist.class, request.intent).setup().get();
        Touch.tapItem((RecyclerView) picker.findViewById(R.id.stickerlist), 2);
        assertTrue(picker.isFinishing());
        // No data intent is passed, because stickerlist leaves its choice in the static
        // stickerDrawable.
        shadowOf(editor).receiveResult(request.intent, shadowOf(picker).getResultCode(), null);
        assertTrue(editor.textStickerView.getCurrentSticker() instanceof com.xiaopo.flying.sticker.d);
    }

    @Test
    public void typedTextBecomesATextSticker() throws Exception {
        editframe editor = Flow.editor();
        ShadowActivity.IntentForResult request = started(editor, R.id.textbutton);
        assertEquals(editframe.TEXT_EDITOR_REQUEST, request.requestCode);
        stickertext typing = Robolectric.buildActivity(stickertext.class, request.intent).setup().get();
        ((EditText) typing.findViewById(R.id.textinput)).setText("Glow");
        typing.findViewById(R.id.textdone).performClick();
        // As with stickers, the typed result travels through the static textSticker, so the result
        // intent is null.
        shadowOf(editor).receiveResult(request.intent, shadowOf(typing).getResultCode(), null);
        assertEquals("Glow", ((j) editor.textStickerView.getCurrentSticker()).a());
    }

    @Test
    public void doubleTapEditsTheTextKeepingItsLook() throws Exception {
        editframe editor = Flow.editor();
        Shader shader = new LinearGradient(0, 0, 10, 0, Color.YELLOW, Color.CYAN, Shader.TileMode.MIRROR);
        // The sticker handed to textStickerView has yellow, monospace and a gradient shader, so
        // each can be checked after the edit.
        editor.textStickerView.e(new j("Glow", Color.YELLOW, Typeface.MONOSPACE, shader));
        // Two taps at the same point make the double tap that starts texteditor with
        // TEXT_EDIT_REQUEST.
        Touch.tap(editor.frameLayout, cx(editor), cy(editor));
        Touch.tap(editor.frameLayout, cx(editor), cy(editor));
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(editframe.TEXT_EDIT_REQUEST, request.requestCode);
        texteditor editing = Robolectric.buildActivity(texteditor.class, request.intent).setup().get();
        EditText input = editing.findViewById(R.id.textinput);
        // texteditor fills its field from editframe.stickerText, so the double tap must already
        // have stored the tapped sticker's text there.
        assertEquals("Glow", input.getText().toString());
        input.setText("Glowing");
        editing.findViewById(R.id.textdone).performClick();
        shadowOf(editor).receiveResult(request.intent, shadowOf(editing).getResultCode(), null);
        j edited = (j) editor.textStickerView.getCurrentSticker();
        assertEquals("Glowing", edited.a());
        // assertSame on the typeface and shader shows that the editor passes on the same objects,
        // not equal copies.
        assertEquals(Color.YELLOW, edited.c());
        assertSame(Typeface.MONOSPACE, edited.b());
        assertSame(shader, edited.d());
    }

    @Test
    public void stickerIconsDragDeleteFlipZoomAndEdit() throws Exception {
        editframe editor = Flow.editor();
        float x = cx(editor), y = cy(editor);
        int border = colour(editor, R.drawable.frame1);
        // Dragging the photo down 20 px moves its border too: the border that sat 145 px above the
        // old centre is now 125 px above it.
        Touch.send(editor.frameLayout, MotionEvent.ACTION_DOWN, x, y);
        Touch.send(editor.frameLayout, MotionEvent.ACTION_MOVE, x, y + 20);
        Touch.send(editor.frameLayout, MotionEvent.ACTION_UP, x, y + 20);
        assertEquals(border, render(editor).getPixel((int) x, (int) y - 125));
        // From here on, y follows the photo's new centre.
        y += 20;

        // The bottom-right corner, 150 px right of and below the centre, is tapped and dragged
        // halfway in to (75, 75); the border then sits 72 px above the centre, which matches 145
        // halved.
        Touch.tap(editor.frameLayout, x + 150, y + 150);
        Touch.send(editor.frameLayout, MotionEvent.ACTION_DOWN, x + 150, y + 150);
        Touch.send(editor.frameLayout, MotionEvent.ACTION_MOVE, x + 75, y + 75);
        Touch.send(editor.frameLayout, MotionEvent.ACTION_UP, x + 75, y + 75);
        assertEquals(border, render(editor).getPixel((int) x, (int) y - 72));
        assertEquals(0, editor.stickerIndex);

        // A tap on the top-right corner of the shrunken photo, now 75 px out, leaves stickerIndex
        // at 0.
        Touch.tap(editor.frameLayout, x + 75, y - 75);
        assertEquals(0, StickerView.a_4);
        assertEquals(0, editor.stickerIndex);

        // The bottom-left corner swaps the button bar for the opacity bar.
        Touch.tap(editor.frameLayout, x - 75, y + 75);
        assertEquals(View.VISIBLE, editor.seekBarLayout.getVisibility());
        assertEquals(View.GONE, editor.buttonLayout.getVisibility());

        ShadowActivity.IntentForResult gallery = started(editor, R.id.gallerybutton);
        // A result with only a position extra of 4 adds a second photo; tapping the centre then
        // chooses it, index 1.
        shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("postion", 4));
        Touch.tap(editor.frameLayout, x, y);
        assertEquals(1, editor.stickerIndex);
        // The top-left corner of the chosen photo deletes it: one photo remains with framemask1,
        // and frameStickerView.f() reads -1.
        Touch.tap(editor.frameLayout, x - 150, y - 150);
        assertEquals(1, editor.sourceBitmaps.size());
        assertEquals(1, editor.overlayBitmaps.size());
        assertEquals(R.drawable.framemask1, (int) editor.maskResIds.get(0));
        assertEquals(-1, editor.frameStickerView.f());
    }

    @Test
    public void opacityBarSetsTheChosenStickersAlpha() throws Exception {
        editframe editor = Flow.editor();
        float x = cx(editor), y = cy(editor);
        Touch.tap(editor.frameLayout, x, y);
        // Choosing the photo and then tapping its bottom-left corner brings up the opacity bar
        // that the progress change acts on.
        Touch.tap(editor.frameLayout, x - 150, y + 150);
        editor.opacitySeekBar.setProgress(100);
        // The centre's red falls below 200 once the progress is set, so the chosen photo's alpha
        // changed.
        assertTrue(Color.red(render(editor).getPixel((int) x, (int) y)) < 200);
        // back1 closes the opacity bar and back closes the effect list, and each brings the button
        // bar back.
        editor.findViewById(R.id.back1).performClick();
        assertEquals(View.VISIBLE, editor.buttonLayout.getVisibility());
        assertEquals(View.GONE, editor.seekBarLayout.getVisibility());
        editor.findViewById(R.id.effectbuuton).performClick();
        editor.findViewById(R.id.back).performClick();
        assertEquals(View.VISIBLE, editor.buttonLayout.getVisibility());
        assertEquals(View.GONE, editor.allListLayout.getVisibility());
    }

    @Test
    public void doneSavesTheJpegAndOpensTheSavedPicture() throws Exception {
        // The default locale is switched before saving, so the save runs under Japanese formatting
        // rules while the assertions still expect the English toast.
        Locale.setDefault(Locale.JAPAN);
        editframe editor = Flow.editor();
        editor.findViewById(R.id.donebutton).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());
        // The next screen gets the saved file's path in the uri extra, and the file must sit in
        // the app-name folder that MainActivity lists.
        File saved = new File(next.getStringExtra("uri"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name)),
                saved.getParentFile());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // The JPEG is as wide as frameLayout, and its centre passes FrameTest.isRed like the
        // rendered picture.
        assertEquals(editor.frameLayout.getWidth(), jpeg.getWidth());
        assertTrue(FrameTest.isRed(jpeg.getPixel((int) cx(editor), (int) cy(editor))));
        assertEquals("Image saved to " + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // The first broadcast asks the media scanner to pick up the new file.
        Intent scan = shadowOf(editor.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    }

    @Test
    public void aFailedSaveSaysSoAndBringsTheControlsBack() throws Exception {
        editframe editor = Flow.editor();
        // A plain file created where the app-name folder should be makes the save fail, because
        // nothing can be written inside a file.
        new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name)).createNewFile();
        editor.findViewById(R.id.donebutton).performClick();
        // After the failure the toast starts with Image not saved, and both the button bar and
        // Done are visible again.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Image not saved"));
        assertEquals(View.VISIBLE, editor.buttonLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.donebutton).getVisibility());
    }

    @Test
    public void homeButtonOpensMainActivity() throws Exception {
        editframe editor = Flow.editor();
        editor.findViewById(R.id.backbuttoon).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nativeAdShowsItsBannerAndCancelAsksAgain() throws Exception {
        editframe editor = Flow.editor();
        NativeAd ad = editor.nativeAd;
        // adLoaded points the ad icon at a 60x40 picture and fires onAdLoaded, as the ad service
        // would.
        Flow.adLoaded(ad, Flow.picture(60, 40));
        assertEquals(View.VISIBLE, editor.animationLayout.getVisibility());
        assertEquals(1, editor.nativeAdContainer.getChildCount());
        // The icon arrives from another thread, so the test waits, running the main looper, until
        // the view is set.
        Flow.awaitImage(editor.adLogoView);
        Bitmap logo = ((BitmapDrawable) editor.adLogoView.getDrawable()).getBitmap();
        // From the 60x40 icon the editor shows a logo 40 px wide whose corner pixel is fully
        // transparent.
        assertEquals(40, logo.getWidth());
        assertEquals(0, Color.alpha(logo.getPixel(0, 0)));
        editor.animationLayout.performClick();
        assertEquals(View.VISIBLE, editor.nativeAdLayout.getVisibility());
        // Cancel hides both layouts and asks for a new ad, which is a different NativeAd object.
        editor.cancelButtonView.performClick();
        assertEquals(View.GONE, editor.nativeAdLayout.getVisibility());
        assertEquals(View.GONE, editor.animationLayout.getVisibility());
        assertNotSame(ad, editor.nativeAd);
        NativeAd asked = editor.nativeAd;
        // A failure of the re-asked ad is retried once with another NativeAd; a second failure
        // leaves that one in place.
        Flow.adFailed(asked);
        NativeAd retry = editor.nativeAd;
        assertNotSame(asked, retry);
        Flow.adFailed(retry);
        assertSame(retry, editor.nativeAd);
    }

    @Test
    public void deletingTheSelectedPhotoLeavesNoStickerForEffects() throws Exception {
        editframe editor = Flow.editor();
        Touch.tap(editor.frameLayout, cx(editor), cy(editor));
        // The top-left corner of the chosen photo deletes it, leaving stickerIndex at -1, so even
        // effect item 0 only produces the toast.
        Touch.tap(editor.frameLayout, cx(editor) - 150, cy(editor) - 150);
        assertEquals(-1, editor.stickerIndex);
        editor.findViewById(R.id.effectbuuton).performClick();
        Touch.tapItem((RecyclerView) editor.findViewById(R.id.editlist), 0);
        assertEquals(" Click on sticker", ShadowToast.getTextOfLatestToast());
    }
}
