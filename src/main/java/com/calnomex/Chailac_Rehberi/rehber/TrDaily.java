package com.calnomex.Chailac_Rehberi.rehber;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.calnomex.Chailac_Rehberi.Spl_Activity;
import com.calnomex.Chailac_Rehberi.active.Webplayer;
import com.calnomex.Chailac_Rehberi.adptr.TrDaily_Adapter;
import com.calnomex.Chailac_Rehberi.liste.Gunluk;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TrDaily extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, NavigationView.OnNavigationItemSelectedListener, InterstitialListener {
    /**
     * Replaced in onCreate before the adapter is built; from then on this instance is the one the
     * adapter shows, so it must not be reassigned.
     */
    private List<Gunluk> movieList = new ArrayList<Gunluk>();
    private TrDaily_Adapter mAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    ProgressDialog mProgressDialog;
    private ListView listView;
    /**
     * Log tag uses the MainActivity class name, so entries from this screen appear under that tag.
     */
    private String TAG = MainActivity.class.getSimpleName();
    String url = "http://www.canlitv.com/yayin-akisi";
    ArrayList<HashMap<String, String>> arraylist;
    /**
     * Used as the IronSource user id when no advertising id can be read.
     */
    private  final String FALLBACK_USER_ID = "userId";
    ActionBarDrawerToggle toggle;
    DrawerLayout drawer;
    String ad_id;
    FrameLayout frAdView;
    AdView localAdView;
    private InterstitialAd mInterstitialAd;
    String app_id;
    String banner_unit_id;
    String inter_unit_id;
    String iron_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
        }
        drawer = findViewById(R.id.drawerLayout);
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open,
                R.string.drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();


// this is where we find the reference to our navigationView
        NavigationView navigationView = findViewById(R.id.nav_view);

