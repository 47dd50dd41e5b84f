/*
 * Scrapes a web page for a list of video links, shows them in a pull-to-refresh list, and opens a
 * player screen when one is tapped, while showing AdMob or IronSource ads. onCreate reads the page
 * address, ad settings and pattern text from the intent, sets up the drawer, starts ad loading and
 * runs JsoupListView. That task clears the Seirbase store, parses the page off the main thread
 * into Kanal items while writing a Favori copy of each to Seirbase, then on the main thread shows
 * a banner and appends the items to movieList, the list the adapter also holds. onRefresh clears
 * the adapter and runs the task again.
 */
package com.calnomex.Chailac_Rehberi.active;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.EBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.calnomex.Chailac_Rehberi.MainActivity;
import com.calnomex.Chailac_Rehberi.R;
import com.calnomex.Chailac_Rehberi.adptr.SeirAdapter;
import com.calnomex.Chailac_Rehberi.liste.Favori;
import com.calnomex.Chailac_Rehberi.liste.Kanal;
import com.calnomex.Chailac_Rehberi.ui.Db;
import com.calnomex.Chailac_Rehberi.ui.Prefer;
import com.calnomex.Chailac_Rehberi.ui.Seirbase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Implements three listeners itself; as the InterstitialListener it is registered with IronSource
 * in initIronSource before IronSource.init.
 */
public class Seir_Link extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, NavigationView.OnNavigationItemSelectedListener, InterstitialListener {

