/*
 * Feeds a list view with one card per Gunluk entry, showing its title and an icon loaded by Glide.
 * getView reuses the passed-in row when there is one, fills it from the entry at that position,
 * and wires a card click that opens BulgChnActivity with the entry's fields as intent extras. The
 * adapter keeps the caller's list by reference, so clearData empties that same list.
 */
package com.calnomex.Chailac_Rehberi.adptr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnomex.Chailac_Rehberi.R;
import com.calnomex.Chailac_Rehberi.liste.Gunluk;
import com.calnomex.Chailac_Rehberi.rehber.BulgChnActivity;

import java.util.List;

public class BulgListAdapter extends BaseAdapter {
    /**
     * Overwritten on every getView call, so these hold the views of the row bound most recently,
     * not of any particular row.
     */
    public TextView title;
    public ImageView flag;
    private Activity activity;
    private LayoutInflater inflater;
    private List<Gunluk> titleList;
    CardView cardView;

    public BulgListAdapter(Activity activity, List<Gunluk> titleList) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The inflater is fetched once on first use and reused for later rows.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.current_chan, null);

        title = convertView.findViewById(R.id.baslik );
        flag = convertView.findViewById(R.id.thumbnail);
        cardView = convertView.findViewById(R.id.card_view);



        // Captured as final so the click listener below opens the entry this row was bound to; a
        // recycled row gets a new listener on its next bind.
        final Gunluk movie = titleList.get(position);

        title.setText(movie.getTitle());
        Glide.with(activity)
                .load(movie.getIcon())
                .placeholder(R.mipmap.ic_launcher)
                .dontAnimate()
                .into(flag);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All eight extras are plain values from the entry; their keys, such as url and
                // ad_id, are the names a receiver must use to read them.
                Intent myIntent = new Intent(activity, BulgChnActivity.class);
                myIntent.putExtra("title",      movie.getTitle());
                myIntent.putExtra("url",        movie.getUrl());
                myIntent.putExtra("logo",       movie.getIcon());
                myIntent.putExtra("ad_id",      movie.getad_id());
                myIntent.putExtra("app_id",     movie.getapp_id());
                myIntent.putExtra("banner_unit_id",     movie.getbanner_unit_id());
                myIntent.putExtra("inter_unit_id",     movie.getinter_unit_id());
                myIntent.putExtra("iron_id",     movie.getiron_id());
                activity.startActivity(myIntent);
            }
        });

        return convertView;
    }
    public void clearData() {
        // clear the data
        titleList.clear();
    }
}
