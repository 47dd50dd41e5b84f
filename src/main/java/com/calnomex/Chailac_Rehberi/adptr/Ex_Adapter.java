/*
 * Shows Favori entries as simple search rows of the item_actsearch layout, each with the channel
 * name and its logo. It only renders; no clicks are handled here. getCount, getItem and getView
 * all read the stored list directly, so changes to that list show up on the next notify or redraw.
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
import com.calnomex.Chailac_Rehberi.liste.Favori;

import java.util.List;

public class Ex_Adapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<Favori> titleList;

    public Ex_Adapter(Activity activity, List<Favori> titleList) {
        this.activity = activity;
        this.titleList = titleList;
    }

    public Ex_Adapter(List<Favori> titleListe) {
        this.titleList = titleListe;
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
        // The inflater lookup happens lazily, on the first bound row.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_actsearch, null);

        TextView kategory = convertView.findViewById(R.id.baslik);
        ImageView thumbNail = convertView.findViewById(R.id.thumbnail);

        // Name and logo are read from the same list position; an index outside the list makes get
        // throw IndexOutOfBoundsException.
        kategory.setText(titleList.get(position).getKanalAdi());

        Glide.with(activity)
                .load(titleList.get(position).getKanalLogo())
                .placeholder(R.mipmap.ic_launcher)
                .dontAnimate()
                .into(thumbNail);

        return convertView;
    }
    /**
     * Empties the list the adapter holds, which is the same object the caller passed in.
     */
    public void clearData() {
        // clear the data
        titleList.clear();
    }
}
