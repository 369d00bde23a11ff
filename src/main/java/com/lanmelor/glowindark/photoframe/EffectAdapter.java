/*
 * Binds an array of drawable ids to rows of the itemfrontframemain layout, reusing FrameAdapter's
 * view holder so each row's frameImage shows the drawable at that position.
 */
package com.lanmelor.glowindark.photoframe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows one image per id; taps are read through RecyclerItemClickListener.
 */
public class EffectAdapter extends RecyclerView.Adapter {

    /**
     * The array length is the item count, and position indexes it directly.
     */
    private int[] imageIds;
    Context context;

    public EffectAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public int getItemCount() {
        return imageIds.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itemfrontframemain, parent, false);
        // onBindViewHolder casts back to this holder type, so every holder this adapter makes must
        // stay a FrameAdapter.FrameViewHolder.
        return new FrameAdapter.FrameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FrameAdapter.FrameViewHolder) holder).frameImage.setImageResource(imageIds[position]);
    }
}
