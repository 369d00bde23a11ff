package com.lanmelor.glowindark.photoframe;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

/**
 * Edits editframe.stickerText: Done stores a text sticker with the new text, and the colour,
 * typeface and shader of the tapped one, in editedSticker and closes with RESULT_OK.
 */
public class texteditor extends AppCompatActivity {

    public static com.xiaopo.flying.sticker.j editedSticker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        final EditText input = findViewById(R.id.textinput);
        input.setText(editframe.stickerText);
        findViewById(R.id.textdone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editedSticker = new com.xiaopo.flying.sticker.j(input.getText().toString(),
                        editframe.stickerTextColor, editframe.stickerTypeface, editframe.stickerShader);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
