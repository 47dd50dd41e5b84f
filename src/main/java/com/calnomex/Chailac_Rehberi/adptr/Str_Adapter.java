/*
 * Lists channels as item_actsearch rows showing only a name and a logo. Built from a Kanal list it
 * shares the caller's list; built from a Favori list through the Vitam constructor it copies each
 * favourite into a new Kanal inside its own ArrayList. getView reads getKanalAdi and getKanalLogo
 * from the Kanal at the position, so both sources display the same way.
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
import com.calnomex.Chailac_Rehberi.active.Vitam;
import com.calnomex.Chailac_Rehberi.liste.Favori;
import com.calnomex.Chailac_Rehberi.liste.Kanal;

import java.util.ArrayList;
import java.util.List;

public class Str_Adapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<Kanal> titleList;

    public Str_Adapter(Activity activity, List<Kanal> titleList) {
        this.activity = activity;
        // Kept by reference, so clearData also empties the caller's list in this case.
        this.titleList = titleList;

    }

    /**
     * Lists the favourites as channel rows: each Favori is copied into a Kanal with the same
     * fields.
     */
    public Str_Adapter(Vitam activity, List<Favori> titleListe) {
        this.activity = activity;
        // A fresh list, so clearData on this adapter leaves the passed Favori list untouched.
        titleList = new ArrayList<Kanal>();
        for (Favori f : titleListe) {
            // Kanal's constructor takes these eighteen values by position, so the order here has
            // to match its parameter order.
            titleList.add(new Kanal(f.cat_id, f.kategory, f.ulke, f.cat_foto, f.ulke_flag, f.cat_url, f.getKanalLogo(),
                    f.getServerUrl(), f.getKanalAdi(), f.getUserAgent(), f.getHeaders(), f.getPatternText(), f.getStaticText(),
                    f.getKategoriNo(), f.getBayrak(), f.getKanalNo(), f.getPlayerType(), f.getAciklama()));
        }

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
        // The position is used as the id.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is created on the first bind and kept for later rows.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Recycled rows keep their inflated layout; only the text and image are replaced.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_actsearch, null);
        TextView kategory = convertView.findViewById(R.id.baslik);
        ImageView thumbNail = convertView.findViewById(R.id.thumbnail);
        // The name comes from getKanalAdi, not from the kategory field.
        kategory.setText(titleList.get(position).getKanalAdi());
        // The launcher icon is shown until the logo loads, and dontAnimate drops the transition.
        Glide.with(activity)
                .load(titleList.get(position).getKanalLogo())
                .placeholder(R.mipmap.ic_launcher)
                .dontAnimate()
                .into(thumbNail);

        return convertView;
    }



    // Remove all items from the list
    public void clearData() {

        // Clears whichever list this adapter holds: the caller's Kanal list or the copy built from
        // favourites.
        titleList.clear();
    }
}
