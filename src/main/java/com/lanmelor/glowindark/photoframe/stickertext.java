/*
 * Builds the sticker only when Done is pressed, from whatever the field holds at that moment,
 * possibly empty. The sticker is left in the static textSticker, because the result carries no
 * intent for the caller to read.
 */
package com.lanmelor.glowindark.photoframe;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

/**
 * Text entry: Done makes the typed text a text sticker in textSticker and closes with RESULT_OK.
 */
public class stickertext extends AppCompatActivity {

    /**
     * Replaced on each Done; backing out sets no result and leaves the previous value in place.
     */
    public static com.xiaopo.flying.sticker.j textSticker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        final EditText input = findViewById(R.id.textinput);
        findViewById(R.id.textdone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textSticker = new com.xiaopo.flying.sticker.j(input.getText().toString(), Color.WHITE,
                        Typeface.DEFAULT, null);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
