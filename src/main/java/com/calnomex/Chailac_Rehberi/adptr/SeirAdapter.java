/*
 * Shows Kanal items in the channel_grid layout with a plus/minus button that adds or removes the
 * channel in the favourites store behind Db. Each getView call opens a Db and checks the row's
 * cat_id; for a stored channel it shows the minus icon and rewrites the stored server URL, player
 * type, pattern text, static text and headers from the current Kanal, otherwise it shows plus. A
 * tap re-checks the store, then either removes the favourite or removes and re-adds it, and
 * notifies the widget so the rows are rebound and their icons redrawn. The string fields, KanalNo
 * and icon are scratch state shared by every row.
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
import com.calnomex.Chailac_Rehberi.liste.Kanal;
import com.calnomex.Chailac_Rehberi.ui.Db;

import java.util.List;

public class SeirAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;

    /**
     * Scratch copies of the tapped channel's fields, overwritten on each click just before a
     * Favori is built from them; all rows share them.
     */
    private String KategoriNo,KanalAdi,KanalLogo,Aciklama,Bayrak,ServerUrl,Headers,PlayerType,UserAgent,PatternText,StaticText;
    /**
     * Result of the latest favourite check; both getView and the click handler reload it from the
     * database before relying on it.
     */
    private boolean icon = false;

    private int KanalNo;

    private List<Kanal> titleList;

    public SeirAdapter(Activity activity, List<Kanal> titleList){
        this.activity = activity;
        this.titleList = titleList;

    }

    public int getCount() {
        return titleList.size();
    }

    public Object getItem(int location) {
        return titleList.get(location);
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // This assert is only evaluated when assertions are enabled; otherwise a null inflater
            // would fail on the next line.
            assert inflater != null;
            convertView = inflater.inflate(R.layout.channel_grid, null);
        }
        TextView cat_id = convertView.findViewById(R.id.baslik_id);

        TextView ulke = convertView.findViewById(R.id.suku);
        TextView kategory = convertView.findViewById(R.id.baslik);
        TextView cat_url = convertView.findViewById(R.id.baslik_tarih);
        ImageView thumbNail = convertView.findViewById(R.id.thumbnail);
        final ImageView overflow = convertView.findViewById(R.id.overflow);


        kategory.setText(titleList.get(position).kategory);
        // String.valueOf lets non-String fields be shown as text; a null object becomes "null".
        cat_id.setText(String.valueOf(titleList.get(position).cat_id));
        cat_url.setText(String.valueOf(titleList.get(position).cat_url));
        ulke.setText(String.valueOf(titleList.get(position).ulke));

        Glide.with(activity)
                .load(titleList.get(position).cat_foto)
                .placeholder(R.mipmap.ic_launcher)
                .dontAnimate()
                .into(thumbNail);

        // If this cat_id already exists in
        // sqlite then change button icon to minus
        Db db = new Db(activity);
        // Every time a stored favourite is drawn, its playback fields are overwritten with the
        // current Kanal values, so the favourites follow the latest channel data.
        if (db.chkDataId(String.valueOf(titleList.get(position).cat_id))){
            overflow.setImageResource(R.drawable.minus);
            icon = true;
            db.update(String.valueOf(titleList.get(position).cat_id),
                    String.valueOf(titleList.get(position).getServerUrl()),
                    titleList.get(position).getPlayerType(),
                    titleList.get(position).getPatternText(),
                    titleList.get(position).getStaticText(),
                    titleList.get(position).getHeaders());
        } else {
            overflow.setImageResource(R.drawable.plus);
            icon = false;
        }

        // Released right after the check; the click handler opens its own Db instead of keeping
        // this one.
        db.close();

        // Toggle the favourite state if clicked
        overflow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Copy the channel's fields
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

                Db db = new Db(activity);

                // Check if this cat_id already exists in
                // sqlite then remove
                icon = db.chkDataId(String.valueOf(titleList.get(position).cat_id));
                if (icon) {

                    db.RemoveFavo(new Favori
                            (KanalNo,
                                    KanalAdi,
                                    KategoriNo,
                                    Aciklama,
                                    Bayrak,
                                    KanalLogo,
                                    ServerUrl,
                                    PlayerType,
                                    PatternText,
                                    StaticText,
                                    Headers,
                                    UserAgent));
                    // The notifications make the widget rebind its rows, and each getView call
                    // then reads the store and shows plus for this channel.
                    notifyDataSetChanged();
                    notifyDataSetInvalidated();
                    Toast.makeText(activity, R.string.chndel, Toast.LENGTH_SHORT).show();

                } else {

                    // In this branch a removal still runs before the add, clearing any record
                    // RemoveFavo matches before the new one is written.
                    db.RemoveFavo(new Favori
                            (KanalNo,
                                    KanalAdi,
                                    KategoriNo,
                                    Aciklama,
                                    Bayrak,
                                    KanalLogo,
                                    ServerUrl,
                                    PlayerType,
                                    PatternText,
                                    StaticText,
                                    Headers,
                                    UserAgent));

                    db.AddtoFavorites(new Favori
                            (KanalNo,
                                    KanalAdi,
                                    KategoriNo,
                                    Aciklama,
                                    Bayrak,
                                    KanalLogo,
                                    ServerUrl,
                                    PlayerType,
                                    PatternText,
                                    StaticText,
                                    Headers,
                                    UserAgent));

                    // After the rebind, getView finds the cat_id stored and shows the minus icon.
                    notifyDataSetChanged();
                    notifyDataSetInvalidated();

                    Toast.makeText(activity, R.string.chnadd, Toast.LENGTH_SHORT).show();
                }

                // Closes the Db opened for this tap, after whichever branch ran.
                db.close();

            }});

        return convertView;
    }



    // Remove all items from the list
    public void clearData() {

        // Empties the caller's list; the database favourites are not touched.
        titleList.clear();
    }
}
