/*
 * Lists the saved favourite channels and lets the user remove one with the overflow icon. Each row
 * shows name, number and server URL from a Favori, with the logo loaded through Glide. A removal
 * copies the row's fields into the adapter's scratch fields, deletes through Db, reloads the whole
 * list from the database and redraws; the activity is finished when nothing is left.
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calnomex.Chailac_Rehberi.R;
import com.calnomex.Chailac_Rehberi.liste.Favori;
import com.calnomex.Chailac_Rehberi.ui.Db;

import java.util.List;

public class Fav_Adapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<Favori> titleList;
    /**
     * Scratch copies of the clicked row's values, filled in onClick just before the Favori passed
     * to RemoveFavo is built; they are shared by all rows and hold only the last click.
     */
    int KanalNo;
    String KanalAdi, KategoriNo, Aciklama,Bayrak,KanalLogo,ServerUrl,PlayerType,
            PatternText,StaticText,Headers,UserAgent;

    public Fav_Adapter(Activity activity, List<Favori> titleList) {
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
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.channel_minus, null);

        TextView cat_id = convertView.findViewById(R.id.baslik_id);
        TextView ulke = convertView.findViewById(R.id.suku);
        TextView kategory = convertView.findViewById(R.id.baslik);
        TextView cat_url = convertView.findViewById(R.id.baslik_tarih);
        ImageView thumbNail = convertView.findViewById(R.id.thumbnail);
        ImageView overflow = convertView.findViewById(R.id.overflow);

        kategory.setText(titleList.get(position).getKanalAdi());
        // Both cat_id and ulke show getKanalNo, so a row displays the channel number twice.
        cat_id.setText(String.valueOf(titleList.get(position).getKanalNo()));
        // String.valueOf turns a null server URL into the text null instead of throwing.
        cat_url.setText(String.valueOf(titleList.get(position).getServerUrl()));
        ulke.setText(String.valueOf(titleList.get(position).getKanalNo()));

        Glide.with(activity)
                .load(titleList.get(position).getKanalLogo())
                .placeholder(R.mipmap.ic_launcher)
                .dontAnimate()
                .into(thumbNail);

        // Removes the channel from favourites and closes the screen once the list is empty
        overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is taken from the public cat_id field, while the other eleven values
                // come through getters.
                KanalNo = titleList.get(position).cat_id;
                KanalAdi = titleList.get(position).getKanalAdi();
                KategoriNo = titleList.get(position).getKategoriNo();
                Aciklama = titleList.get(position).getAciklama();
                Bayrak = titleList.get(position).getBayrak();
                KanalLogo = titleList.get(position).getKanalLogo();
                ServerUrl = titleList.get(position).getServerUrl();
                PlayerType = titleList.get(position).getPlayerType();
                PatternText = titleList.get(position).getPatternText();
                StaticText = titleList.get(position).getStaticText();
                Headers = titleList.get(position).getHeaders();
                UserAgent = titleList.get(position).getUserAgent();
                // A fresh Db is opened per click and closed only after the list has been reloaded
                // from it.
                Db db = new Db(activity);

                // The Favori is built from the same twelve values as the row that was clicked.
                db.RemoveFavo(new Favori(KanalNo,KanalAdi,
                        KategoriNo,Aciklama,Bayrak,KanalLogo,ServerUrl,PlayerType,
                        PatternText,StaticText,Headers,UserAgent));

                // The list is reloaded first, so the redraw shows the rows that are left.
                titleList = db.getAllDatam();
                // Assigning the reloaded list replaces the caller's list reference, so later
                // clearData calls empty this new list, not the original one.
                notifyDataSetChanged();
                db.close();
                // The screen closes once the list is empty; the toast is shown after every delete.
                if (titleList.size() == 0)
                    activity.finish();
                Toast.makeText(activity,R.string.chndel, Toast.LENGTH_SHORT).show();

            }
        });

        return convertView;
    }
    public void clearData() {
        // clear the data
        titleList.clear();
    }
}