// this line is what add the listener to it.
        navigationView.setNavigationItemSelectedListener(this);

        Intent intent = getIntent();
        ad_id = intent.getStringExtra("ad_id");
        app_id = intent.getStringExtra("app_id");
        banner_unit_id = intent.getStringExtra("banner_unit_id");
        inter_unit_id = intent.getStringExtra("inter_unit_id");
        iron_id = intent.getStringExtra("iron_id");

        frAdView = findViewById(R.id.frAdView);
        frAdView.setVisibility(View.GONE);


        // The unit id comes from the launching intent and may be null if the extra is missing.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(inter_unit_id);
        // IronSource init runs later on the main thread, after the advertising id lookup finishes,
        // so the IronSource interstitial load below can be issued before init has taken place.
        startIronSourceInitTask();
        loadGecisReklam();

        listView = findViewById(R.id.listView);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.BLUE);

        movieList = new ArrayList<Gunluk>();
        mAdapter = new TrDaily_Adapter(TrDaily.this, movieList);
        listView.setAdapter(mAdapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        new JsoupListView().execute();
    }
    /**
     * Chooses the ad network by ad_id. Any value other than "Admob" selects IronSource, and a null
     * ad_id throws here and in every later check of the same kind.
     */
    public void loadGecisReklam(){
        if(ad_id.equals("Admob")){
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }else {
            IronSource.loadInterstitial();

        }
    }
    private void startIronSourceInitTask() {
        // getAdvertiserId is kept off the main thread. init and the listener registration then
        // happen in onPostExecute on the main thread.
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return IronSource.getAdvertiserId(TrDaily.this);
            }

            @Override
            protected void onPostExecute(String advertisingId) {
                // An empty or null advertising id falls back to the fixed FALLBACK_USER_ID value.
                String userId = TextUtils.isEmpty(advertisingId) ? FALLBACK_USER_ID : advertisingId;
                initIronSource(iron_id, userId);
            }
        };
        task.execute();
    }
    private void initIronSource(String appKey, String userId) {

// Be sure to set the listeners before calling init.
        IronSource.setInterstitialListener(this);
// Set the user unique id
        IronSource.setUserId(userId);
// Call iron source init

        IronSource.init(this, appKey);

    }
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_cat, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean val = false;
        int id = item.getItemId();
        // The refresh item reuses the swipe handler, so it clears the list and starts a new fetch.
        if (id == R.id.action_refresh) {
            onRefresh();
            val = true;
        } else {
            // If the drawer toggle consumes the item (the home button), it returns true straight
            // away and skips the common return at the end.
            if (toggle.onOptionsItemSelected(item)) {
                Toast.makeText(this, "this is my Toast message!!! =)", Toast.LENGTH_LONG).show();
                return true;
            } else {
                val = super.onOptionsItemSelected(item);
            }
        }
        return val;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        menuItem.setChecked(true);
        int id = menuItem.getItemId();
        if (id == R.id.country) {
            // Country
            Intent i = new Intent(getApplicationContext(),Spl_Activity.class);
            startActivity(i);
            // This screen is finished after opening Spl_Activity, so back does not return here.
            finish();
        }  else if (id == R.id.terms) {
            String siteUrl = getString(R.string.info_link);
            // The ad extras are forwarded so Webplayer receives the same ad configuration this
            // screen was given.
            Intent i = new Intent(getApplicationContext(),Webplayer.class);
            i.putExtra("url",siteUrl);
            i.putExtra("ad_id",ad_id);
            i.putExtra("app_id",app_id);
            i.putExtra("banner_unit_id",banner_unit_id);
            i.putExtra("inter_unit_id",inter_unit_id);
            i.putExtra("iron_id",iron_id);
            drawer.closeDrawers();
            startActivity(i);
        } else if (id == R.id.waste) {
            clearApplicationData();
        } else if (id == R.id.nav_share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "This is the best TV app. Enjoy it. https://play.google.com/store/apps/details?id=" + appPackageName;
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            drawer.closeDrawers();
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
        // Runs for every item, even after a branch has already closed the drawers; returning true
        // keeps the tapped item shown as checked.
        drawer.closeDrawers();
        return true;
    }

    /**
     * Deletes every entry in the app's data directory (the parent of the cache dir) except "lib".
     * This covers files, databases and preferences, not only the cache. The toast is shown once.
     */
    public void clearApplicationData() {
        File cache = getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            // appDir.list() returns null if the directory cannot be read, and this loop would then
            // throw.
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                }
            }
            Toast.makeText(this, "Cache cleared.", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Removes a directory tree depth-first. It stops and returns false at the first child that
     * cannot be deleted, leaving the remaining siblings in place. A null dir fails the guard and
     * then throws at dir.delete().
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
        // Plain files skip the loop and are deleted directly; a directory is deleted only once it
        // is empty.
        return dir.delete();
    }
    @Override
    public void onRefresh() {

// Fetching data from server
        mAdapter.clearData();
        new JsoupListView().execute();
    }
    @Override
    public void onInterstitialAdReady() {
        Log.d(TAG, "onInterstitialAdReady");
// Invoked when the interstitial ad was loaded successfully.
// Now the interstitial ad is ready to be shown.
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        Log.d(TAG, "onInterstitialAdLoadFailed " + error);
// Invoked when the interstitial ad loading has failed.
// Use the IronSourceError object which contains the error code and description
    }

    @Override
    public void onInterstitialAdOpened() {
        Log.d(TAG, "onInterstitialAdOpened");
// Invoked when the ad was opened and shown on the device screen
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        Log.d(TAG, "onInterstitialAdShowSucceeded");
// Invoked when interstitial ad was opened and shown successfully.
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        Log.d(TAG, "onInterstitialAdShowFailed " + error);
// Invoked when the ad failed to show for some reason.
// Use the IronSourceError object which contains the error code and description
    }




    @Override
    public void onInterstitialAdClicked() {
        Log.d(TAG, "onInterstitialAdClicked");
    }

    @Override
    public void onInterstitialAdClosed() {
        Log.d(TAG, "onInterstitialAdClosed");
    }
    /**
     * Called after every fetch, so each refresh replaces the banner view in frAdView. The
     * container stays hidden until a banner reports that it has loaded.
     */
    private void showAds() {
        // The banner of the previous fetch is taken out first, so a refresh keeps one banner.
        frAdView.removeAllViews();
        if(ad_id.equals("Admob")){
            localAdView = new AdView(this);
            localAdView.setAdUnitId(banner_unit_id);
            localAdView.setAdSize(AdSize.SMART_BANNER);
            frAdView.addView(localAdView);
            AdRequest request = new AdRequest.Builder().build();
            localAdView.loadAd(request);
            localAdView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    frAdView.setVisibility(View.VISIBLE);
                }
            });
        }else  {
            IronSourceBannerLayout mIronSourceBannerLayout = IronSource.createBanner(this, EBannerSize.BANNER);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // Inserted at index 0 so the IronSource banner sits under any views already in the
            // container.
            frAdView.addView(mIronSourceBannerLayout,0,layoutParams);
            IronSource.loadBanner(mIronSourceBannerLayout);
            mIronSourceBannerLayout.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
// this is called after successfully loading the banner ad view
// when it appears in the activity
                    frAdView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError error) {
// this is called if the banner has failed to load
// use the error object to understand what happened
                }

                @Override
                public void onBannerAdClicked() {
// this is called after successfully clicking the banner ad view
                }

                @Override
                public void onBannerAdScreenPresented() {
// this is called after successfully opening the external screen
// when the banner is clicked
                }

                @Override
                public void onBannerAdScreenDismissed() {
// this is called after successfully closing the external screen
// when the banner is clicked
                }

                @Override
                public void onBannerAdLeftApplication() {
// this is called after the user clicked on the banner
// and is leaving the application
                }
            }
            );
        }

    }


    private class JsoupListView extends AsyncTask<Void, Void, Void> {
        private List<Gunluk> yeniler = new ArrayList<Gunluk>();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
// Showing progress dialog before sending http request
            swipeRefreshLayout.setRefreshing(false);
            mProgressDialog = new ProgressDialog(TrDaily.this);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.show();

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Any failure here, including a page without the expected "div.smenu" table, is
                // caught below and only logged, so the list keeps whatever rows were parsed before
                // the failure and onPostExecute still runs.
                Document doc = Jsoup.connect(url).get();
// Rows of the schedule table on the page
                Elements yayinAkisiKutu = doc.select("div.smenu").first().select("tbody").first().select("tr");
                Log.e("yayinAkisiKutu", yayinAkisiKutu.size() + "");
                for (int i = 0; i < yayinAkisiKutu.size(); i++) {
                    Elements rowData = yayinAkisiKutu.get(i).select("td");
                    // Only row length decides the shape: more than two cells means cells 0 and 2
                    // each hold a channel, otherwise only the first cell is read. Each used cell
                    // must contain an anchor with an img inside, or first() returns null and the
                    // rest of the page is skipped.
                    if (rowData.size() > 2) {
                        // Rows with more than two cells carry a channel in the first and third cell
                        Element data1 = rowData.first();
                        // attr on the whole selection returns the title of the first anchor that
                        // has one, while the href and the image are always taken from the first
                        // anchor.
                        String title = data1.select("a").attr("title");
                        String link = data1.select("a").first().attr("href");
                        String p = data1.select("a").first().select("img").first().attr("src");
                        link = link.replace("../", "/");
                        link="http://www.canlitv.com"+link;
                        p = p.replace("../", "/");
                        p="http://www.canlitv.com"+p;
                        Gunluk rp = new Gunluk(title,p, link
                                ,ad_id, app_id, banner_unit_id, inter_unit_id, iron_id
                        );
                        // Collected here and handed to the adapter's list in onPostExecute, on the
                        // main thread.
                        yeniler.add(rp);
                        Log.e("yayinAkisiKutu",""+title + p);
                        Element data2 = rowData.get(2);
                        String title2 = data2.select("a").attr("title");
                        String link2 = data2.select("a").first().attr("href");
                        String p2 = data2.select("a").first().select("img").first().attr("src");
                        link2 = link2.replace("../", "/");
                        link2="http://www.canlitv.com"+link2;
                        p2 = p2.replace("../", "/");
                        p2="http://www.canlitv.com"+p2;
                        Gunluk rp2 = new Gunluk(title2,p2, link2
                                ,ad_id, app_id, banner_unit_id, inter_unit_id, iron_id
                        );
                        yeniler.add(rp2);
                    } else {
                        Element data1 = rowData.first();
                        String title = data1.select("a").first().attr("title");
                        String link = data1.select("a").first().attr("href");
                        String p = data1.select("a").first().select("img").first().attr("src");
                        link = link.replace("../", "/");
                        link="http://www.canlitv.com"+link;
                        p = p.replace("../", "/");
                        p="http://www.canlitv.com"+p;
                        Gunluk rp = new Gunluk(title,p, link
                                ,ad_id, app_id, banner_unit_id, inter_unit_id, iron_id
                        );
                        yeniler.add(rp);
                    }
                }
            } catch (Exception e) {
                Log.e("Exc", "" + e);
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // Banners and the interstitial are requested only after the list has loaded. The
            // interstitial is shown after every fetch, including refreshes, whether or not the
            // list loaded, and the next one is then loaded.
            showAds();
// Closing progress dialog
            swipeRefreshLayout.setRefreshing(false);
            mProgressDialog.dismiss();
            // Called on the main thread after the background task has collected all its rows.
            movieList.addAll(yeniler);
            mAdapter.notifyDataSetChanged();
            if(ad_id.equals("Admob")){
                mInterstitialAd.show();
            }else {
                IronSource.showInterstitial();
            }
            loadGecisReklam();

        }
    }
}
