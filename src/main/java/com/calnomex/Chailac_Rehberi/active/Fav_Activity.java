/*
 * Lists the favourite channels read from Db once, in onCreate, and starts a player for a tapped
 * row with the same channel extras a Seir_Link tap sends. Db is closed right after the read, so
 * the adapter works only on the returned list. The player class comes from the PREF_PLAYER choice
 * saved by Prefer.
 */
package com.calnomex.Chailac_Rehberi.active;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calnomex.Chailac_Rehberi.adptr.Fav_Adapter;
import com.calnomex.Chailac_Rehberi.liste.Favori;
import com.calnomex.Chailac_Rehberi.ui.Db;

import java.util.List;

/**
 * Favourite channels from Db. The row's minus removes it (Fav_Adapter); a tap plays the channel
 * the way a Seir_Link tap does, with "favori" as Main_url.
 */
public class Fav_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        Db db = new Db(this);
        final List<Favori> favoriler = db.getAllDatam();
        db.close();
        listView.setAdapter(new Fav_Adapter(this, favoriler));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Favori kanal = (Favori) parent.getItemAtPosition(position);
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // Saves the tapped row's index as PlayLinked in the default preferences before the
                // player starts.
                prefs.edit().putInt("PlayLinked", position).apply();
                // PREF_PLAYER holds a row index saved as a string. "2" picks Chn, and any other
                // value, including the default "0", picks Exoplay.
                String oynat = prefs.getString("PREF_PLAYER", "0");
                Intent i = new Intent(getApplicationContext(), Integer.parseInt(oynat) == 2 ? Chn.class : Exoplay.class);
                // Copies every extra this screen was started with, such as the ad values, and then
                // adds the channel fields. The channel number is sent as a string.
                i.putExtras(getIntent());
                i.putExtra("id", String.valueOf(kanal.getKanalNo()));
                i.putExtra("ServerUrl", kanal.getServerUrl());
                i.putExtra("KanalAdi", kanal.getKanalAdi());
                i.putExtra("UserAgent", kanal.getUserAgent());
                i.putExtra("Headers", kanal.getHeaders());
                i.putExtra("PatternText", kanal.getPatternText());
                i.putExtra("StaticText", kanal.getStaticText());
                i.putExtra("PlayerType", kanal.getPlayerType());
                // Marks favourites as the source. A Seir_Link tap sends "seir" instead, as
                // ChannelListTest checks.
                i.putExtra("Main_url", "favori");
                startActivity(i);
            }
        });
    }
}
