/*
 * Plays one channel from a comma-separated list of servers, trying them in order until a stream
 * plays or the list runs out. For server index deneme, an empty pattern means the server string is
 * itself the stream URL. Otherwise the server page is fetched, and the pattern's first group,
 * optionally prefixed with the static text, becomes the URL. player then uses the PlayerType extra
 * and the saved PREF_PLAYER setting to choose between the Vitamio VideoView here and another
 * activity. Playback errors advance deneme and start the same choice again.
 */
package com.calnomex.Chailac_Rehberi.active;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.calnomex.Chailac_Rehberi.R;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.VideoView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Chn extends Activity  implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnBufferingUpdateListener,MediaPlayer.OnInfoListener,InterstitialListener {
    /**
     * Channel extras are kept as received so they can be forwarded unchanged when another activity
     * takes over playback.
     */
    String tv_Adi, tv_url,UserAgent,Headers, PatternText,StaticText,PlayerType,uri,id;
    /**
     * Index of the current server. The same index selects the pattern, static text and Referer
     * entries, so all four lists are read in parallel, and every increment is checked against
     * server_list.length.
     */
    int deneme = 0;
    String[] server_list,bolme_text,statik_text,header_bol;
    private VideoView mVideoView;
    private TextView empty;
    private ProgressBar load;
    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
    String ad_id, app_id,inter_unit_id,banner_unit_id,iron_id;
    private InterstitialAd mInterstitialAd;
    private RequestQueue rQueue;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // Without an initialized Vitamio, onCreate returns before setContentView, so no layout
            // is loaded and no request is started.
            if (!io.vov.vitamio.Vitamio.isInitialized(getApplicationContext())) {
                return;
            }else{
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
                Intent i = getIntent();
                ad_id = i.getStringExtra("ad_id");
                app_id = i.getStringExtra("app_id");
                banner_unit_id = i.getStringExtra("banner_unit_id");
                inter_unit_id = i.getStringExtra("inter_unit_id");
                iron_id = i.getStringExtra("iron_id");
                // The AdMob interstitial gets its unit before loadGecisReklam, which loads it only
                // when ad_id is "Admob".
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId(inter_unit_id);
                // IronSource initialization completes later, once the background advertiser ID
                // lookup has returned. loadGecisReklam is called straight after starting it,
                // without waiting.
                startIronSourceInitTask();
                loadGecisReklam();
                // The layout and views must be in place before any path below can reach player,
                // init or error, which all use them.
                setContentView(R.layout.activity_chnvit);
                load = findViewById(R.id.load);
                mVideoView = findViewById(R.id.surface_view);
                empty = findViewById(R.id.empty);
                String url = getIntent().getStringExtra("Main_url");
                this.uri = url;
                this.id = getIntent().getStringExtra("id");
                this.tv_Adi = getIntent().getStringExtra("KanalAdi");
                this.tv_url = getIntent().getStringExtra("ServerUrl");
                this.UserAgent = getIntent().getStringExtra("UserAgent");
                this.Headers = getIntent().getStringExtra("Headers");
                this.PatternText = getIntent().getStringExtra("PatternText");
                this.StaticText = getIntent().getStringExtra("StaticText");
                this.PlayerType = getIntent().getStringExtra("PlayerType");
                // All four extras are split on commas without a null check, so the caller must
                // supply ServerUrl, PatternText, StaticText and Headers. For example, "a,b" with
                // "p," gives servers [a,b] and patterns [p,""]: the limit -1 keeps trailing empty
                // entries.
                this.server_list=tv_url.split(",");
                this.bolme_text=PatternText.split(",", -1);
                this.statik_text=StaticText.split(",", -1);
                this.header_bol=Headers.split(",", -1);
                // One queue serves this activity, and every server attempt from kanalayikla goes
                // through it.
                rQueue = Volley.newRequestQueue(this);
                // Server 0 is tried first: played directly if its pattern is empty, otherwise
                // through the page fetch.
                if(bolme_text[deneme].trim().equals("")){
                    player(server_list[deneme].trim());
                }else{
                kanalayikla();}
            }
    }

    /**
     * Looks up the advertiser ID in the background, then initializes IronSource on the main thread
     * with that ID. When the ID is null or empty, FALLBACK_USER_ID is used instead.
     */
    private void startIronSourceInitTask() {
        final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return IronSource.getAdvertiserId(Chn.this);
            }
            @Override
            protected void onPostExecute(String advertisingId) {
                if (TextUtils.isEmpty(advertisingId)) {
                    advertisingId = FALLBACK_USER_ID;
                }
                initIronSource(iron_id, advertisingId);
            }
        };
        task.execute();
    }
    private final String FALLBACK_USER_ID = "userId";
    private void initIronSource(final String appKey, String advertisingId) {
        // Registers this activity for the interstitial callbacks, then sets the user ID and starts
        // the SDK with the iron_id key.
        IronSource.setInterstitialListener(this);
        IronSource.setUserId(advertisingId);
        IronSource.init(this, appKey);
    }
    /**
     * Tries the server at index deneme. On a usable match it plays the extracted URL. On no match
     * or a request error it advances deneme and calls itself for the next server. When the index
     * reaches server_list.length, hatabildir reports the failure.
     */
    public void kanalayikla() {
        // A server without a pattern is itself the stream URL.
        if (bolme_text[deneme].trim().equals("")) {
            player(server_list[deneme].trim());
            return;
        }
        Toast.makeText(this, "Please wait...", Toast.LENGTH_LONG).show();
        // Volley delivers both listeners on the main thread. They read deneme when they run, so
        // the index must not change while this request is pending.
        rQueue.add(new StringRequest(Request.Method.GET, server_list[deneme].trim(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ONLINETV", "Kanal Ayikla ");
                // Pull the stream address out of the page with the current server's pattern
                Pattern pattern = Pattern.compile(bolme_text[deneme].trim());
                Matcher matcher = pattern.matcher(response);
                Log.d("ONLINETV", response);
                // Only the first match is used. The pattern must define a group 1, or
                // matcher.group(1) throws.
                if (matcher.find()) {
                    if (statik_text[deneme].trim().equals("")) {
                        String kacincisi = matcher.group(1).replace("\\/", "/");

                        // An empty capture ends the whole channel with hatabildir rather than
                        // moving on to the next server.
                        if (kacincisi.equals("")) {
                            hatabildir();
                        } else {
                            Log.d("ONLINETV", kacincisi);
                            player(kacincisi);
                            return;
                        }
                    } else {
                        String kacincisi = (statik_text[deneme].trim() + matcher.group(1)).replace("\\/", "/");

                        if (kacincisi.equals("")) {
                            hatabildir();
                        } else {
                            player(kacincisi);
                            return;
                        }
                    }
                }
                else{
                    // No match moves on to the next server. Reaching the end of the list reports
                    // failure rather than wrapping around to server 0.
                    deneme=deneme+1;
                    if(deneme==server_list.length){
                        hatabildir();
                    }else{
                    kanalayikla();}
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                // A failed request is handled the same way as a page without a match.
                deneme=deneme+1;
                if(deneme==server_list.length){
                    hatabildir();
                }else{
                kanalayikla();}
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                if(!UserAgent.equals("")) {
                    headers.put("User-Agent", UserAgent);
                }
                if(!Headers.equals("")) {
                    headers.put("Referer", header_bol[deneme].trim());
                }
                return headers;
            }
        });
    }

    /**
     * Chooses how to play url. Routes that start another activity forward the channel data and
     * finish this one; the rest play here through init.
     */
    private void player(String url) {
        int playsec = 0;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        String play_type = pref.getString("PREF_PLAYER", "0");
        // PREF_PLAYER is stored as a string and must parse as an integer. Any value other than 1,
        // 2 or 3, including the default "0", selects 0.
        int player = Integer.parseInt(play_type);
        if(player==1){
            playsec =1;
        }else if(player==2){
            playsec =2;
        }else if(player==3){
            playsec = 3;}
            else{
            playsec =0;
        }
        // PlayerType "vitamioplayer" always plays here, whatever the preference.
        if(PlayerType.equals("vitamioplayer")) {
            init(url);
        }else if (playsec == 1) {
            // With preference 1, exoplayer and mxplayerplus go to Vitam and every other type goes
            // to Exoplay. Both receive the original Main_url and server lists, not the extracted
            // url.
            if (PlayerType.equals("exoplayer")|| PlayerType.equals("mxplayerplus")) {
                Intent z = new Intent(getApplicationContext(), Vitam.class);
                z.putExtra("ad_id",ad_id);
                z.putExtra("app_id", app_id);
                z.putExtra("banner_unit_id",banner_unit_id);
                z.putExtra("inter_unit_id", inter_unit_id);
                z.putExtra("iron_id", iron_id);
                z.putExtra("id", id);
                z.putExtra("ServerUrl", tv_url);
                z.putExtra("KanalAdi", tv_Adi);
                z.putExtra("UserAgent",UserAgent);
                z.putExtra("Headers",Headers);
                z.putExtra("PatternText",PatternText);
                z.putExtra("StaticText",StaticText);
                z.putExtra("PlayerType",PlayerType);
                z.putExtra("Main_url",uri);
                startActivity(z);
                finish();
            }else{
                Intent z = new Intent(getApplicationContext(), Exoplay.class);
                z.putExtra("ad_id",ad_id);
                z.putExtra("app_id", app_id);
                z.putExtra("banner_unit_id",banner_unit_id);
                z.putExtra("inter_unit_id", inter_unit_id);
                z.putExtra("iron_id", iron_id);
                z.putExtra("id", id);
                z.putExtra("ServerUrl", tv_url);
                z.putExtra("KanalAdi", tv_Adi);
                z.putExtra("UserAgent",UserAgent);
                z.putExtra("Headers",Headers);
                z.putExtra("PatternText",PatternText);
                z.putExtra("StaticText",StaticText);
                z.putExtra("PlayerType",PlayerType);
                z.putExtra("Main_url",uri);
                startActivity(z);
                finish();
            }

        } else if (playsec == 2) {

            // With preference 2, mxplayer plays here. mxplayerplus passes the extracted url with
            // cat_id "999", and any other type passes it with "111".
            if(PlayerType.equals("mxplayer")) {
                init(url);
            }else if (PlayerType.equals("mxplayerplus")) {
                String url_type = "999";
                String playseci = String.valueOf(playsec);
                Intent i = new Intent(getApplicationContext(), MX.class);
                i.putExtra("ad_id",ad_id);
                i.putExtra("app_id", app_id);
                i.putExtra("banner_unit_id",banner_unit_id);
                i.putExtra("inter_unit_id", inter_unit_id);
                i.putExtra("iron_id", iron_id);
                i.putExtra("playseci", playseci);
                i.putExtra("cat_url", url);
                i.putExtra("cat_id", url_type);
                startActivity(i);
                finish();
            } else{
                Intent i = new Intent(getApplicationContext(), MX.class);
                String url_type = "111";
                String playseci = String.valueOf(playsec);
                i.putExtra("ad_id",ad_id);
                i.putExtra("app_id", app_id);
                i.putExtra("banner_unit_id",banner_unit_id);
                i.putExtra("inter_unit_id", inter_unit_id);
                i.putExtra("iron_id", iron_id);
                i.putExtra("playseci", playseci);
                i.putExtra("cat_url", url);
                i.putExtra("cat_id", url_type);
                startActivity(i);
                finish();
            }
        } else if (playsec == 3) {
            // With preference 3, the extracted url goes out with cat_id "111" whatever the
            // PlayerType.
            Intent i = new Intent(getApplicationContext(), MX.class);
            String url_type = "111";
            String playseci = String.valueOf(playsec);
            i.putExtra("ad_id",ad_id);
            i.putExtra("app_id", app_id);
            i.putExtra("banner_unit_id",banner_unit_id);
            i.putExtra("inter_unit_id", inter_unit_id);
            i.putExtra("iron_id", iron_id);
            i.putExtra("playseci", playseci);
            i.putExtra("cat_url", url);
            i.putExtra("cat_id", url_type);
            startActivity(i);
            finish();

        } else if (playsec ==0 && PlayerType.equals("vitamio")) {

            // With preference 0, the type "vitamio" goes to Exoplay with the original channel
            // extras; every other type reaches the final branch and plays here.
            Intent z = new Intent(getApplicationContext(), Exoplay.class);
            z.putExtra("ad_id",ad_id);
            z.putExtra("app_id", app_id);
            z.putExtra("banner_unit_id",banner_unit_id);
            z.putExtra("inter_unit_id", inter_unit_id);
            z.putExtra("iron_id", iron_id);
            z.putExtra("id", id);
            z.putExtra("ServerUrl", tv_url);
            z.putExtra("KanalAdi", tv_Adi);
            z.putExtra("UserAgent",UserAgent);
            z.putExtra("Headers",Headers);
            z.putExtra("PatternText",PatternText);
            z.putExtra("StaticText",StaticText);
            z.putExtra("PlayerType",PlayerType);
            z.putExtra("Main_url",uri);
            startActivity(z);
            finish();

        } else {
            init(url);
        }
    }
    /**
     * Reports whether a package with the given name is installed, relying on getPackageInfo
     * throwing NameNotFoundException when it is not.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return app_installed;
    }
    /**
     * Final failure path: a short toast, plus a fixed message shown in place of the hidden video
     * view.
     */
    public void hatabildir() {
        Toast.makeText(this, "There is a problem with the channel. It will be fixed as soon as possible.", Toast.LENGTH_SHORT).show();
        error("Unable to play this channel.");
    }
    /**
     * Only the exact string "Admob" selects AdMob; any other value loads the IronSource
     * interstitial. ad_id must not be null here.
     */
    public void loadGecisReklam() {
        if (ad_id.equals("Admob")) {

            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            mInterstitialAd.loadAd(adRequest);

        }else{
            IronSource.loadInterstitial();
        }
    }

    /**
     * Builds a new AdMob request and loads it into the same InterstitialAd object.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Registers this activity for every player callback before the URI is set, so onPrepared
     * reaches loadComplete and onError reaches the server fallback.
     */
    public void init(String url) {
        io.vov.vitamio.widget.MediaController localMediaController = new io.vov.vitamio.widget.MediaController(this);
        mVideoView.setMediaController(localMediaController);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnBufferingUpdateListener(this);
        mVideoView.setOnInfoListener(this);
        Uri videoUri = Uri.parse(url);
        // The user agent is sent as a header only when it is non-empty. Without one, the URI is
        // set with no headers and this method does not show the progress bar.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("user-agent", UserAgent);
        if (UserAgent == null || UserAgent.equals("")) {
            mVideoView.setVideoURI(videoUri);
        } else {
            mVideoView.requestFocus();
            loading();
            mVideoView.setVideoURI(videoUri, headers);
        }
    }


    private void loading() {
        load.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
    }

    /**
     * Runs once the stream is prepared: it hides both indicators and starts playback.
     */
    private void loadComplete(MediaPlayer mp) {
        load.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        mVideoView.start();
        mVideoView.resume();
    }

    /**
     * Hides the video view, and nothing in this class makes it visible again. A null message keeps
     * the text already in the empty view.
     */
    private void error(String msg) {
        load.setVisibility(View.GONE);
        mVideoView.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
        if (msg != null)
            empty.setText(msg);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d("ONLINE TV", "Prepared");
        loadComplete(mp);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        load.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        Log.d("ONLINE TV", "Error");
        deneme++;
        if(deneme==server_list.length){
            hatabildir();
        }else if(bolme_text[deneme].trim().equals("")){
            player(server_list[deneme].trim());
        }else{
        kanalayikla();}
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        Log.d("ONLINE TV", "Complete");
    }

    @Override
    public void onBackPressed() {
        finish();
        if (ad_id.equals("Admob")) {
            mInterstitialAd.show();
        }else{
            IronSource.showInterstitial();
        }
    }
        @Override
        public void onBufferingUpdate (MediaPlayer mp,int percent){

        }
        @Override
        public boolean onInfo (MediaPlayer mp,int what, int extra){
            return false;
        }

    @Override
    public void onInterstitialAdReady() {
        Log.d("Vitamio[Player]", "onInterstitialAdReady");
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        Log.d("Vitamio[Player]", "onInterstitialAdLoadFailed " + error);
    }

    @Override
    public void onInterstitialAdOpened() {
        Log.d("Vitamio[Player]", "onInterstitialAdOpened");
    }

    @Override
    public void onInterstitialAdClosed() {
        Log.d("Vitamio[Player]", "onInterstitialAdClosed");
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        Log.d("Vitamio[Player]", "onInterstitialAdShowSucceeded");
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        Log.d("Vitamio[Player]", "onInterstitialAdShowFailed " + error);
    }

    @Override
    public void onInterstitialAdClicked() {
        Log.d("Vitamio[Player]", "onInterstitialAdClicked");
    }
}
