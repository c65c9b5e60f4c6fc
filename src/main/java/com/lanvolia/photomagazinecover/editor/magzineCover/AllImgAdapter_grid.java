/*
 * Feeds a grid with one thumbnail per img entry in the list handed to the constructor. The list is
 * kept by reference, so count and items follow later changes to it. getView inflates grid_item
 * only when no recycled view is given, keeps the ImageView in a Holder set as the view's tag, and
 * loads the MINI_KIND thumbnail from MediaStore for the entry's getThumb id.
 */
package com.lanvolia.photomagazinecover.editor.magzineCover;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class AllImgAdapter_grid extends BaseAdapter {


    LayoutInflater inflater = null;
     ArrayList<img >Frame_id;
    private ArrayList<img> frame_id2;

    Context context;
    Holder holder;





    public AllImgAdapter_grid( Context context, ArrayList<img>Frame_id) {
        this.Frame_id=Frame_id;
        this.context=context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }



    @Override
    public int getCount() {
        return Frame_id.size();
    }

    @Override
    public img getItem(int position) {
        return Frame_id.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item, parent, false);
            holder = new Holder();
            // The root of grid_item is cast straight to ImageView, so that layout's root must be
            // an ImageView or this throws ClassCastException.
            holder.img = (ImageView) convertView;
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }




        // The thumbnail is fetched again on every bind, on the calling thread, with no cache in
        // between.
        Bitmap b= MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Frame_id.get(position).getThumb(),
                MediaStore.Images.Thumbnails.MINI_KIND,
                null);


        holder.img.setImageBitmap(b);





        Log.i("ok...",String.valueOf(Frame_id.get(position)));





        return convertView;
    }

    public class Holder
    {
        ImageView img;
    }

}
