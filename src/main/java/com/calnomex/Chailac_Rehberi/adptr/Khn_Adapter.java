/*
 * Shows channels as grid cells with a plus or minus overflow icon that toggles the channel in the
 * favourites table. Each bind looks the channel up in Db by its cat_id; a hit shows minus and
 * rewrites the stored stream fields from the current Kanal, a miss shows plus. A click looks the
 * channel up again, removes it or adds it as a Favori built from the row's twelve values, then
 * asks the list to redraw so getView can recompute the icon.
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

public class Khn_Adapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<Kanal> titleList;
    int KanalNo;
    String KanalAdi, KategoriNo, Aciklama,Bayrak,KanalLogo,ServerUrl,PlayerType,
            PatternText,StaticText,Headers,UserAgent;
    /**
     * One flag for the whole adapter: every bind and every click overwrites it, so it reflects
     * only the last row handled.
     */
    boolean icon = false;

    public Khn_Adapter(Activity activity, List<Kanal> titleList) {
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
            convertView = inflater.inflate(R.layout.channel_grid, null);

        TextView cat_id = convertView.findViewById(R.id.baslik_id);
        TextView ulke = convertView.findViewById(R.id.suku);
        TextView kategory = convertView.findViewById(R.id.baslik);
        TextView cat_url = convertView.findViewById(R.id.baslik_tarih);
        ImageView thumbNail = convertView.findViewById(R.id.thumbnail);
        ImageView overflow = convertView.findViewById(R.id.overflow);

        kategory.setText(titleList.get(position).kategory);
        cat_id.setText(String.valueOf(titleList.get(position).cat_id));
        cat_url.setText(String.valueOf(titleList.get(position).cat_url));
        ulke.setText(String.valueOf(titleList.get(position).ulke));

        Glide.with(activity)
                .load(titleList.get(position).cat_foto)
                .placeholder(R.mipmap.ic_launcher)
                .dontAnimate()
                .into(thumbNail);

        // Favourite channels show a minus icon and get their stored stream data refreshed
        Db db = new Db(activity);
        // The lookup key is cat_id as a string, e.g. channel 42 is checked as "42".
        if (db.chkDataId(String.valueOf(titleList.get(position).cat_id))){
            overflow.setImageResource(R.drawable.minus);
            icon = true;
            // Only URL, player type, pattern text, static text and headers are passed; name, logo
            // and user agent are not given to update.
            db.update(String.valueOf(titleList.get(position).cat_id),
                    String.valueOf(titleList.get(position).getServerUrl()),titleList.get(position).getPlayerType(),
                    titleList.get(position).getPatternText(),titleList.get(position).getStaticText(),titleList.get(position).getHeaders());
        } else {
            overflow.setImageResource(R.drawable.plus);
            icon = false;
        }
        // Closing right after the check means each bound cell opens and closes its own Db, so
        // scrolling costs one lookup per drawn cell.
        db.close();


        // Toggles the channel in the favourites table
        overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These scratch fields are shared by all rows and are refilled from the clicked
                // position before each Favori is built.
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

                // The state is read again from the database, because the icon flag may have been
                // overwritten by a later bind of another row.
                if (db.chkDataId(String.valueOf(titleList.get(position).cat_id))){
                        icon = true;
                }else{
                    icon = false;
                }
                if (icon){
                    db.RemoveFavo(new Favori(KanalNo,KanalAdi,
                            KategoriNo,Aciklama,Bayrak,KanalLogo,ServerUrl,PlayerType,
                            PatternText,StaticText,Headers,UserAgent));

                    // titleList itself does not change; the redraw reruns getView, which queries
                    // Db again and switches this cell to the plus icon.
                    notifyDataSetChanged();
                    notifyDataSetInvalidated();

                    Toast.makeText(activity,R.string.chndel, Toast.LENGTH_SHORT).show();
                } else {
                    // RemoveFavo is called before AddtoFavorites with identical values, so every
                    // add follows a removal attempt for the same channel.
                    db.RemoveFavo(new Favori(KanalNo,KanalAdi,
                            KategoriNo,Aciklama,Bayrak,KanalLogo,ServerUrl,PlayerType,
                            PatternText,StaticText,Headers,UserAgent));
                    db.AddtoFavorites(new Favori(KanalNo,KanalAdi,
                            KategoriNo,Aciklama,Bayrak,KanalLogo,ServerUrl,PlayerType,
                            PatternText,StaticText,Headers,UserAgent));
                    // As above, the redraw lets getView find the new entry and show the minus
                    // icon.
                    notifyDataSetChanged();
                    notifyDataSetInvalidated();
                    Toast.makeText(activity, R.string.chnadd, Toast.LENGTH_SHORT).show();
                }
                db.close();
            }
        });

        return convertView;
    }
    public void clearData() {
        // clear the data
        titleList.clear();
    }
}
