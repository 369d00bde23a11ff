/*
 * Lets the user pick a sticker by showing the sticker drawables in a grid through EffectAdapter. A
 * tap loads the drawable at that position into the static field before setting the result and
 * finishing. No data intent is set, so the caller has to read its choice from stickerDrawable
 * after RESULT_OK.
 */
package com.lanmelor.glowindark.photoframe;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Sticker picker: a tap stores that sticker in stickerDrawable and closes with RESULT_OK.
 */
public class stickerlist extends AppCompatActivity {

    /**
     * Static, so it outlives this activity; it keeps the last pick until the next tap replaces it.
     */
    public static Drawable stickerDrawable;

    /**
     * The click position indexes this array directly, so the adapter must be built from the same
     * array in the same order, as it is below.
     */
    int[] stickerIds = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickerlist);
        RecyclerView list = findViewById(R.id.stickerlist);
        // Four columns fit the four ids in one row.
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(new EffectAdapter(this, stickerIds));
        list.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), list,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        stickerDrawable = ContextCompat.getDrawable(stickerlist.this, stickerIds[position]);
                        setResult(RESULT_OK);
                        finish();
                    }

                    // A long press leaves the picker open and sets no result.
                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
    }
}
