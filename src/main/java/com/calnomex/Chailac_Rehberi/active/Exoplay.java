/*
 * Plays a live TV channel with ExoPlayer and shows a list of channels beside it, so the user can
 * switch channels without leaving the screen. The first channel comes from intent extras. Its
 * comma-separated server, pattern, prefix and header lists give fallback sources, tried in order
 * by the index deneme. A source is either played as given or resolved first by fetching a page and
 * running a regex over it. The channel list is loaded as JSON through Volley, or from the Db or
 * Seirbase store when Main_url is "favori" or "seir". Tapping a row plays it here, hands it to
 * another activity or opens it outside the app. Player errors move on to the next source, or
 * replay the saved row if playback had already reached the ready state.
 */
package com.calnomex.Chailac_Rehberi.active;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.calnomex.Chailac_Rehberi.R;
import com.calnomex.Chailac_Rehberi.adptr.Ex_Adapter;
import com.calnomex.Chailac_Rehberi.adptr.Str_Adapter;
import com.calnomex.Chailac_Rehberi.liste.Favori;
import com.calnomex.Chailac_Rehberi.liste.Kanal;
import com.calnomex.Chailac_Rehberi.ui.Db;
import com.calnomex.Chailac_Rehberi.ui.Seirbase;
import com.calnomex.Chailac_Rehberi.ui.VideoControlsVisibilityListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity serves as its own touch, list-click, ExoPlayer event and IronSource interstitial
 * listener, so every callback shares the fields below.
 */
