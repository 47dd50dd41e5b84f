/*
 * Binds Kategory entries to rows of the cat_list_row layout, reading their public fields directly:
 * cat_foto goes to the thumbnail through Glide, and kategory, cat_id, cat_url and ulke fill four
 * text views. No click handling is set here.
 */
package com.calnomex.Chailac_Rehberi.adptr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnomex.Chailac_Rehberi.R;
import com.calnomex.Chailac_Rehberi.liste.Kategory;

import java.util.List;

public class Kategory_Adapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<Kategory> titleList;

    public Kategory_Adapter(Activity activity, List<Kategory> titleList) {
        this.activity = activity;
        this.titleList = titleList;
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    @Override
    public Object getItem(int location) {
        return titleList.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is looked up once and reused; a recycled convertView skips inflation, and
        // every text view is rewritten so no value from a previous row stays visible.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.cat_list_row, null);

        TextView cat_id = convertView.findViewById(R.id.baslik_id);
        TextView ulke = convertView.findViewById(R.id.suku);
        TextView kategory = convertView.findViewById(R.id.baslik);
        TextView cat_url = convertView.findViewById(R.id.baslik_tarih);
        ImageView thumbNail = convertView.findViewById(R.id.thumbnail);

        Glide.with(activity)
                .load(titleList.get(position).cat_foto)
                .placeholder(R.mipmap.ic_launcher)
                .dontAnimate()
                .into(thumbNail);

        kategory.setText(titleList.get(position).kategory);
        // String.valueOf formats cat_id, cat_url and ulke whatever their type, and writes a null
        // object as the text null.
        cat_id.setText(String.valueOf(titleList.get(position).cat_id));
        cat_url.setText(String.valueOf(titleList.get(position).cat_url));
        ulke.setText(String.valueOf(titleList.get(position).ulke));


        return convertView;
    }

    /**
     * Clears the list shared with the caller; the adapter is not notified here.
     */
    public void clearData() {
        // clear the data
        titleList.clear();
    }
}