    /**
     * Page address from the "url" extra; doInBackground also uses it, minus "?id=btv", as the
     * prefix for every item link and image.
     */
    String url;
    String ulke;
    private ListView listView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SeirAdapter mAdapter;
    ProgressDialog mProgressDialog;
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    /**
     * The list built at field initialization is replaced in onCreate before the adapter receives
     * it, so the adapter and onPostExecute share the list created there.
     */
    private List<Kanal> movieList = new ArrayList<Kanal>();
    /**
     * Uses MainActivity's simple name, so log lines from this activity carry that tag.
     */
    private String TAG = MainActivity.class.getSimpleName();
    /**
     * User id passed to IronSource when no advertising id is available.
     */
    private static final String FALLBACK_USER_ID = "userId";
    /**
     * Scratch fields that doInBackground overwrites for every scraped item before packing them
     * into a Kanal and a Favori; after a load they hold the last item's values.
     */
    String cat_foto, ulke_flag, ulke_url, logoUrl, serverUrl, kanalAdi, userAgent, headers, patternText, staticText, kategoriNo, kanalBayrak, playerType, aciklama, mainUrl;
    int cat_id, kanalNo;
    String bayrak;
    String kategory;
    /**
     * Holds the "ulke" extra; it is copied into patternText for every item and so reaches the
     * player through the "PatternText" extra.
     */
    String PatternText;
    /**
     * ad_id selects the ad network: exactly "Admob" means AdMob, any other value means IronSource.
     * The intent must carry it, since loadGecisReklam, onBackPressed and showAds call equals on
     * it.
     */
    String ad_id, app_id, banner_unit_id, inter_unit_id;
    private InterstitialAd mInterstitialAd;
    String iron_id;
    FrameLayout frAdView;
    /**
     * Replaced by a new AdView on every AdMob banner load in showAds.
     */
    AdView localAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chn);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawerLayout);
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open,  R.string.drawer_close);
        // The toggle is both the drawer listener and, in onOptionsItemSelected, the handler for
        // the toolbar's home button.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        Intent i = getIntent();
        url = i.getStringExtra("url");
        PatternText = i.getStringExtra("ulke");
        bayrak = i.getStringExtra("ulke_flag");
        ad_id = i.getStringExtra("ad_id");
        app_id = i.getStringExtra("app_id");
        banner_unit_id = i.getStringExtra("banner_unit_id");
        inter_unit_id = i.getStringExtra("inter_unit_id");
        iron_id = i.getStringExtra("iron_id");

        frAdView = findViewById(R.id.frAdView);
        // The banner container stays hidden until a banner listener reports a loaded ad.
        frAdView.setVisibility(View.GONE);

        // Created with its unit id before loadGecisReklam, which loads into it on the AdMob path.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(inter_unit_id);
        // IronSource initialization completes later, after the advertising id is fetched in the
        // background.
        startIronSourceInitTask();
        loadGecisReklam();

        listView = findViewById(R.id.listView);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.BLUE);
        // Created before the adapter so the adapter and the scraping task work on the same list
        // instance.
        movieList = new ArrayList<Kanal>();
        mAdapter = new SeirAdapter(this, movieList);
        listView.setAdapter(mAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // First load; later loads come only from onRefresh.
        new JsoupListView().execute();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                // Saves the tapped row's position under "PlayLinked" in the default preferences
                // before the player starts.
                editor.putInt("PlayLinked", position);
                editor.apply();
                // The player choice is stored as a string: "2" opens Chn, any other number,
                // including the default "0", opens Exoplay. Integer.parseInt throws if the stored
                // value is not a number.
                String oynat = PreferenceManager.getDefaultSharedPreferences(getApplication()).getString("PREF_PLAYER", "0");

                if (Integer.parseInt(oynat) == 2) {
                    Intent i = new Intent(getApplicationContext(), Chn.class);
                    i.putExtra("ad_id", ad_id);
                    i.putExtra("app_id", app_id);
                    i.putExtra("banner_unit_id", banner_unit_id);
                    i.putExtra("inter_unit_id", inter_unit_id);
                    i.putExtra("iron_id", iron_id);
                    // Both branches send the same extras and differ only in the target class. The
                    // "id" is the item's index inside its own ul block, as set in doInBackground.
                    i.putExtra("id", String.valueOf(movieList.get(position).KanalNo()));
                    i.putExtra("ServerUrl", movieList.get(position).getServerUrl());
                    i.putExtra("KanalAdi", movieList.get(position).getKanalAdi());
                    i.putExtra("UserAgent", movieList.get(position).getUserAgent());
                    i.putExtra("Headers", movieList.get(position).getHeaders());
                    i.putExtra("PatternText", movieList.get(position).getPatternText());
                    i.putExtra("StaticText", movieList.get(position).getStaticText());
                    i.putExtra("PlayerType", movieList.get(position).getPlayerType());
                    i.putExtra("Main_url", "seir");
                    startActivity(i);
                } else {
                    Intent i = new Intent(getApplicationContext(), Exoplay.class);
                    i.putExtra("ad_id", ad_id);
                    i.putExtra("app_id", app_id);
                    i.putExtra("banner_unit_id", banner_unit_id);
                    i.putExtra("inter_unit_id", inter_unit_id);
                    i.putExtra("iron_id", iron_id);
                    i.putExtra("id", String.valueOf(movieList.get(position).KanalNo()));
                    i.putExtra("ServerUrl", movieList.get(position).getServerUrl());
                    i.putExtra("KanalAdi", movieList.get(position).getKanalAdi());
                    i.putExtra("UserAgent", movieList.get(position).getUserAgent());
                    i.putExtra("Headers", movieList.get(position).getHeaders());
                    i.putExtra("PatternText", movieList.get(position).getPatternText());
                    i.putExtra("StaticText", movieList.get(position).getStaticText());
                    i.putExtra("PlayerType", movieList.get(position).getPlayerType());
                    i.putExtra("Main_url", "seir");
                    startActivity(i);
                }
            }

        });
    }

    /**
     * AdMob requests are built with one test device registered; the IronSource path calls
     * loadInterstitial on the SDK instead.
     */
    public void loadGecisReklam() {
        if (ad_id.equals("Admob")) {
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            mInterstitialAd.loadAd(adRequest);
        } else {
            IronSource.loadInterstitial();
        }
    }

    private void startIronSourceInitTask() {
        // Fetches the advertiser id off the main thread, then initializes IronSource with it
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return IronSource.getAdvertiserId(Seir_Link.this);
            }

            @Override
            protected void onPostExecute(String advertisingId) {
                // A null or empty advertising id falls back to FALLBACK_USER_ID.
                String userId = TextUtils.isEmpty(advertisingId) ? FALLBACK_USER_ID : advertisingId;
                initIronSource(iron_id, userId);
            }

        };
        task.execute();
    }

    private void initIronSource(String appKey, String userId) {
        // The listener and user id are set before init so they apply from the start of the
        // IronSource session.
        IronSource.setInterstitialListener(this);
        IronSource.setUserId(userId);
        IronSource.init(this, appKey);
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back only closes it; otherwise an interstitial is requested from
        // the chosen network and the activity then finishes through super.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (ad_id.equals("Admob")) {
                mInterstitialAd.show();
            } else {
                IronSource.showInterstitial();
            }

            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_cat, menu);
        return true;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        int id = item.getItemId();

        // The toolbar refresh action runs the same path as a swipe; onPostExecute stops the swipe
        // spinner in both cases.
        if (id == R.id.action_refresh) {
            onRefresh();
            result = true;
        } else {
            // The toggle consumes the home button press to open or close the drawer; other items
            // go to the superclass.
            if (toggle.onOptionsItemSelected(item)) {
                Toast.makeText(this, "this is my Toast message!!! =)", Toast.LENGTH_LONG).show();
                result = true;
            } else
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        item.setChecked(true);
        Intent i;
        // Ids without a case still reach closeDrawers below, and the method returns true for every
        // item, so the tapped item is always shown as selected.
        switch (item.getItemId()) {
            case R.id.terms:
                String myUrl = getString(R.string.info_link );
                i = new Intent(getApplicationContext(), Webplayer.class);
                i.putExtra("url", myUrl);
                drawer.closeDrawers();
                startActivity(i);
                break;
            case R.id.waste:
                // Deletes the app's data folders; see clearApplicationData.
                clearApplicationData();
                break;
            case R.id.player:
                show_dialog();
                break;
            case R.id.favori:
                Db veri = new Db(getApplicationContext());
                // chkDB decides whether the favourites screen opens; otherwise a dialog shows the
                // empty-favourites message, and its OK button only dismisses it.
                if (veri.chkDB()) {
                    i = new Intent(getApplicationContext(), Fav_Activity.class);
                    i.putExtra("ad_id", ad_id);
                    i.putExtra("app_id", app_id);
                    i.putExtra("banner_unit_id", banner_unit_id);
                    i.putExtra("inter_unit_id", inter_unit_id);
                    i.putExtra("iron_id", iron_id);
                    startActivity(i);
                } else {
                    AlertDialog.Builder d = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
                    d.setIcon(R.mipmap.ic_launcher);
                    d.setTitle(R.string.app_name);
                    d.setMessage(getResources().getString(R.string.empty_fav));
                    d.setPositiveButton(getResources().getString(R.string.text_ok_caps), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    d.show();
                }
                break;
            case R.id.nav_share:
                final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The package name is appended so the shared text points at this app's store page.
                String shareBody = "This is the best TV app. Enjoy it. https://play.google.com/store/apps/details?id=" + appPackageName;
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name  ));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                drawer.closeDrawers();
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                break;
        }
        drawer.closeDrawers();
        return true;
    }

    private void show_dialog() {
        FragmentManager fm = getFragmentManager();
        Prefer noticeDiag = new Prefer();
        noticeDiag.show(fm, "Pref");
    }

    /**
     * Takes the parent of the cache directory as the app's data directory and deletes each child
     * except "lib". For children "cache", "lib" and "files", only "cache" and "files" are deleted.
     * The toast appears whether or not each deletion succeeded.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public void clearApplicationData() {
        File cache = getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                }
            }
            Toast.makeText(this, "Cache cleared.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes depth-first: the children of a directory are removed before the directory itself. It
     * stops at the first child that fails and returns false, leaving the rest in place. A plain
     * file or an empty directory goes straight to delete.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    @Override
    public void onRefresh() {
        // The adapter is cleared before the new task starts; onPreExecute then also empties
        // Seirbase, so old and new rows are not mixed.
        mAdapter.clearData();
        new JsoupListView().execute();

    }

    // Iron Source Reklam için yazılan kod başlangıcı
    @Override
    public void onInterstitialAdClicked() {
        Log.d(TAG, "onInterstitialAdClicked");
    }

    @Override
    public void onInterstitialAdReady() {
        Log.d(TAG, "onInterstitialAdReady");
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        Log.d(TAG, "onInterstitialAdLoadFailed " + ironSourceError);
    }

    @Override
    public void onInterstitialAdOpened() {
        Log.d(TAG, "onInterstitialAdOpened");
    }

    @Override
    public void onInterstitialAdClosed() {
        Log.d(TAG, "onInterstitialAdClosed");
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        Log.d(TAG, "onInterstitialAdShowSucceeded");
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        Log.d(TAG, "onInterstitialAdShowFailed " + ironSourceError);
    }

    // reklam için yazılan kodlar bitişi

    // ads loading ekrana reklam yükleniyor
    private void showAds() {
        // The banner of the previous load is taken out first, so a refresh keeps one banner.
        frAdView.removeAllViews();
        // Each AdMob load creates a fresh SMART_BANNER view. The container becomes visible only in
        // onAdLoaded, which runs after the request completes, so setting the listener after loadAd
        // still catches it.
        if (ad_id.equals("Admob")) {
            localAdView = new AdView(this);
            localAdView.setAdUnitId(banner_unit_id);
            localAdView.setAdSize(AdSize.SMART_BANNER);
            frAdView.addView(localAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            localAdView.loadAd(adRequest);

            localAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    frAdView.setVisibility(View.VISIBLE);
                }

            });
        } else {
            // The IronSource banner is inserted at index 0, wrapping its width and filling the
            // container's height. Only onBannerAdLoaded acts, so a failed load leaves the
            // container in whatever visibility it already had.
            IronSourceBannerLayout mIronSourceBannerLayout = IronSource.createBanner(this, EBannerSize.BANNER);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            frAdView.addView(mIronSourceBannerLayout, 0, layoutParams);
            IronSource.loadBanner(mIronSourceBannerLayout);
            mIronSourceBannerLayout.setBannerListener(new BannerListener() {

                @Override
                public void onBannerAdLoaded() {
                    frAdView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                }

                @Override
                public void onBannerAdClicked() {
                }

                @Override
                public void onBannerAdScreenPresented() {
                }

                @Override
                public void onBannerAdScreenDismissed() {
                }

                @Override
                public void onBannerAdLeftApplication() {
                }
            });

        }
    }

    /**
     * Runs one scrape. onPreExecute and onPostExecute run on the main thread and doInBackground on
     * a worker, so list and UI changes happen only in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    private class JsoupListView extends AsyncTask<Void, Void, Void> {
        /**
         * Items gathered by this run only; each execute uses a new task instance, so every run
         * starts empty.
         */
        private List<Kanal> yeniler = new ArrayList<Kanal>();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog before sending http request
            mProgressDialog = new ProgressDialog(Seir_Link.this);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.show();
            // Empties the Seirbase store before scraping, so it ends up holding only the rows from
            // this page load.
            Seirbase sb = new Seirbase(getApplication());
            sb.delete();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Network fetch and HTML parse, done on the worker thread.
                Document doc = Jsoup.connect(url).get();
                // Only the first div.sidebar1 is read, and each li inside its ul.nav_vodlist lists
                // becomes one item.
                Elements containers = doc.select("div.sidebar1").first().select("ul.nav_vodlist");
                Log.e("yayinAkisiKutu", "" + containers.size());
                for (int i = 0; i < containers.size(); i++) {
                    Elements items = containers.get(i).select("li");
                    for (int j = 0; j < items.size(); j++) {
                        Element item = items.get(j);
                        // This local url shadows the field, which is why the base is read through
                        // Seir_Link.this.url on the next lines.
                        String url = item.select("a").first().attr("href");
                        String img = item.select("a").first().select("img").first().attr("src");
                        // Link and image paths are plain concatenations onto the page address with
                        // "?id=btv" removed. For example, "list?id=btv" becomes "list", and an
                        // href of "/v1" gives "list/v1".
                        String baseUrl = Seir_Link.this.url.replace("?id=btv","").trim();
                        String turl = baseUrl + url;
                        String timg = baseUrl + img;
                        // cat_id, ulke and kanalNo all take j, the index within the current ul.
                        // When there are several ul.nav_vodlist blocks, these values restart at 0
                        // in each block and can repeat across blocks.
                        cat_id = j;
                        // kategory and kanalAdi both take the li's visible text.
                        kategory = item.text();
                        ulke = String.valueOf(j);
                        cat_foto = timg;
                        ulke_flag = bayrak;
                        ulke_url = turl;
                        logoUrl = timg;
                        serverUrl = turl;
                        kanalAdi = item.text();
                        // Every item gets this fixed user agent, plus constant static text,
                        // category number, player type and main url values.
                        userAgent = "Mozilla\\/5.0 (Windows NT 10.0) AppleWebKit\\/537.36 (KHTML, like Gecko) Chrome\\/47.0.2526.111 Safari\\/537.36";
                        headers = turl;
                        patternText = PatternText;
                        staticText = ",,,,son";
                        kategoriNo = "15";
                        kanalBayrak = bayrak;
                        kanalNo = j;
                        playerType = "defaultplayer";
                        aciklama = "";
                        mainUrl = "seir";
                        // movieListte tüm değişkenler depolanıyor.
                        Kanal m = new Kanal(cat_id, kategory, ulke, cat_foto, ulke_flag, ulke_url, logoUrl, serverUrl, kanalAdi, userAgent, headers, patternText, staticText, kategoriNo, kanalBayrak, kanalNo, playerType, aciklama, mainUrl);
                        // Collected here and handed to the adapter's list in onPostExecute, on the
                        // main thread.
                        yeniler.add(m);
                        // Each item opens its own Seirbase, writes a Favori copy of the Kanal
                        // values, and closes it.
                        Seirbase sb = new Seirbase(getApplicationContext());
                             sb.AddtoFavorites(new Favori(cat_id, kategory, ulke, cat_foto, ulke_flag, ulke_url, logoUrl, serverUrl, kanalAdi, userAgent, headers, patternText, staticText, kategoriNo, kanalBayrak, kanalNo, playerType, aciklama, mainUrl));
                             sb.close();
                    }
                }

            } catch (Exception e) {
                    Log.e("Exc",""+e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // showAds runs after every load, including each refresh, and replaces the banner in
            // frAdView.
            showAds();
            // Stops the swipe spinner and removes the progress dialog whether the scrape succeeded
            // or failed.
            swipeRefreshLayout.setRefreshing(false);
            mProgressDialog.dismiss();
            // The new items are appended to the adapter's shared list and the adapter is notified,
            // both on the main thread.
            movieList.addAll(yeniler);
            mAdapter.notifyDataSetChanged();
        }

    }
}
