/*
 * Supplies rows for a list of Ulke objects through the BaseAdapter contract: the widget asks
 * getCount for the size, then calls getView for each visible position, which reuses or inflates a
 * country_list_row view, fills four text views from the Ulke at that position and loads its
 * country_foto image with Glide. The list is held by reference, so clearData empties the caller's
 * list as well.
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
import com.calnomex.Chailac_Rehberi.liste.Ulke;

import java.util.List;

public class Main_Adapter extends BaseAdapter {
    /**
     * Used both to obtain the inflater and as the Glide context.
     */
    private Activity activity;
    private LayoutInflater inflater;
    private List<Ulke> titleList;

    public Main_Adapter(Activity activity, List<Ulke> titleList){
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
        // The position doubles as the id, so ids shift when items are added or removed.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is looked up once, on the first getView call, and reused afterwards.
        if (inflater == null)
        inflater = (LayoutInflater)
        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A non-null convertView is a recycled row that already has this layout, so only its
        // contents are replaced below; inflating with a null parent is why the InflateParams lint
        // check is suppressed.
        if (convertView == null)
        convertView = inflater.inflate(R.layout.country_list_row, null);
        TextView ulke_id = convertView.findViewById(R.id.baslik_id);
        TextView ulke = convertView.findViewById(R.id.suku);
        TextView kategory = convertView.findViewById(R.id.baslik);
        TextView ulke_url = convertView.findViewById(R.id.baslik_tarih);
        ImageView thumbNail = convertView.findViewById(R.id.thumbnail);
        // The launcher icon shows until the image arrives, and dontAnimate makes the loaded image
        // replace it without a transition.
        Glide.with(activity)
                .load(titleList.get(position).country_foto)
                .placeholder(R.mipmap.ic_launcher)
                .dontAnimate()

                .into(thumbNail);
        kategory.setText(titleList.get(position).country);
        // String.valueOf lets non-String fields be shown; a null object field becomes the text
        // "null".
        ulke_id.setText(String.valueOf(titleList.get(position).ulke_id));
        ulke_url.setText(String.valueOf(titleList.get(position).ulke_url));
        ulke.setText(String.valueOf(titleList.get(position).ulke));

        return convertView;
    }



    // Remove all items from the list
    public void clearData() {

        // Empties the list passed to the constructor, since it is shared rather than copied.
        titleList.clear();
    }
}
