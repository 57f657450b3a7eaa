/*
 * Looks up the image view and lock overlay of one item_row view once, so binding can reuse them,
 * and makes the row itself neither clickable nor focusable.
 */
package com.norvonix.find.differences.homeinterior.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvonix.find.differences.homeinterior.R;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public RelativeLayout img_lock;

    public ImageHolder(View itemView) {
        super(itemView);
        try {
            itemView.setClickable(false);
            itemView.setFocusable(false);
            // findViewById gives null if the id is absent from item_row.
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            img_lock = (RelativeLayout) itemView.findViewById(R.id.img_lock);
        } catch (Exception e) {
            e.toString();
        }
    }
}