public class Exoplay extends AppCompatActivity implements View.OnTouchListener, AdapterView.OnItemClickListener, ExoPlayer.EventListener, InterstitialListener {
    /**
     * Only one player lives at a time: init releases the old one before building the next, and
     * onDestroy releases the last.
     */
    private SimpleExoPlayer player;
    private ProgressBar load;
    /**
     * Tap overlay over the player, shown while the system bars are visible and hidden in
     * fullscreen.
     */
    RelativeLayout tikla;
    /**
     * Index of the source being tried in the split lists below. It is reset to 0 on each row click
     * and advanced on each failed request, regex miss or player error before the ready state.
     */
    int deneme=0;
    FrameLayout channelcontainer;
    /**
     * Values of the current channel, from intent extras at first and then from the clicked row.
     * ServerUrl, PatternText, StaticText and Headers are comma-separated lists whose entries match
     * by position.
     */
    String tv_Adi, tv_url, UserAgent, Headers, PatternText, StaticText, id;
    /**
     * The pattern, prefix and header splits use limit -1 so that empty trailing entries are kept.
     * For example, "a,," gives three entries instead of one, which keeps them aligned with
     * server_list.
     */
    String[] server_list, header_bol, bolme_text, statik_text;
    private ListView listView;
    private Ex_Adapter adapter;
    WindowManager.LayoutParams layoutParams;
    AudioManager audioManager;
    Db db;
    Seirbase sb;
    ImageView ayar;
    private SimpleExoPlayerView mVideoView;
    /**
     * i counts overlay taps. reStart holds the saved row index read back from preferences. isRmtp
     * set to 1 makes init use the RTMP source instead of HLS.
     */
    int i = 0, reStart,isRmtp;
    String ad_id;
    String app_id;
    String banner_unit_id;
    String inter_unit_id;
    String iron_id;
    /**
     * Counts row clicks. The third click shows an interstitial and sets it back to 0.
     */
    int reklamSayaci = 0;
    /**
     * Main_url as received. onRefresh reloads it, and it is forwarded to Vitam so that the next
     * screen can load the same list.
     */
    String uri;
    private Str_Adapter mAdapter;
    private InterstitialAd mInterstitialAd;
    /**
     * Rows parsed from the JSON list, backing mAdapter. They are used when takip is false.
     */
    private List<Kanal> titleList = new ArrayList<>();
    /**
     * Rows from the local Db or Seirbase store, backing adapter. They are used when takip is true.
     */
    private List<Favori> titleListe;
    /**
     * True once a local store list is shown. onItemClick relies on it to cast rows to Favori
     * instead of Kanal.
     */
    boolean takip = false;
    /**
     * User id given to IronSource when no advertiser id can be read.
     */
    private final String FALLBACK_USER_ID = "userId";
    Boolean catchDoubleTap = false;
    /**
     * Set when the player reaches STATE_READY and cleared by onPlayerError. It tells a stream that
     * broke mid-play apart from a source that never started.
     */
    boolean started=false;
    private RequestQueue rQueue;
    /**
     * Number of failed channel list requests. After the third failure the error toast is shown
     * instead of another retry.
     */
    private int yenile = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the whole window before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.exoplayer);

        channelcontainer = findViewById(R.id.tum_sahne);
        tikla = findViewById(R.id.hepsi);
        // Clears any system UI flags and registers FullScreenListener, so the overlay starts out
        // visible.
        initUiFlags();
        tikla.setVisibility(View.VISIBLE);
        Intent z = getIntent();
        ad_id = z.getStringExtra("ad_id");
        app_id = z.getStringExtra("app_id");
        banner_unit_id = z.getStringExtra("banner_unit_id");
        inter_unit_id = z.getStringExtra("inter_unit_id");
        iron_id = z.getStringExtra("iron_id");
        // The AdMob interstitial must exist before loadGecisReklam, which loads into it when ad_id
        // is "Admob".
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(inter_unit_id);
        // Starts IronSource setup in the background. Ad calls made before it finishes go to an SDK
        // that is not yet initialised.
        startIronSourceInitTask();
        loadGecisReklam();
        String url = getIntent().getStringExtra("Main_url");
        uri = url;
        id = getIntent().getStringExtra("id");
        tv_Adi = getIntent().getStringExtra("KanalAdi");
        tv_url = getIntent().getStringExtra("ServerUrl");
        UserAgent = getIntent().getStringExtra("UserAgent");
        Headers = getIntent().getStringExtra("Headers");
        PatternText = getIntent().getStringExtra("PatternText");
        StaticText = getIntent().getStringExtra("StaticText");
        // All four extras must be non-null, because split on a null string throws
        // NullPointerException and stops onCreate.
        server_list = tv_url.split(",");
        bolme_text = PatternText.split(",", -1);
        statik_text = StaticText.split(",", -1);
        header_bol = Headers.split(",", -1);
        // Raises the overlay above the player surface and the list so that it receives taps.
        tikla.bringToFront();
        listView = findViewById(R.id.lv_videolayout);
        // Replaces the list made at field initialisation before mAdapter is built on it. The rows
        // that fetchTitles adds later are therefore the ones mAdapter shows.
        titleList = new ArrayList<>();
        mAdapter = new Str_Adapter(this, titleList);
        listView.setAdapter(mAdapter);
        rQueue = Volley.newRequestQueue(this);
        // For local stores fetchTitles swaps in an Ex_Adapter and may start scraping. For a remote
        // list it only queues the request, and playback starts from the auto-click when the
        // response arrives.
        fetchTitles(url);
        listView.setOnItemClickListener(this);

        ayar = findViewById(R.id.ayar);
        ayar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDoubleTap();
            }
        });
        tikla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap ends in goFullscreen, so the overlay is hidden and the bars go away.
                // FullScreenListener shows the overlay again once the bars come back.
                if (i % 2 == 0) {
                    tikla.setVisibility(View.VISIBLE);
                    i = i + 1;
                    exitFullscreen();
                }
                tikla.setVisibility(View.GONE);
                i=i+1;
                goFullscreen();
            }
        });

        // An empty first pattern means the first server entry is already a stream URL, so it plays
        // at once. Other cases are started by fetchTitles or by the row auto-click.
        if (bolme_text[deneme].trim().equals("")) {
            init(server_list[deneme].trim());
        }
    }

    public void kanalayikla(){
        // Tries one source per call, picked by deneme. The comma-split lists server_list,
        // bolme_text, statik_text and header_bol are read at the same index, so the entries in
        // ServerUrl, PatternText, StaticText and Headers must line up one-to-one. On failure it
        // moves to the next index and calls itself again, and it shows hatabildir only after the
        // last server. An empty pattern means the server entry is itself the stream URL.
        if (bolme_text[deneme].trim().equals("")) {
            init(server_list[deneme].trim());
            return;
        }
        // GET on the current server entry. The headers come from getHeaders below, and Volley
        // delivers both callbacks on the main thread, where init and the list views may be
        // touched.
        rQueue.add(new StringRequest(Request.Method.GET, server_list[deneme].trim(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The pattern must contain at least one capture group. Group 1 is the part used,
                // and a pattern without one makes matcher.group(1) throw
                // IndexOutOfBoundsException.
                Pattern pattern = Pattern.compile(bolme_text[deneme].trim());
                Matcher matcher = pattern.matcher(response);
                if (matcher.find()) {
                    // A non-empty prefix is joined to the captured text, and JSON-escaped slashes
                    // are then unescaped. For example, prefix P and captured live\/a.m3u8 give
                    // Plive/a.m3u8.
                    if(!statik_text[deneme].trim().equals("") && statik_text[deneme].trim() !=null) {
                        String url=(statik_text[deneme].trim() + matcher.group(1)).replace("\\/", "/");
                        if (url.equals("") || url == null) {
                            hatabildir();
                        } else {
                            init(url);
                        }

                    }else{
                        // With no prefix, the captured text alone, with slashes unescaped, is the
                        // stream URL.
                        String url=matcher.group(1).replace("\\/", "/");
                        if (url.equals("")|| url == null) {
                            hatabildir();
                        } else {
                            init(url);
                        }
                    }

                } else {
                    // A page that loads but does not match counts as a failed source, just like a
                    // network error.
                    deneme++;
                    if (deneme == server_list.length) {
                        hatabildir();
                    } else {
                        kanalayikla();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // With three servers, failures take deneme from 0 to 1, then to 2, then to 3. At
                // 3, which equals the length, the toast is shown and no more requests are made.
                deneme++;
                if (deneme == server_list.length) {
                    hatabildir();
                } else {
                    kanalayikla();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                if (!UserAgent.equals("")) {
                    headers.put("User-Agent", UserAgent);
                }
                if (!Headers.equals("")) {
                    headers.put("Referer", header_bol[deneme].trim());
                }
                return headers;
            }
        });
    }
    /**
     * Builds a new SimpleExoPlayer on every call, after releasing the previous one. isRmtp decides
     * between an RTMP-backed extractor source and an HLS source. The URL must already be resolved.
     */
    public void init(String url) {
        load = findViewById(R.id.load);
        mVideoView = findViewById(R.id.surface_view);
        // The Handler is bound to the calling thread's looper and passed to HlsMediaSource for its
        // event delivery, with no event listener attached.
        Handler mainHandler = new Handler();
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);
        LoadControl loadControl = new DefaultLoadControl();
        // Releasing first frees the old player's decoders and network loads before a new instance
        // is created for the next URL.
        if (player != null) {
            player.release();
        }
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
        mVideoView.setPlayer(player);
        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter();
        ExtractorsFactory extractorsFactory= new DefaultExtractorsFactory();
         if(isRmtp==1){
             RtmpDataSourceFactory rtmpDataSourceFactory = new RtmpDataSourceFactory();
             // The RTMP data source is wrapped in an extractor source that detects the container
             // format. No handler or error listener is attached.
             MediaSource rmtpvideoSource = new ExtractorMediaSource(Uri.parse(url),
                     rtmpDataSourceFactory, extractorsFactory, null, null);
             player.prepare(rmtpvideoSource);
         }
        else  {
            DataSource.Factory hlsDataSourceFactory =
                    new DefaultDataSourceFactory(this, Util.getUserAgent(this,"Exo2"), defaultBandwidthMeter);
            HlsMediaSource hlsMediaSource =
                    new HlsMediaSource(Uri.parse(url),
                            hlsDataSourceFactory, mainHandler, null);
            player.prepare(hlsMediaSource);
        }
               // The listener is attached after prepare, so state changes drive the loading
               // spinner and errors reach onPlayerError's fallback.
               player.addListener(this);
        mVideoView.requestFocus();
        // Playback starts as soon as enough data is buffered.
        player.setPlayWhenReady(true);

    }

    /**
     * Shows the custom error layout as a long toast centered on screen. It is the only failure
     * signal the user gets, used when sources run out or the list cannot load.
     */
    private void hatabildir()
    {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_layout));
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * Reloads the favourites from Db into titleListe and makes the list redraw its rows.
     */
    private void fetchTitle() {
        adapter.clearData();
        titleListe.clear();
        titleListe.addAll(db.getAllDatam());
        adapter.notifyDataSetChanged();
        listView.invalidateViews();
        listView.refreshDrawableState();
    }

    /**
     * Same as fetchTitle, but reads the Seirbase store.
     */
    private void fetchSeir() {
        adapter.clearData();
        titleListe.clear();
        titleListe.addAll(sb.getAllDatam());
        adapter.notifyDataSetChanged();
        listView.invalidateViews();
        listView.refreshDrawableState();
    }

    /**
     * Chooses the list source from url: "favori" and "seir" read local stores into Ex_Adapter, and
     * any other value is fetched as JSON into titleList.
     */
    private void fetchTitles(String url) {
        if (url.equals("favori"))
        {
            takip = true;
            db= new Db(this);
            // The adapter is bound to this list instance, and fetchTitle then refills the same
            // instance from the store.
            titleListe = db.getAllDatam();
            adapter= new Ex_Adapter(this, titleListe);
            listView.setAdapter(adapter);
            fetchTitle();

            // For local lists, playback of the channel passed in the intent starts right away,
            // through the scraping path when it has a pattern (onCreate plays it otherwise).
            if (!bolme_text[deneme].trim().equals("")) {
                kanalayikla();
            }
        }

        else if (url.equals("seir"))
        {
            takip = true;
            sb = new Seirbase(this);
            titleListe = sb.getAllDatam();
            adapter = new Ex_Adapter(this, titleListe);
            listView.setAdapter(adapter);

            fetchSeir();
            if (!bolme_text[deneme].trim().equals("")) {
                kanalayikla();
            }
        }
        else
        {

            ChannelRequest req = new ChannelRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // A missing "Kanallar" key leaves this empty array in place, so no rows are
                    // added. The saved-row check below still runs.
                    JSONArray channels = new JSONArray();
                    try {
                        channels = response.getJSONArray("Kanallar");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (channels.length() > 0) {
                        for (int i = 0; i < channels.length(); i++) {
                            // Each channel is parsed in its own try, so one entry with a missing
                            // or mistyped field is logged and skipped while the rest load. KanalNo
                            // must be numeric for getInt to succeed.
                            try {
                                JSONObject titleObj = channels.getJSONObject(i);
                                int cat_id = titleObj.getInt("KanalNo");
                                String kategory = titleObj.getString("KanalAdi");
                                String ulke = titleObj.getString("KanalNo");
                                String cat_foto = titleObj.getString("KanalLogo");
                                String ulke_flag = titleObj.getString("Bayrak");
                                String cat_url = titleObj.getString("ServerUrl");
                                String logo = titleObj.getString("KanalLogo");
                                String server = titleObj.getString("ServerUrl");
                                String name = titleObj.getString("KanalAdi");
                                String agent = titleObj.getString("UserAgent");
                                String hdrs = titleObj.getString("Headers");
                                String pattern = titleObj.getString("PatternText");
                                String statik = titleObj.getString("StaticText");
                                String categoryNo = titleObj.getString("KategoriNo");
                                String flag = titleObj.getString("Bayrak");
                                int number = titleObj.getInt("KanalNo");
                                String playerType = titleObj.getString("PlayerType");
                                String description = titleObj.getString("Aciklama");
                                // KanalAdi, KanalLogo, ServerUrl, Bayrak and KanalNo are read
                                // twice each and passed in more than one position, which fixes the
                                // order of the Kanal constructor arguments.
                                Kanal channel = new Kanal(cat_id, kategory, ulke, cat_foto, ulke_flag, cat_url,logo,server,name,agent,hdrs,pattern,statik, categoryNo, flag, number, playerType, description);
                                titleList.add(channel);
                            } catch (JSONException e) {
                                Log.e("TAG", "JSON Parsing error: " + e.getMessage());
                            }
                        }
                        // Notified once after the loop, so the list redraws a single time for all
                        // new rows.
                        mAdapter.notifyDataSetChanged();

                    }
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    reStart = prefs.getInt("PlayLinked", 0);
                    // This offsets the increment in onItemClick that the auto-click below
                    // triggers, so reloading the list does not count toward the interstitial. For
                    // example, the counter goes from 2 down to 1 and back to 2.
                    reklamSayaci--;
                    // Reopens the last played row from preferences, or row 0 the first time, when
                    // the saved index is still inside the reloaded list.
                    if (reStart < titleList.size()) {
                        // Plays the saved row through the normal click path, which also saves the
                        // index again and resets deneme.
                        listView.performItemClick(listView.getAdapter().getView(reStart, null, null), reStart, listView.getItemIdAtPosition(reStart));
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("TAG", "Server Error: " + error.getMessage());
                    // A failed channel list request reloads the same uri again, twice at most,
                    // and then shows the error.
                    if (++yenile < 3) {
                        // yenile is a field, so the count carries across every reload of this
                        // activity.
                        onRefresh();
                    } else {
                        hatabildir();
                    }
                }
            });

            rQueue.add(req);
        }
    }

    private void onRefresh() {
        fetchTitles(uri);
    }

    /**
     * Returns false so that touches are never consumed here.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        // The index is stored before anything else. Both the next list load and onPlayerError
        // replay this row.
        editor.putInt("PlayLinked", position);
        editor.apply();
        // Cleared on each click so that only rows of type mxplayerplus pick the RTMP source.
        isRmtp=0;
        onPause();
        reklamSayaci++;
        // Each newly clicked channel starts from its first source.
        deneme=0;
        // The counter runs 1, 2, 3. On 3 it goes back to 0 and an interstitial is shown before the
        // new channel starts.
        if (reklamSayaci == 3)
        {
            reklamSayaci = 0;
            reklam();
        }
        if (takip == true) {
            Favori localTvListModel = (Favori) adapterView.getItemAtPosition(position);
            // direkac opens the server URL in whatever app handles ACTION_VIEW. embed hands the
            // URL to Webplayer. exoplayer passes all channel fields to Vitam. mxplayerplus plays
            // here over RTMP. Any other type plays here over HLS.
            if (localTvListModel.getPlayerType().equals("direkac")) {
                Uri myUri = Uri.parse(String.valueOf(localTvListModel.getServerUrl()));
                Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
                startActivity(intent);
                // ad_id must be non-null here, or equals throws. Its value picks between AdMob and
                // IronSource.
                if (ad_id.equals("Admob")) {
                    mInterstitialAd.show();
                } else {
                    IronSource.showInterstitial();
                }
                return;
            } else if (localTvListModel.getPlayerType().equals("embed")) {
                Intent i2 = new Intent(this, Webplayer.class);
                Toast.makeText(this, "Player is changing...", Toast.LENGTH_LONG).show();
                i2.putExtra("url", localTvListModel.getServerUrl());
                i2.putExtra("ad_id", ad_id);
                i2.putExtra("app_id", app_id);
                i2.putExtra("banner_unit_id", banner_unit_id);
                i2.putExtra("inter_unit_id", inter_unit_id);
                i2.putExtra("iron_id", iron_id);
                startActivity(i2);
                finish();
                if (ad_id.equals("Admob")) {
                    mInterstitialAd.show();
                } else {
                    IronSource.showInterstitial();
                }
                return;
            } else if (localTvListModel.getPlayerType().equals("exoplayer")) {
                Intent z = new Intent(getApplicationContext(), Vitam.class);
                Toast.makeText(this, "Player is changing...", Toast.LENGTH_LONG).show();
                z.putExtra("ad_id", ad_id);
                z.putExtra("app_id", app_id);
                z.putExtra("banner_unit_id", banner_unit_id);
                z.putExtra("inter_unit_id", inter_unit_id);
                z.putExtra("iron_id", iron_id);
                // In this branch the id extra carries the row's KanalNo.
                z.putExtra("id", String.valueOf(localTvListModel.getKanalNo()));
                z.putExtra("ServerUrl", localTvListModel.getServerUrl());
                z.putExtra("KanalAdi", localTvListModel.getKanalAdi());
                z.putExtra("UserAgent", localTvListModel.getUserAgent());
                z.putExtra("Headers", localTvListModel.getHeaders());
                z.putExtra("PatternText", localTvListModel.getPatternText());
                z.putExtra("StaticText", localTvListModel.getStaticText());
                z.putExtra("PlayerType", localTvListModel.getPlayerType());
                // Lets the next screen reload the same channel list.
                z.putExtra("Main_url", uri);
                startActivity(z);
                finish();
                if (ad_id.equals("Admob")) {
                    mInterstitialAd.show();
                } else {
                    IronSource.showInterstitial();
                }
                return;
            } else if (localTvListModel.getPlayerType().equals("mxplayerplus")) {
                isRmtp = 1;

            }
            tv_Adi = localTvListModel.getKanalAdi();
            tv_url = localTvListModel.getServerUrl();
            UserAgent = localTvListModel.getUserAgent();
            Headers = localTvListModel.getHeaders();
            PatternText = localTvListModel.getPatternText();
            StaticText = localTvListModel.getStaticText();
            // Re-splits the chosen row with the same limits as onCreate, which keeps the four
            // lists index-aligned for kanalayikla and onPlayerError.
            server_list = tv_url.split(",");
            bolme_text = PatternText.split(",", -1);
            statik_text = StaticText.split(",", -1);
            header_bol = Headers.split(",", -1);
            Toast.makeText(this, "Please wait...", Toast.LENGTH_LONG).show();
            // An empty first pattern plays the server entry directly. Otherwise the page is
            // fetched and matched.
            if (bolme_text[deneme].trim().equals("") || bolme_text[deneme].trim() == null) {
                init(server_list[deneme].trim());
            }
            else{
                kanalayikla();
            }
        }
        else {
            // Remote list rows are Kanal objects. Their branches mirror the Favori ones above.
            Kanal localTvListModel = (Kanal) adapterView.getItemAtPosition(position);
            if (localTvListModel.getPlayerType().equals("direkac")) {
                Uri myUri = Uri.parse(String.valueOf(localTvListModel.getServerUrl()));
                Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
                startActivity(intent);
                // Opening a direkac row from the remote list also closes this activity.
                finish();
                if (ad_id.equals("Admob")) {
                    mInterstitialAd.show();
                } else {
                    IronSource.showInterstitial();
                }
                return;
            } else if (localTvListModel.getPlayerType().equals("embed")) {
                Intent i2 = new Intent(this, Webplayer.class);
                Toast.makeText(this, "Player is changing...", Toast.LENGTH_LONG).show();
                i2.putExtra("url", localTvListModel.getServerUrl());
                i2.putExtra("ad_id", ad_id);
                i2.putExtra("app_id", app_id);
                i2.putExtra("banner_unit_id", banner_unit_id);
                i2.putExtra("inter_unit_id", inter_unit_id);
                i2.putExtra("iron_id", iron_id);
                startActivity(i2);
                finish();
                if (ad_id.equals("Admob")) {
                    mInterstitialAd.show();
                } else {
                    IronSource.showInterstitial();
                }
                return;
            } else if (localTvListModel.getPlayerType().equals("exoplayer")) {
                Intent z = new Intent(getApplicationContext(), Vitam.class);
                Toast.makeText(this, "Player is changing...", Toast.LENGTH_LONG).show();
                z.putExtra("ad_id", ad_id);
                z.putExtra("app_id", app_id);
                z.putExtra("banner_unit_id", banner_unit_id);
                z.putExtra("inter_unit_id", inter_unit_id);
                z.putExtra("iron_id", iron_id);
                z.putExtra("id", String.valueOf(localTvListModel.getKategoriNo()));
                z.putExtra("ServerUrl", localTvListModel.getServerUrl());
                z.putExtra("KanalAdi", localTvListModel.getKanalAdi());
                z.putExtra("UserAgent", localTvListModel.getUserAgent());
                z.putExtra("Headers", localTvListModel.getHeaders());
                z.putExtra("PatternText", localTvListModel.getPatternText());
                z.putExtra("StaticText", localTvListModel.getStaticText());
                z.putExtra("PlayerType", localTvListModel.getPlayerType());
                z.putExtra("Main_url", uri);
                startActivity(z);
                finish();
                if (ad_id.equals("Admob")) {
                    mInterstitialAd.show();
                } else {
                    IronSource.showInterstitial();
                }
                return;
            } else if (localTvListModel.getPlayerType().equals("mxplayerplus")) {
                isRmtp = 1;

            }
            tv_Adi = localTvListModel.getKanalAdi();
            tv_url = localTvListModel.getServerUrl();
            UserAgent = localTvListModel.getUserAgent();
            Headers = localTvListModel.getHeaders();
            PatternText = localTvListModel.getPatternText();
            StaticText = localTvListModel.getStaticText();
            server_list = tv_url.split(",");
            bolme_text = PatternText.split(",", -1);
            statik_text = StaticText.split(",", -1);
            header_bol = Headers.split(",", -1);
            Toast.makeText(this, "Please wait...", Toast.LENGTH_LONG).show();
            if (bolme_text[deneme].trim().equals("") || bolme_text[deneme].trim() == null) {
                init(server_list[deneme].trim());
            }
            else{
                kanalayikla();
            }
        }
    }

    /**
     * Reads the advertiser id in the background and then initialises IronSource in onPostExecute,
     * back on the main thread.
     */
    private void startIronSourceInitTask() {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... voids) {
                return IronSource.getAdvertiserId(Exoplay.this);
            }

            @Override
            protected void onPostExecute(String advertisingId) {
                // A null or empty advertiser id falls back to the fixed user id.
                final String userId = TextUtils.isEmpty(advertisingId) ? FALLBACK_USER_ID : advertisingId;
                initIronSource(iron_id, userId);
            }
        }.execute();
    }

    private void initIronSource(String appKey, String userId) {
        // The listener is set before init so that load and show events from the SDK reach the
        // callbacks below.
        IronSource.setInterstitialListener(Exoplay.this);
        IronSource.setUserId(userId);
        IronSource.init(this, appKey);
    }

    /**
     * Shows an interstitial from the network named by ad_id, then requests the next one so that a
     * later call has one ready.
     */
    public void reklam() {
        if (ad_id.equals("Admob")) {
            mInterstitialAd.show();
        } else {
            IronSource.showInterstitial();
        }
        loadGecisReklam();
    }

    /**
     * Shows the AdMob interstitial only if it has finished loading, then requests another.
     */
    public void showGecisReklam() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        loadGecisReklam();
    }

    /**
     * "Admob" selects AdMob. Any other ad_id value loads through IronSource.
     */
    public void loadGecisReklam() {
        if (ad_id.equals("Admob")) {
            final AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            mInterstitialAd.loadAd(adRequest);
        } else {
            IronSource.loadInterstitial();
        }
    }

    /**
     * The activity is finished before the interstitial is shown.
     */
    @Override
    public void onBackPressed() {
        finish();
        if (ad_id.equals("Admob")) {
            mInterstitialAd.show();
        } else {
            IronSource.showInterstitial();
        }
    }

    /**
     * The IronSource interstitial callbacks below only log. No playback or navigation depends on
     * them.
     */
    @Override
    public void onInterstitialAdClicked() {
        Log.d("Vitamio[Player]", "onInterstitialAdClicked");
    }

    @Override
    public void onInterstitialAdReady() {
        Log.d("Vitamio[Player]", "onInterstitialAdReady");
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        Log.d("Vitamio[Player]", "onInterstitialAdLoadFailed " + ironSourceError);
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
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        Log.d("Vitamio[Player]", "onInterstitialAdShowFailed " + ironSourceError);
    }


    /**
     * Opened by the settings icon. Builds a dialog with a brightness bar and a volume bar, each
     * applied live while it is dragged.
     */
    private  void onDoubleTap()
    {
        layoutParams = getWindow().getAttributes();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(30,30,30, 0);
        TextView txt_brightness = new TextView(this);
        txt_brightness.setText("Brightness");
        txt_brightness.setPadding(5,0,0,5);
        layout.addView(txt_brightness);
        SeekBar bar_brightness = new SeekBar(this);

        // screenBrightness runs from 0 to 1, so 0.5 gives 50. The unset value -1 gives -100, which
        // the SeekBar clamps to 0.
        int progress = (int) (layoutParams.screenBrightness * 100);
        bar_brightness.setProgress(progress);
        bar_brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // With the default maximum of 100, a progress of 40 sets the window brightness to
                // 0.4. This affects only this window.
                layoutParams.screenBrightness = ((float) progress / 100);
                getWindow().setAttributes(layoutParams);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        layout.addView(bar_brightness);
        TextView txt_volume = new TextView(this);
        txt_volume.setText("Volume");
        txt_volume.setPadding(5,10,0,5);
        layout.addView(txt_volume);
        SeekBar bar_volume = new SeekBar(this);
        // The bar works in the music stream's own volume steps. The step count comes from
        // getStreamMaxVolume.
        bar_volume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        bar_volume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        bar_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Flags 0 change the volume without showing the system volume panel.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        layout.addView(bar_volume);
        new AlertDialog.Builder(this).setView(layout).setPositiveButton("OK",null)
                .show();
    }

    private void goFullscreen() {
        setUiFlags(true);
    }

    private void exitFullscreen() {
        setUiFlags(false);
    }

    /**
     * Starts with no system UI flags, so the bars and the overlay are visible. FullScreenListener
     * keeps the overlay in step with later changes.
     */
    private void initUiFlags() {
        int flags = 0;
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            decorView.setSystemUiVisibility(flags);
            decorView.setOnSystemUiVisibilityChangeListener(fullScreenListener);
        }
        if(flags != 0) {
            tikla.setVisibility(View.INVISIBLE);
        }
        else {
            tikla.setVisibility(View.VISIBLE);
        }

    }


    private FullScreenListener fullScreenListener = new FullScreenListener();
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void setUiFlags(boolean fullscreen) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                decorView.setSystemUiVisibility(fullscreen? getFullscreenUiFlags() : 0);
            }
        }

        if(fullscreen) {
            tikla.setVisibility(View.INVISIBLE);
        }
        else {
            tikla.setVisibility(View.VISIBLE);
        }

    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private int getFullscreenUiFlags() {
        int flags=View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        return flags;
    }


    /**
     * Re-enters fullscreen whenever the video controls hide.
     */
    private class ControlsVisibilityListener implements VideoControlsVisibilityListener {
        @Override
        public void onControlsShown() {
        }

        @Override
        public void onControlsHidden() {
            goFullscreen();
        }
    }


    @Override
    public void onTimelineChanged(Timeline timeline, Object o) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The spinner is shown in every state except STATE_READY. Reaching ready also marks the
        // stream as started for onPlayerError.
        switch (playbackState)
        {
            case Player.STATE_IDLE:
                load.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_BUFFERING:
                load.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_READY:
                load.setVisibility(View.GONE);
                started=true;
                break;
            case Player.STATE_ENDED:
                load.setVisibility(View.VISIBLE);
                break;
            default:
                load.setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // A stream that had played is restarted by replaying the saved row, which resets deneme to
        // 0 and counts toward the interstitial.
        if(started) {
            started=false;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            reStart = prefs.getInt("PlayLinked", 0);
            listView.performItemClick(listView.getAdapter().getView(reStart, null, null), reStart, listView.getItemIdAtPosition(reStart));
        }
        else{
            // A source that never became ready is treated like a failed request: try the next
            // index, or show the error after the last one.
            deneme++;
            if (deneme == server_list.length) {
                hatabildir();
            } else {
                if (bolme_text[deneme].trim().equals("") || bolme_text[deneme].trim() == null) {
                    init(server_list[deneme].trim());
                } else {
                    kanalayikla();
                }
            }
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    /**
     * Shows the overlay whenever the FULLSCREEN system UI flag is cleared, for example when the
     * user swipes the bars in. It hides the overlay again while the flag is set.
     */
    private class FullScreenListener implements View.OnSystemUiVisibilityChangeListener {
        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                tikla.setVisibility(View.VISIBLE);
            }
            else{
                tikla.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Pausing only stops play-when-ready. The player is released by the next init and in
     * onDestroy. onItemClick also calls this method to stop the current stream.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(player!=null){
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the decoders and network resources still held by the player.
        if (player != null) {
            player.release();
        }
        // Stops the Volley dispatchers, so no more queued requests are sent after the activity is
        // gone.
        rQueue.stop();
    }

    /**
     * JSON request used for the channel list. It decodes the response body itself before parsing.
     */
    private class ChannelRequest extends JsonRequest<JSONObject> {
        /**
         * Creates a new request.
         *
         * @param method        the HTTP method to use
         * @param url           URL to fetch the JSON at
         * @param requestBody   A {@link String} to post with the request. Null is allowed and
         *                      indicates no parameters will be posted along with request.
         * @param listener      Listener to receive the JSON response
         * @param errorListener Error listener, or null to ignore errors
         */
        public ChannelRequest(int method, String url, String requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(method, url, requestBody, listener, errorListener);
        }

        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            try {
                // The body is always decoded as UTF-8, whatever charset the response headers
                // declare.
                String jsonString = new String(response.data, "UTF-8");
                return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException | JSONException e) {
                // Bad encoding or invalid JSON becomes a ParseError. The error listener then
                // handles it like a network failure, counting it toward the retry limit.
                return Response.error(new ParseError(e));
            }
        }
    }
}
