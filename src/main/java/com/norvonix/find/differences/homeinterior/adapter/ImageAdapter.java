/*
 * Shows a list of ItemValue rows in a RecyclerView. Each row is inflated from item_row and gets a
 * lock overlay based on the item's lock value, and its stored bytes are decoded into a Bitmap on
 * every bind.
 */
package com.norvonix.find.differences.homeinterior.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvonix.find.differences.homeinterior.R;
import com.norvonix.find.differences.homeinterior.db.DBHandler;
import com.norvonix.find.differences.homeinterior.db.ItemValue;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {

    private List<ItemValue> itemList;
    private Context context;
    DBHandler mDBhandler;
    Typeface mTypeface;

    public ImageAdapter(Context pContext, List<ItemValue> pItemList) {
        this.itemList = pItemList;
        this.context = pContext;
        mDBhandler = new DBHandler(pContext);
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, null);
        return new ImageHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        try {
            int IsLock = itemList.get(position).getLock();
            // A lock of 0 shows the overlay, and any other value, such as 1, hides it.
            if (IsLock == 0) {
                holder.img_lock.setVisibility(View.VISIBLE);
            } else {
                holder.img_lock.setVisibility(View.GONE);
            }
            byte[] bitmapdata = itemList.get(position).getImage();
            // A null image throws here, and the catch leaves the recycled holder showing its
            // previous bitmap. Bytes that don't decode give a null Bitmap, which clears the view.
            Bitmap imageBit = BitmapFactory.decodeByteArray(bitmapdata, 0, bitmapdata.length);
            holder.imageView.setImageBitmap(imageBit);
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so changes made to it elsewhere need a notify call before
        // the view reflects them.
        return this.itemList.size();
    }
}
