/*
 * Turns raw touches on a RecyclerView into item callbacks by feeding them to a GestureDetector,
 * while the list itself still handles every event.
 */
package com.lanmelor.glowindark.photoframe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports taps and long presses on the child view under the finger, passing getChildAdapterPosition of that child as
 * the position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

private OnItemClickListener listener;
private GestureDetector gestureDetector;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}

public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
    this.listener = listener;
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Returning true makes onTouchEvent report the finger-up of a single tap, which is the
            // moment onInterceptTouchEvent fires onItemClick.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Uses the list captured at construction; the reported position can be
            // RecyclerView.NO_POSITION if the child has no adapter position.
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if(childView != null && listener != null){
                listener.onItemLongClick(childView, recyclerView.getChildAdapterPosition(childView));
            }
        }
    });
}

@Override
public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
    View childView = rv.findChildViewUnder(e.getX(), e.getY());
    // The detector only sees events that land on a child, because the null check comes first;
    // returning false afterwards leaves scrolling and child clicks to the list.
    if(childView != null && listener != null && gestureDetector.onTouchEvent(e)){
        listener.onItemClick(childView, rv.getChildAdapterPosition(childView));
    }
    return false;
}

@Override
public void onTouchEvent(RecyclerView rv, MotionEvent e) {

}

@Override
public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

}
        }
