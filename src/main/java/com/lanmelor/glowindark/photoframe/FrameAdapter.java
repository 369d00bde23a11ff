/*
 * Lists frame images in a RecyclerView and places a lock icon over some of the last eight, based
 * on integers read from FrontSettings. Each bind sets the frame drawable from frameResources. It
 * then compares the position with frameCount and, for the matching slot, shows the lock when the
 * stored value is 0 and hides it otherwise. getItemViewType returns the position, so every row has
 * its own view type and RecyclerView only reuses a holder for the same position.
 */
package com.lanmelor.glowindark.photoframe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class FrameAdapter extends RecyclerView.Adapter {

    private int []frameResources;
    Context context;
    /**
     * Copied from the array length in the constructor; the lock checks count back from it, so it
     * must match frameResources.
     */
    int frameCount;
    public FrameAdapter(Context context, int [] frameResources)
    {
        this.context=context;
        this.frameResources=frameResources;
        frameCount=this.frameResources.length;
    }
    @Override
    public int getItemCount() {

        return frameResources.length;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct type per position means no holder is shared between positions, so lockIcon
        // state from one row cannot appear on a row that never sets it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFrameHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFrame((FrameViewHolder)holder,position);
    }

    /**
     * Slots are counted back from the end. The last position reads front5, then come front4,
     * front3, front2, front1, front6 and front7, and frameCount-8 reads front5Alt. With 10 frames,
     * position 9 reads front5 and position 2 reads front5Alt, while positions 0 and 1 leave
     * lockIcon as the layout inflated it. With fewer than eight frames the lower slots are never
     * reached.
     */
    public void bindFrame(FrameViewHolder holder, final int position)
    {
        holder.frameImage.setImageResource(frameResources[position]);

        if (position==frameCount-1)
        {
            // A value of 0, which getFront5 also returns when nothing was stored, keeps the frame
            // locked; any other value unlocks it.
            if (FrontSettings.getFront5(context)==0)
            {
                holder.lockIcon.setVisibility(View.VISIBLE);

            }
            else {
                Log.e("sdfdfdfdf","ddfdfdffdfd");
                holder.lockIcon.setVisibility(View.GONE);
            }
        }

        if (position==frameCount-2)
        {
            if (FrontSettings.getFront4(context)==0)
            {
                holder.lockIcon.setVisibility(View.VISIBLE);

            }
            else {
                holder.lockIcon.setVisibility(View.GONE);

            }
        }

        if (position==frameCount-3)
        {
            if (FrontSettings.getFront3(context)==0)
            {
                holder.lockIcon.setVisibility(View.VISIBLE);

            }
            else {
                holder.lockIcon.setVisibility(View.GONE);

            }
        }

        if (position==frameCount-4)
        {
            if (FrontSettings.getFront2(context)==0)
            {
                holder.lockIcon.setVisibility(View.VISIBLE);

            }
            else {
                holder.lockIcon.setVisibility(View.GONE);

            }
        }

        if (position==frameCount-5)
        {
            if (FrontSettings.getFront1(context)==0)
            {
                holder.lockIcon.setVisibility(View.VISIBLE);

            }
            else {
                holder.lockIcon.setVisibility(View.GONE);
            }
        }

        if (position==frameCount-6)
        {
            if (FrontSettings.getFront6(context)==0)
            {
                holder.lockIcon.setVisibility(View.VISIBLE);

            }
            else {
                holder.lockIcon.setVisibility(View.GONE);
            }
        }

        if (position==frameCount-7)
        {
            if (FrontSettings.getFront7(context)==0)
            {
                holder.lockIcon.setVisibility(View.VISIBLE);

            }
            else {
                holder.lockIcon.setVisibility(View.GONE);
            }
        }

        if (position==frameCount-8)
        {
            if (FrontSettings.getFront5Alt(context)==0)
            {
                holder.lockIcon.setVisibility(View.VISIBLE);

            }
            else
            {
                holder.lockIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * viewType, which equals the position, is not used here, and every row inflates
     * itemfrontframemain.
     */
    public FrameViewHolder createFrameHolder(ViewGroup parent, int viewType)
    {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itemfrontframemain, parent, false);

        return new FrameViewHolder(view);
    }

    /**
     * Looks up the frame image and the lock icon once per inflated row.
     */
    public static class FrameViewHolder extends RecyclerView.ViewHolder {


        ImageView frameImage, lockIcon;

        public FrameViewHolder(View view) {
            super(view);


            frameImage= view.findViewById(R.id.imageView);
            lockIcon= view.findViewById(R.id.lock);

        }
    }

}
