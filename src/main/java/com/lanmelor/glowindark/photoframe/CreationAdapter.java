/*
 * Shows saved creations in a RecyclerView, each row with a label, a thumbnail and two buttons.
 * Rows come from two parallel lists. items supplies the label and bitmap, and imageUris supplies
 * the row count and the URI the buttons pass to other apps. onCreateViewHolder inflates a row and
 * looks up its views once. onBindViewHolder fills the row and attaches click listeners that start
 * share or attach-data intents through the stored context.
 */
package com.lanmelor.glowindark.photoframe;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter {
    /**
     * Read by index in bindItem, so it must hold at least as many entries as imageUris; otherwise
     * items.get throws IndexOutOfBoundsException for the last rows.
     */
    private ArrayList<CreationItem> items;
    /**
     * Sets the row count and supplies the stream given to the share and wallpaper intents; entry i
     * pairs with items entry i.
     */
    private ArrayList<Uri> imageUris;
    Context context;
    /**
     * The lists are stored as given, not copied, so later edits by the caller change what this
     * adapter reads.
     */
    public CreationAdapter(Context context, ArrayList<CreationItem> items,
                           ArrayList<Uri> imageUris)
    {
        this.context = context;
        this.items = items;
        this.imageUris = imageUris;
    }
    @Override
    public int getItemCount() {
        return imageUris.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CreationViewHolder)holder,position);
    }

    /**
     * Both button listeners are replaced on every bind, so a recycled holder never keeps the
     * listener of its former position. position is captured as a final value at bind time, and the
     * listeners read the URI at that index when clicked.
     */
    public void bindItem(final CreationViewHolder holder,final int position)
    {
        CreationItem currentItem = items.get(position);
        holder.titleText.setText(currentItem.getLabel());
        holder.thumbnail.setImageBitmap(currentItem.getBitmap());

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                // EXTRA_STREAM with ACTION_SEND passes a single URI, and the chooser lets the user
                // pick the receiving app each time.
                sharingIntent.putExtra(Intent.EXTRA_STREAM,imageUris.get(position));
                sharingIntent.setType("image/*");

                context.startActivity(Intent.createChooser(sharingIntent, "Share images to.."));
            }
        });

        holder.wallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_ATTACH_DATA asks the user to pick an app that uses the image, such as a
                // wallpaper setter; the type is fixed to image/jpeg for every row.
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setDataAndType(imageUris.get(position), "image/jpeg");
                intent.putExtra("mimeType", "image/jpeg");
                context.startActivity(Intent.createChooser(intent, "Set as:"));
            }
        });
    }

    /**
     * viewType is ignored and every row uses the creation_item layout; passing false to inflate
     * leaves attaching the view to RecyclerView.
     */
    public CreationViewHolder createItemHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.creation_item, parent, false);
        return new CreationViewHolder(view);
    }



    /**
     * Caches the row's child views so binding does not call findViewById again.
     */
    public  static class CreationViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageButton shareButton, wallpaperButton;
        ImageView thumbnail;
        public CreationViewHolder(View headerView)
        {
            super(headerView);
            titleText = headerView.findViewById(R.id.text);
            thumbnail = headerView.findViewById(R.id.image);
            shareButton = headerView.findViewById(R.id.share_button);
            wallpaperButton = headerView.findViewById(R.id.wallpaper);
        }
    }
}
