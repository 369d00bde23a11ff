package com.lanmelor.glowindark.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void launcherOpensHomeWithStartButtonAndCreations() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.lanmelor.glowindark.photoframe", "com.lanmelor.glowindark.photoframe.MainActivity");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Button start = activity.findViewById(R.id.startbutton);
        RecyclerView creations = activity.findViewById(R.id.creationlist);
        assertTrue(start.isShown());
        assertEquals(0, creations.getAdapter().getItemCount());
        Screens.shot(activity, "home");
    }
}
