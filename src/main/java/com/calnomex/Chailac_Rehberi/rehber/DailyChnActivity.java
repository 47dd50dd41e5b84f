/*
 * Shows one channel's schedule. onCreate reads title, url and logo and starts JsoupListView, which
 * downloads and parses the url page on a background thread. Rows are collected in a local list in
 * doInBackground and only added to movieList, the adapter's list, in onPostExecute, so that list
 * is changed only on the main thread. Each row also carries the channel's title and logo next to
 * its time and programme.
 */
package com.calnomex.Chailac_Rehberi.rehber;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.calnomex.Chailac_Rehberi.adptr.Epg_Adapter;
import com.calnomex.Chailac_Rehberi.liste.TimeLiner;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * One channel's schedule: each row of the table on the "url" page gives the time and the
 * programme.
 */
public class DailyChnActivity extends Activity {
    private List<TimeLiner> movieList = new ArrayList<TimeLiner>();
    private Epg_Adapter mAdapter;
    /**
     * Created in onPreExecute and dismissed in onPostExecute.
     */
    ProgressDialog mProgressDialog;
    String title, url, logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        logo = intent.getStringExtra("logo");
        setTitle(title);
        ListView listView = new ListView(this);
        setContentView(listView);
        mAdapter = new Epg_Adapter(this, movieList);
        listView.setAdapter(mAdapter);
        new JsoupListView().execute();
    }

    private class JsoupListView extends AsyncTask<Void, Void, List<TimeLiner>> {
        @Override
        protected void onPreExecute() {
            mProgressDialog = new ProgressDialog(DailyChnActivity.this);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.show();
        }

        @Override
        protected List<TimeLiner> doInBackground(Void... params) {
            List<TimeLiner> rows = new ArrayList<TimeLiner>();
            try {
                // Any failure here, such as a network error, is caught below and the rows gathered
                // so far are returned.
                Document doc = Jsoup.connect(url).get();
                // Rows of the schedule table: the first cell is the time, the second the programme
                Elements satirlar = doc.select("table tr");
                for (Element satir : satirlar) {
                    Elements hucreler = satir.select("td");
                    // TimeLiner receives the programme (second cell) before the time (first cell).
                    // A tr with fewer than two td cells throws, and the catch ends the loop with
                    // only the earlier rows kept.
                    rows.add(new TimeLiner(title, hucreler.get(1).text(), hucreler.get(0).text(), logo));
                }
            } catch (Exception e) {
                Log.e("Exc", "" + e);
            }
            return rows;
        }

        @Override
        protected void onPostExecute(List<TimeLiner> rows) {
            // doInBackground returns a list in every case, so the dialog is dismissed and the add
            // is safe even when no rows were read.
            mProgressDialog.dismiss();
            movieList.addAll(rows);
            mAdapter.notifyDataSetChanged();
        }
    }
}
