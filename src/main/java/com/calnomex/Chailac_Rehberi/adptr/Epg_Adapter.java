/*
 * Binds TimeLiner entries to rows of the current_time layout, one row per entry, showing a logo
 * plus name, title and time text. Rows have no click handling; the adapter only displays the list
 * it was given and shares it by reference, so clearData empties the caller's list too.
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
import com.calnomex.Chailac_Rehberi.liste.TimeLiner;

import java.util.List;

public class Epg_Adapter extends BaseAdapter {
    /**
     * These fields are reassigned on each getView, so after a redraw they point at the last row
     * bound.
     */
    public TextView title,name,time;
    ImageView flag;
    private Activity activity;
    private LayoutInflater inflater;
    private List<TimeLiner> titleList;

    public Epg_Adapter(Activity activity, List<TimeLiner> titleList) {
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

        // A convertView handed back by the list is reused as is; only a missing one is inflated,
        // with no parent attached.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.current_time, null);

        name = convertView.findViewById(R.id.name);
        title = convertView.findViewById(R.id.title);
        time = convertView.findViewById(R.id.time);
        flag = convertView.findViewById(R.id.flag);



        final TimeLiner movie = titleList.get(position);

        // Glide shows the launcher icon until the logo loads, and dontAnimate stops a fade when
        // the image replaces it.
        Glide.with(activity)
                .load(movie.getLogo())
                .placeholder(R.mipmap.ic_launcher)
                .dontAnimate()
                .into(flag);
        name.setText(movie.getName());
        title.setText(movie.getTitle());
        time.setText(movie.getTime());



        return convertView;
    }

    public void clearData() {
        // clear the data
        titleList.clear();
    }
}
