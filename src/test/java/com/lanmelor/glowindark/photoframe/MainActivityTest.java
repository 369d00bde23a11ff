/*
 * Robolectric tests for the home screen: its start button and creations list, the
 * storage-permission path that gates opening the frame screen, and sharing a saved picture. home()
 * starts the activity through a launcher intent, and opened() reports which screen was launched
 * next. The permission tests cover each branch the click can take: the first request, a rationale
 * dialog, a stored denial that only toasts, and a grant that already exists. A grant delivered by
 * hand opens the frame screen and sets MainActivity.launchEditor to 1.
 */
package com.lanmelor.glowindark.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    static MainActivity home() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.lanmelor.glowindark.photoframe", "com.lanmelor.glowindark.photoframe.MainActivity");
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    static String opened(MainActivity activity) {
        // Drains the started-intent queue in order and skips intents with no component, such as
        // implicit ones. It returns null once the queue is empty, and because it consumes what it
        // reads, a later call sees only intents started after this one.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
        }
        return null;
    }

    @Test
    public void launcherOpensHomeWithStartButtonAndCreations() throws Exception {
        MainActivity activity = home();
        Button start = activity.findViewById(R.id.startbutton);
        RecyclerView creations = activity.findViewById(R.id.creationlist);
        assertTrue(start.isShown());
        assertTrue(creations.isShown());
        // Nothing has been saved in a fresh environment, so the list starts empty.
        assertEquals(0, creations.getAdapter().getItemCount());
        Screens.shot(activity, "home");
    }

    @Test
    public void firstAskRequestsStorageAndAGrantOpensFrame() {
        MainActivity activity = home();
        activity.findViewById(R.id.startbutton).performClick();
        // After the first click the stored flag reads false and a request is made; no screen opens
        // until an answer arrives.
        assertFalse(PermissionPrefs.getPermissionFlag(activity, STORAGE));
        assertEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(opened(activity));
        // Robolectric shows no system permission dialog, so the grant is delivered directly with
        // the activity's request code.
        activity.onRequestPermissionsResult(MainActivity.STORAGE_REQUEST, new String[]{STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(frame.class.getName(), opened(activity));
        assertEquals(1, MainActivity.launchEditor);
    }

    @Test
    public void rationaleExplainsThenAsks() {
        MainActivity activity = home();
        // With a rationale due, the click shows an explanation dialog first, and the request
        // follows only once the user accepts it.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        activity.findViewById(R.id.startbutton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted by the dialog button before checking for the request.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void deniedForGoodTellsTheUser() {
        MainActivity activity = home();
        // A stored false with no rationale is treated as a lasting denial: the click toasts and
        // neither requests nor opens anything.
        PermissionPrefs.setPermissionFlag(activity, STORAGE, false);
        activity.findViewById(R.id.startbutton).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Storage permission denied"));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(opened(activity));
    }

    @Test
    public void grantedStorageOpensFrameAtOnce() {
        MainActivity activity = home();
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        // Reset first, so reading 1 afterwards proves this click set it.
        MainActivity.launchEditor = 0;
        activity.findViewById(R.id.startbutton).performClick();
        assertEquals(frame.class.getName(), opened(activity));
        assertEquals(1, MainActivity.launchEditor);
        assertTrue(PermissionPrefs.getPermissionFlag(activity, STORAGE));
    }

    @Test
    public void savedPicturesAreListedAndShared() throws Exception {
        Flow.forgetFileProviderRoots();
        // The creations list is filled from this folder; one JPEG gives one row, labelled with its
        // file name.
        File folder = new File(Environment.getExternalStorageDirectory(), "Glow in Dark Photo Frame");
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "saved.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MainActivity activity = home();
        RecyclerView creations = activity.findViewById(R.id.creationlist);
        assertEquals(1, creations.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = creations.findViewHolderForAdapterPosition(0);
        assertEquals("saved.jpg", ((TextView) row.itemView.findViewById(R.id.text)).getText().toString());

        row.itemView.findViewById(R.id.share_button).performClick();
        // Share starts a chooser that wraps an ACTION_SEND intent; its stream is a content URI
        // from the app's FileProvider authority.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lanmelor.glowindark.photoframe.provider", uri.getAuthority());

        row.itemView.findViewById(R.id.wallpaper).performClick();
        Intent setAs = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        // Set-as-wallpaper wraps ACTION_ATTACH_DATA and reuses the same URI as its data.
        assertEquals(uri, setAs.getData());
    }
}
