/*
 * Binds Gunluk entries to current_chan cards and starts RusChnActivity for the tapped card. Each
 * getView call reuses or inflates the card, shows the item's title and icon, and installs a click
 * listener holding that row's Gunluk, which copies the title, url, icon and several id values into
 * Intent extras. The public title and flag fields and the cardView field are rewritten per bind,
 * so they track the last row drawn. clearData works on the list owned by the caller.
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
import com.calnomex.Chailac_Rehberi.rehber.RusChnActivity;

import java.util.List;

public class RusListAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Shared with the caller, not copied, so outside changes to it show up here.
     */
    private List<Gunluk> titleList;
    /**
     * Reassigned on every getView call; after a layout pass they point at the last row bound.
     */
    public TextView title;
    public ImageView flag;

    CardView cardView;

    public RusListAdapter(Activity activity, List<Gunluk> titleList){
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
        // Row ids are just positions and change whenever the list changes.
        return position;
    }

    /**
     * Inflating without a parent view is what this lint suppression covers.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View itemView, ViewGroup parent) {

        // Obtained once, lazily, from the activity's system services.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only a null itemView is inflated; recycled cards keep their layout and get new data.
        if (itemView == null)
            itemView = inflater.inflate(R.layout.current_chan, null);

        title = itemView.findViewById(R.id.baslik);
        flag = itemView.findViewById(R.id.thumbnail);
        cardView = itemView.findViewById(R.id.card_view);
        // getting movie data for the row
        final Gunluk movie = titleList.get(position);
        // The Gunluk is final so the listener created below can read it when tapped.
        title.setText(movie.getTitle());
        Glide.with(activity)
                .load(movie.getIcon())
                .placeholder(R.mipmap.ic_launcher)
                .dontAnimate()
                .into(flag);

        // Each bind replaces the previous listener on a recycled card, so the tap opens the item
        // currently displayed.
        cardView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // The extra keys here are what RusChnActivity has to read; the values come from
                // the captured item.
                Intent intent = new Intent(activity, RusChnActivity.class);
                intent.putExtra("title", movie.getTitle());
                intent.putExtra("url", movie.getUrl());
                intent.putExtra("logo", movie.getIcon());
                intent.putExtra("ad_id", movie.getad_id());
                intent.putExtra("app_id", movie.getapp_id());
                intent.putExtra("banner_unit_id", movie.getbanner_unit_id());
                intent.putExtra("inter_unit_id", movie.getinter_unit_id());
                intent.putExtra("iron_id", movie.getiron_id());
                activity.startActivity(intent);
            }});

        return itemView;
    }

    // Removing the data from the List
    public void clearData() {

        // The caller's list is cleared too, and nothing is redrawn until the adapter reports the
        // change.
        titleList.clear();
    }
}
