/*
 * Shows one image per drawable id in a RecyclerView and toggles a lock icon on the last five items
 * according to FrameSettings values. onCreateViewHolder and onBindViewHolder only delegate to the
 * public createHolder and bindItem, so calling those two directly has the same effect. Because
 * getItemViewType returns the position, every item has its own view type, so a holder is only ever
 * rebound to the position it was created for.
 */
package com.lanmelor.glowindark.photoframe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class FrameAdapter2 extends RecyclerView.Adapter {

    private int drawableIds[];
    Context context;
    /**
     * Length of drawableIds, fixed at construction; bindItem measures the locked tail of the list
     * from it.
     */
    int itemCount;

    public FrameAdapter2(Context context, int drawableIds[]) {
        this.context = context;
        this.drawableIds = drawableIds;
        itemCount = this.drawableIds.length;
    }

    @Override
    public int getItemCount() {
        return drawableIds.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each item a distinct type, so the recycled pool never hands
        // a holder whose lock was set for one item to a different item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FrameViewHolder)holder, position);
    }

    /**
     * A FrameSettings value of 0 shows the lock and any other value hides it. The offset from the
     * end picks the getter: with 23 items, position 22 reads getFrame5, 21 reads getFrame4, and so
     * on down to 18 reading getFrame1. Earlier positions leave lockImage as it was inflated.
     */
    public void bindItem(FrameViewHolder holder,int position){
        Log.e("setback","setback call");
        holder.frameImage.setImageResource(drawableIds[position]);
        if(position==itemCount-1) {
            if(FrameSettings.getFrame5(context)==0){
                holder.lockImage.setVisibility(View.VISIBLE);
            }
            else {
                holder.lockImage.setVisibility(View.GONE);
            }
        }
        if(position==itemCount-2) {
            if(FrameSettings.getFrame4(context)==0){
                holder.lockImage.setVisibility(View.VISIBLE);
            }
            else {
                holder.lockImage.setVisibility(View.GONE);
            }
        }
        if(position==itemCount-3) {
            if(FrameSettings.getFrame3(context)==0){
                holder.lockImage.setVisibility(View.VISIBLE);
            }
            else {
                holder.lockImage.setVisibility(View.GONE);
            }
        }
        if(position==itemCount-4) {
            if(FrameSettings.getFrame2(context)==0){
                holder.lockImage.setVisibility(View.VISIBLE);
            }
            else {
                holder.lockImage.setVisibility(View.GONE);
            }
        }
        if(position==itemCount-5) {
            if(FrameSettings.getFrame1(context)==0){
                holder.lockImage.setVisibility(View.VISIBLE);
            }
            else {
                holder.lockImage.setVisibility(View.GONE);
            }
        }
    }


    public FrameViewHolder createHolder(ViewGroup parent,int viewType){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemframebackground, parent, false);
        return new FrameViewHolder(v);
    }

    public static class FrameViewHolder extends RecyclerView.ViewHolder {
        ImageView frameImage,lockImage;

        public FrameViewHolder(View itemView) {
            super(itemView);
            frameImage = itemView.findViewById(R.id.imageView);
            lockImage = itemView.findViewById(R.id.lock);
        }
    }
}
