/*
 * Sets up the home screen: the start button runs the storage permission flow, and a list shows a
 * thumbnail of each decodable file in the app-name folder on external storage, each with a
 * FileProvider uri. requestStorage hands the decision to PermissionHelper, whose callbacks explain
 * and then ask, ask at once, open frame directly or show a toast. A system grant arrives in
 * onRequestPermissionsResult, which also opens frame. Every path to frame goes through openFrame,
 * which sets launchEditor first.
 */
package com.lanmelor.glowindark.photoframe;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

/**
 * Home screen: the start button asks for storage and opens frame; below it, the pictures that
 * editframe saved into the app name folder.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * 1 while frame is opened from here: its Done then starts editframe instead of returning.
     */
    public static int launchEditor = 0;

    /**
     * Request code that ties askStorage to onRequestPermissionsResult; results carrying other
     * codes are ignored there.
     */
    static final int STORAGE_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.startbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestStorage();
            }
        });

        ArrayList<CreationItem> items = new ArrayList<>();
        ArrayList<Uri> imageUris = new ArrayList<>();
        // listFiles returns null when the folder is missing or is not a directory; the null check
        // below then leaves both lists empty.
        File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).listFiles();
        if (files != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 4 keeps every fourth pixel in each direction, so a 1200x800 picture
            // decodes to a 300x200 thumbnail using a sixteenth of the memory.
            options.inSampleSize = 4;
            for (File file : files) {
                Bitmap thumbnail = BitmapFactory.decodeFile(file.getPath(), options);
                // Files that don't decode as images are skipped. A uri is added only together with
                // its item, so both lists keep the same length and order.
                if (thumbnail != null) {
                    items.add(new CreationItem(thumbnail, file.getName()));
                    // getUriForFile throws IllegalArgumentException if no provider with this
                    // authority is configured or the file lies outside its paths.
                    imageUris.add(FileProvider.getUriForFile(this,
                            "com.lanmelor.glowindark.photoframe.provider", file));
                }
            }
        }
        RecyclerView creationList = findViewById(R.id.creationlist);
        creationList.setLayoutManager(new LinearLayoutManager(this));
        creationList.setAdapter(new CreationAdapter(this, items, imageUris));
    }

    void requestStorage() {
        // Only onNotRequired opens frame directly; the rationale and first-ask callbacks lead to
        // the system dialog, and a permanent denial ends with a toast.
        PermissionHelper.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onShowRationale() {
                        new AlertDialog.Builder(MainActivity.this)
                                .setMessage("Storage is needed to load photos and save your pictures")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The request is made only after OK, so dismissing the
                                        // dialog any other way leaves the permission unrequested.
                                        askStorage();
                                    }
                                })
                                .create().show();
                    }

                    @Override
                    public void onNotRequired() {
                        openFrame();
                    }

                    @Override
                    public void onGranted() {
                        // First ask: PermissionHelper has just cleared the first-ask flag.
                        askStorage();
                    }

                    @Override
                    public void onPermanentlyDenied() {
                        Toast.makeText(MainActivity.this,
                                "Storage permission denied: allow it in the app settings", Toast.LENGTH_LONG).show();
                    }
                });
    }

    void askStorage() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                STORAGE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, so its length is checked
        // before index 0 is read; a denial does nothing here.
        if (requestCode == STORAGE_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openFrame();
        }
    }

    void openFrame() {
        // Set before startActivity so the flag is already 1 when frame starts.
        launchEditor = 1;
        startActivity(new Intent(this, frame.class));
    }
}
