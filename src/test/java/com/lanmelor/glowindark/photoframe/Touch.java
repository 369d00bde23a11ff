/*
 * Feeds finger touches to a view in tests run under Robolectric. send turns each x,y pair into one
 * pointer of a MotionEvent and keeps the down time from the last ACTION_DOWN, so each gesture must
 * start with a down. tap sends a down and an up at one point, and tapItem lays out a RecyclerView
 * so that the wanted row exists before tapping its centre.
 */
package com.lanmelor.glowindark.photoframe;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

/** Test helper: touches as a finger gives them. */
class Touch {
    private static long downTime;

    /** One event; xy holds x and y of each finger down. */
    static boolean send(View view, int action, float... xy) {
        // An odd trailing value is dropped, so five values give two fingers.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        MotionEvent event = MotionEvent.obtain(downTime, now, action, count, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0);
        boolean handled = view.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }

    static void tap(View view, float x, float y) {
        send(view, MotionEvent.ACTION_DOWN, x, y);
        send(view, MotionEvent.ACTION_UP, x, y);
        // Idling the main looper runs what the tap posted, such as the click that a view queues on
        // ACTION_UP.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the list that shows position. */
    static void tapItem(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        // Measuring and laying out again at the current size makes the layout manager bind the row
        // it scrolled to; without this, findViewByPosition could give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View item = list.getLayoutManager().findViewByPosition(position);
        tap(list, item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f);
    }
}
