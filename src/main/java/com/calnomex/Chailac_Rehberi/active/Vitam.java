/*
 * Plays a live channel in a Vitamio VideoView with a channel list overlaid beside it. The
 * channel's stream data arrives as comma-separated lists of server URLs, regex patterns, static
 * prefixes and referers, and the index deneme walks these lists in step. At each index, init
 * either plays the entry directly or kanalayikla first scrapes a stream URL from the page. Player
 * errors and failed requests advance deneme until every entry has failed and hatabildir shows a
 * toast. The list comes from a JSON feed over Volley, or from the local Db when the URL is
 * "favori", and each click goes through listeTiklama, which may hand off to another activity,
 * reload the lists or show an AdMob or IronSource interstitial.
 */
package com.calnomex.Chailac_Rehberi.active;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.calnomex.Chailac_Rehberi.ui.VideoControlsVisibilityListener;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.VideoView;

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
 * The activity is its own player and IronSource interstitial listener, so init and initIronSource
 * can register `this` instead of separate listener objects.
 */
public class Vitam extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener,MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener,InterstitialListener{

		
	/**
	 * Overlay holding the channel list and settings button; fullscreen mode hides it and leaving
	 * fullscreen shows it again.
	 */
	RelativeLayout tikla;
	 FrameLayout channelcontainer;
	 /**
	  * Tap counter for the player container: an even value shows the overlay and leaves
	  * fullscreen, an odd value hides it and enters fullscreen.
	  */
	 int i = 0;
	 AudioManager audioManager;
	 WindowManager.LayoutParams layoutParams;
	 /**
	  * Feed URL from the Main_url extra, or the keyword "favori" for the local database; onRefresh
	  * fetches it again.
	  */
	 String uri;
	 
	 /**
	  * Parallel arrays split from the comma lists, where the same index deneme picks one server's
	  * pattern, prefix and referer. The -1 limit keeps trailing empty entries so an empty pattern
	  * at the end still lines up with its server.
	  */
	 String[] bolme_text ;
     String[] server_list;
	 String[] statik_text;
	 String[] header_bol; 
	private ProgressBar load;
	/**
	 * Index of the server entry being tried. Each list click resets it to 0, and reaching
	 * server_list.length means every entry failed.
	 */
	int deneme = 0;
	/**
	 * Counts list clicks toward an interstitial, which is shown when the count reaches 3.
	 */
	int reklamSayaci = 0;
	private TextView downloadRateView,loadRateView;
	private VideoView mVideoView;
	String tv_Adi,UserAgent,tv_url,PatternText,StaticText,Headers;
	String id;
	ImageView ayar;
	/**
	 * List position restored from the PlayLinked preference and replayed as a click.
	 */
	int reStart;
	Boolean catchDoubleTap = Boolean.FALSE;
	
//ADMOB ve IRONSOURCE
			
			String ad_id,app_id,banner_unit_id,inter_unit_id,iron_id;
	
	    /**
	     * AdMob interstitial, created in onCreate before the first loadGecisReklam needs it.
	     */
	    private InterstitialAd mInterstitialAd;
//ADMOB ve IRONSOURCE


	private List<Kanal> titleList = new ArrayList<Kanal>();
	private Str_Adapter mAdapter;
	private ListView listView;
	private RequestQueue rQueue;
	/**
	 * Number of failed feed loads; onErrorResponse retries while it stays below 3.
	 */
	private int yenile = 0;
	
	
	Db db;
	/**
	 * Set once the favorites path is taken, so listeTiklama reads clicked items as Favori rather
	 * than Kanal.
	 */
	boolean takip=false;
	private List<Favori> titleListe ;
	/**
	 * Reloads favorites from Db into the shared titleListe and redraws the list. It relies on
	 * fetchTitles having created db, titleListe and adapter first.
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
	 * Fills the channel list from one of two sources: the local Db when url is "favori", otherwise
	 * the JSON feed fetched with Volley.
	 */
	private void fetchTitles(String url) {
		
		
		if(url.equals("favori")){
			takip=true;
		db = new Db(Vitam.this);
        titleListe = db.getAllDatam();
        adapter = new Ex_Adapter(Vitam.this, titleListe);
        listView.setAdapter(adapter);
        fetchTitle();
		}else{
			
			// GET with no body. The response must hold a "Kanallar" array. If the key is missing,
			// the JSONException is printed, feedArray stays empty and no channel is added.
			ChannelRequest req = new ChannelRequest(Request.Method.GET, url,null,new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    JSONArray feedArray = new JSONArray();
                    try {
                        feedArray = response.getJSONArray("Kanallar");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (feedArray.length() > 0) {
                        // Parsing json
                        for (int i = 0; i < feedArray.length(); i++) {
                            try {

                                JSONObject titleObj = feedArray
                                        .getJSONObject(i);

                                // Each element is turned into a Kanal, with KanalNo read both as
                                // int and as string. An element missing any key throws inside the
                                // try, is logged and skipped, and the loop goes on with the next
                                // one.
                                int cat_id = titleObj.getInt("KanalNo");
                                String kategory = titleObj.getString("KanalAdi");
                                String ulke = titleObj.getString("KanalNo");
                                String cat_foto = titleObj.getString("KanalLogo");
                                String ulke_flag = titleObj.getString("Bayrak");
                                String cat_url = titleObj.getString("ServerUrl");
                                String kanalLogo = titleObj.getString("KanalLogo");
                                String serverUrl = titleObj.getString("ServerUrl");
                                String kanalAdi = titleObj.getString("KanalAdi");
                                String userAgent = titleObj.getString("UserAgent");
                                String headers = titleObj.getString("Headers");
                                String patternText = titleObj.getString("PatternText");
                                String staticText = titleObj.getString("StaticText");
                                String kategoriNo = titleObj.getString("KategoriNo");
                                String bayrak = titleObj.getString("Bayrak");
                                int kanalNo = titleObj.getInt("KanalNo");
                                String playerType = titleObj.getString("PlayerType");
                                String aciklama = titleObj.getString("Aciklama");
                                Kanal m = new Kanal(cat_id,kategory,ulke,cat_foto,ulke_flag,cat_url,kanalLogo,serverUrl,kanalAdi,userAgent,headers,
                                        patternText,staticText,kategoriNo,bayrak,kanalNo,playerType,aciklama);

                                titleList.add(m);


                            } catch (JSONException e) {
                                Log.e("Vitamio[Player]", "JSON Parsing error: " + e.getMessage());
                            }
                        }

                        // notify data changes to list adapter
                        mAdapter.notifyDataSetChanged();
                    }
                    // This runs even when no channels were parsed; the size check below then keeps
                    // the replay from running on an empty list.
                    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    // PlayLinked holds the last clicked list position and defaults to 0. The click
                    // below replays it once the channel list has loaded, if the list still has it.
                    reStart = sharedPrefs.getInt("PlayLinked", 0);
                    // Offsets the automatic replay click below, so it adds nothing to the ad
                    // count. For example, 0 drops to -1 here and the replay's increment brings it
                    // back to 0.
                    reklamSayaci = reklamSayaci - 1;
                    if (reStart < titleList.size()) {
                        // The adapter's view for the row is built just to fire the click, which
                        // reaches listeTiklama through the item click listener.
                        listView.performItemClick( listView.getAdapter().getView(reStart, null, null), reStart, listView.getItemIdAtPosition(reStart));
                    }

                    

                }



            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Vitamio[Player]", "Server Error: " + error.getMessage());
              // A load error refetches the same URL, twice at most, and then shows the error.
              if (++yenile < 3) {
                  Vitam.this.onRefresh();
              } else {
                  hatabildir();
              }
                }
            });

            // The request runs on the activity's queue, so fetchTitles must come after rQueue is
            // created in onCreate.
            rQueue.add(req);
		}

	}




	
	
	
    /**
     * Retry hook for the feed error listener; it reuses the stored uri.
     */
    private void onRefresh() {

        fetchTitles(uri);


    }



/**
 * Used only on the favorites path and stays null while the feed path is in use.
 */
private Ex_Adapter adapter ;




	@Override

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		 // Vitamio is checked here before any VideoView use in init.
		 Vitamio.isInitialized(getApplicationContext());

		// The window starts fullscreen with the status bar hidden, separately from the system UI
		// flags toggled by setUiFlags.
		getWindow().setFlags(

	            WindowManager.LayoutParams.FLAG_FULLSCREEN,

	            WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.play_vitam);

		
	
		channelcontainer = findViewById(R.id.tum_sahne);

		tikla = findViewById(R.id.hepsi);


//ADS
initUiFlags();

		// Overlay starts visible so the list can be used before the first tap.
		tikla.setVisibility(View.VISIBLE);

 		
		// Ad settings from the intent. Every ad call compares ad_id with "Admob" using equals, so
		// the extra must be present. "Admob" selects AdMob and any other value selects IronSource.
		Intent z = getIntent();
   		   ad_id = z.getStringExtra("ad_id"); 
			 app_id = z.getStringExtra("app_id");
			 banner_unit_id= z.getStringExtra("banner_unit_id");
			 inter_unit_id= z.getStringExtra("inter_unit_id");
			 iron_id= z.getStringExtra("iron_id");
			 
			 // The ad unit id is set before loadGecisReklam asks AdMob for an ad.
			 mInterstitialAd = new InterstitialAd(this);
		    mInterstitialAd.setAdUnitId(inter_unit_id);
		    	startIronSourceInitTask();
				loadGecisReklam();

				
				
//ADS
		
		
		
		uri= getIntent().getStringExtra("Main_url");
		// Stream data for the first channel. All four comma lists must be present, since each is
		// split right away.
		id= getIntent().getStringExtra("id");
		tv_Adi= getIntent().getStringExtra("KanalAdi");
		tv_url= getIntent().getStringExtra("ServerUrl");
		UserAgent= getIntent().getStringExtra("UserAgent"); 
		Headers= getIntent().getStringExtra("Headers"); 
		PatternText= getIntent().getStringExtra("PatternText"); 
		StaticText= getIntent().getStringExtra("StaticText");

      // server_list uses the plain split, so trailing empty server entries are dropped, unlike the
      // other three lists.
      server_list = tv_url.split(",");
	     bolme_text = PatternText.split(",", -1);
	     statik_text = StaticText.split(",", -1);
	     header_bol = Headers.split(",", -1);
	     
	     
                 tikla.bringToFront();
                 // The list starts empty, and fetchTitles fills it asynchronously, or at once for
                 // favorites.
                 listView = findViewById(R.id.lv_videolayout);
                 titleList = new ArrayList<Kanal>();
                 mAdapter = new Str_Adapter(this, titleList);
                 listView.setAdapter(mAdapter);
                 rQueue = Volley.newRequestQueue(this);
                 // The click listener is attached after this call. On the favorites path the list
                 // is already filled by then, but nothing clicks automatically there.
                 fetchTitles(uri);


                    
                    //Artık tıklamayı sisteme ekliyoruz 
                    
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                            // Manual clicks and the replay clicks from the feed and onCompletion
                            // all pass through here.
                            listeTiklama( parent, view, position, id);
                        }
                    });


     ayar = findViewById(R.id.ayar);

        // The settings button opens the brightness and volume dialog.
        ayar.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View arg0) {
                onDoubleTap();
            }

        });

		
		// Each tap flips between overlay-with-bars and fullscreen by the parity of i. For example,
		// the first tap (i = 0) shows the overlay and then i becomes 1.
		channelcontainer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (i % 2 == 0) {
					tikla.setVisibility(View.VISIBLE);

					i++;
					exitFullscreen();
				} else {

					tikla.setVisibility(View.GONE);

					i++;
					goFullscreen();
				}

			}
		});
		

		 // First playback. An empty first pattern plays server 0 directly. A non-empty pattern is
		 // scraped here only when Main_url is "favori" or "seir"; for other feeds, playback waits
		 // for the replay click from the feed.
		 if(!bolme_text[deneme].trim().equals("") && bolme_text[deneme].trim()!= null){
			 
			if(uri.equals("favori")){
				kanalayikla();
			}else if(uri.equals("seir")){
				kanalayikla();
			}
		}else{
			init(server_list[deneme].trim());
		}
		 

				
	}

	
	
	
	/**
	 * Handles a channel click: it saves the position, counts it toward an ad, then either hands
	 * the channel to another activity or loads its stream lists and starts playback here.
	 */
	public void listeTiklama(AdapterView<?> parent, View v, int position, long id){
//PREFERENCES BURADA YANİ TIKLAMA SIRASINDA

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The position is saved so the feed load and onCompletion can click the same row again.
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt("PlayLinked", position);
        editor.apply();




        // Every third counted click shows an interstitial and resets the counter. For example,
        // counts 1 and 2 show nothing and count 3 shows an ad and goes back to 0.
        reklamSayaci = reklamSayaci + 1;
        // Each new channel starts again from its first server entry.
        deneme = 0;

        if (reklamSayaci == 3) {

            reklamSayaci = 0;
            reklam();
        }

				// On the favorites path the rows are Favori objects; on the feed path they are
				// Kanal objects, and both branches handle PlayerType the same way.
				if(takip){
					Favori localTvListModel = (Favori) parent.getItemAtPosition(position);

					// "direkac" opens the server URL with an ACTION_VIEW intent and closes this
					// activity; the interstitial is requested after finish.
					if(localTvListModel.getPlayerType().equals("direkac")){


						Uri myUri = Uri.parse(String.valueOf(localTvListModel.getServerUrl()));
						Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
						startActivity(intent);
						finish();
						if (ad_id.equals("Admob")) {
							// admob reklam göster
							mInterstitialAd.show();
						} else {
							IronSource.showInterstitial();
						}
						return;



					}else
					if(localTvListModel.getPlayerType().equals("embed")) {

						// "embed" channels go to Webplayer with the raw server URL and the ad
						// settings.
						Intent i = new Intent(Vitam.this, Webplayer.class);
						Toast.makeText(this, "Vitamio does not support. Player is changing...", Toast.LENGTH_LONG).show();
						i.putExtra("url", localTvListModel.getServerUrl());
						i.putExtra("ad_id", ad_id);
						i.putExtra("app_id", app_id);
						i.putExtra("banner_unit_id", banner_unit_id);
						i.putExtra("inter_unit_id", inter_unit_id);
						i.putExtra("iron_id", iron_id);
						startActivity(i);
						finish();
						if (ad_id.equals("Admob")) {
							// admob reklam göster
							mInterstitialAd.show();
						} else {
							IronSource.showInterstitial();
						}
						return;


					} else

					if(localTvListModel.getPlayerType().equals("vitamio")){

						// "vitamio" channels are passed to Exoplay with all stream fields plus
						// Main_url. On this branch id carries KanalNo, while the feed branch sends
						// KategoriNo.
						Intent z = new Intent(getApplicationContext(), Exoplay.class);
						Toast.makeText(this, "Player is changing...", Toast.LENGTH_LONG).show();

						z.putExtra("ad_id", ad_id);
						z.putExtra("app_id", app_id);
						z.putExtra("banner_unit_id", banner_unit_id);
						z.putExtra("inter_unit_id", inter_unit_id);
						z.putExtra("iron_id", iron_id);
						z.putExtra("id", String.valueOf(localTvListModel.getKanalNo()));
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
							// admob reklam göster
							mInterstitialAd.show();
						} else {
							IronSource.showInterstitial();
						}
						return;

					}

					// Any other PlayerType plays here: the channel's fields replace the current
					// ones and the four lists are split again, indexed from deneme = 0.
					tv_Adi= localTvListModel.getKanalAdi();
				    tv_url= localTvListModel.getServerUrl();
					UserAgent= localTvListModel.getUserAgent(); 
					Headers= localTvListModel.getHeaders(); 
					PatternText= localTvListModel.getPatternText(); 
					StaticText= localTvListModel.getStaticText();
				      server_list = tv_url.split(",");
			   bolme_text = PatternText.split(",", -1);
			   statik_text = StaticText.split(",", -1);
			   header_bol = Headers.split(",", -1);
					
							Toast.makeText(this, "Please wait...", Toast.LENGTH_LONG).show();

					 // An empty first pattern means server 0 is the stream itself; otherwise
					 // control falls through to kanalayikla at the end.
					 if(bolme_text[deneme].trim().equals("") || bolme_text[deneme].trim()== null){
						 
						init(server_list[deneme].trim());
						return;
					}
					 
					
				}else{
					// Feed rows are Kanal objects with the same getters as Favori.
					Kanal localTvListModel = (Kanal) parent.getItemAtPosition(position);
					
					if(localTvListModel.getPlayerType().equals("direkac")){
						
						
						Uri myUri = Uri.parse(String.valueOf(localTvListModel.getServerUrl()));
						Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
						startActivity(intent);
						finish();
							if (ad_id.equals("Admob")) {
							// admob reklam göster
							mInterstitialAd.show();
							} else {
								IronSource.showInterstitial();
							}
							return;


					}else
						if(localTvListModel.getPlayerType().equals("embed")) {

							Intent i = new Intent(Vitam.this, Webplayer.class);
							Toast.makeText(this, "Vitamio does not support. Player is changing...", Toast.LENGTH_LONG).show();
							i.putExtra("url", localTvListModel.getServerUrl());
							i.putExtra("ad_id", ad_id);
							i.putExtra("app_id", app_id);
							i.putExtra("banner_unit_id", banner_unit_id);
							i.putExtra("inter_unit_id", inter_unit_id);
							i.putExtra("iron_id", iron_id);
							startActivity(i);
							finish();
							if (ad_id.equals("Admob")) {
							// admob reklam göster
							mInterstitialAd.show();
							} else {
								IronSource.showInterstitial();
							}
							return;


						} else

					if(localTvListModel.getPlayerType().equals("vitamio")){
						
						Intent z = new Intent(getApplicationContext(), Exoplay.class);
						Toast.makeText(this, "Vitamio does not support. Player is changing...", Toast.LENGTH_LONG).show();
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
						// admob reklam göster
						mInterstitialAd.show();
						} else {
							IronSource.showInterstitial();
						}
						return;

					}
					
					tv_Adi= localTvListModel.getKanalAdi();
				    tv_url= localTvListModel.getServerUrl();
					UserAgent= localTvListModel.getUserAgent(); 
					Headers= localTvListModel.getHeaders(); 
					PatternText= localTvListModel.getPatternText(); 
					StaticText= localTvListModel.getStaticText();
				      server_list = tv_url.split(",");
			   bolme_text = PatternText.split(",", -1);
			   statik_text = StaticText.split(",", -1);
			   header_bol = Headers.split(",", -1);
								Toast.makeText(this, "Please wait...", Toast.LENGTH_LONG).show();

					 if(bolme_text[deneme].trim().equals("") || bolme_text[deneme].trim()== null){
						 
						init(server_list[deneme].trim());
						return;
					}
					 
				}
				
				kanalayikla();

			
	}

	
	
	/**
	 * Scrapes a stream URL from server entry deneme. The page body is matched with that entry's
	 * regex, and the first capture group becomes the URL, with the static prefix put in front when
	 * there is one. On a miss or a request error, the next entry is tried through a recursive
	 * call.
	 */
	public void kanalayikla() {
		// An empty pattern means the server entry is itself the stream URL.
		if (bolme_text[deneme].trim().equals("")) {
			init(server_list[deneme].trim());
			return;
		}

		// The server entry is fetched as plain text, with the headers set in getHeaders below.
		StringRequest stringRequest =
				new StringRequest(Request.Method.GET, server_list[deneme].trim(),
						new Response.Listener<String>() {
							@Override
							public void onResponse(String response) {
								// The pattern needs at least one capture group, because group(1)
								// is read on a match. Only the first match in the page is used.
								Pattern pattern = Pattern.compile(bolme_text[deneme].trim());
								Matcher matcher = pattern.matcher(response);
								if (matcher.find()) {
									
							   if(!statik_text[deneme].trim().equals("") && statik_text[deneme].trim()!= null){
									
									String ekle = (statik_text[deneme].trim()+ matcher.group(1)).replace("\\/", "/");
							        
									if(!ekle.equals("") && ekle!= null){
										
										 init(ekle);
										
									} else {
                                        hatabildir();
                                    }
								
							   }else{
									
								   String url= matcher.group(1).replace("\\/", "/");
								   
								   if(!url.equals("") && url!= null){
										
										 init(url);
										
									} else {
                                        hatabildir();
                                    }
									
								}
									
							   }else
							   {
									// No match moves to the next entry. For example, with 3
									// servers, a miss at index 2 makes deneme 3 and reports the
									// failure.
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

						// A network or HTTP error advances deneme the same way as a regex miss.
						deneme++;
						if (deneme == server_list.length) {
                            hatabildir();
                        } else {
							kanalayikla();
							
						}
						
					}
				}) {

					// User-Agent is sent only when the channel has one. When Headers is non-empty,
					// the referer at the same index deneme is sent, so that list needs an entry
					// for every server tried.
					@Override
					public Map<String, String> getHeaders() throws AuthFailureError {
						//send user-agent


						HashMap<String, String> headers = new HashMap<>();
						if(!UserAgent.equals("")){
							headers.put("User-Agent", UserAgent);
						}


						if(!Headers.equals("")){
							headers.put("Referer", header_bol[deneme].trim());
						}

						return headers;
					}};


		rQueue.add(stringRequest);


	}

/**
 * Reports that every source failed. The player and list stay as they are, and the user can pick
 * another channel.
 */
public void hatabildir(){
	Toast.makeText(this, "There is a problem with the channel. It will be fixed as soon as possible.", Toast.LENGTH_LONG).show();
}
	




	

	
	/**
	 * Points the video view at one stream URL. The views are looked up and the listeners attached
	 * on every call, so each retry replaces the previous ones.
	 */
	public void init(String servurl){

		load = findViewById(R.id.load);
		downloadRateView = findViewById(R.id.download_rate);
		loadRateView = findViewById(R.id.load_rate);
		mVideoView = findViewById(R.id.surface_view);
		mVideoView.setMediaController(null);
		mVideoView.setOnCompletionListener(this);
		mVideoView.setOnPreparedListener(this);

		mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// The inflated custom layout is shown as a centred toast before the retry logic
				// runs.
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.custom_toast,
						findViewById(R.id.custom_toast_layout));

				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(layout);
				toast.setGravity(Gravity.CENTER, 17, 17);

				toast.show();
				// The activity's onError moves on to the next server.
				return Vitam.this.onError(mp, what, extra);


			}
		});

		mVideoView.setOnBufferingUpdateListener(this);

		mVideoView.setOnInfoListener(this);

		Uri path = Uri.parse(servurl);

		// The header map is only passed when a User-Agent is set, and only that branch requests
		// focus and shows the spinner.
		Map<String, String> headers = new HashMap<>();
		headers.put("user-agent",UserAgent);

		if(UserAgent!= null && !UserAgent.equals("")) {
			mVideoView.requestFocus();
			loading();
			mVideoView.setVideoURI(path,headers);
		}else{
			mVideoView.setVideoURI(path);
		}

		

				}
	



	
	/**
	 * Shows the spinner; loadComplete hides it again once the stream is prepared.
	 */
	private void loading() {

		load.setVisibility(View.VISIBLE);

	}




	@Override

	public void onBufferingUpdate(MediaPlayer mp, int percent) {

		// percent is the buffered percentage, for example 42 shows as "42%".
		loadRateView.setText(percent + "%");

	}




	/**
	 * When a stream ends, it is restarted by replaying the saved list position as a click. Setting
	 * the counter to 1 makes that replay count as 2, so the next manual click reaches 3 and shows
	 * an ad.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {

		io.vov.vitamio.utils.Log.d("ONLINE TV", "Complete");

		load.setVisibility(View.VISIBLE);
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		reStart = sharedPrefs.getInt("PlayLinked", 0);
		reklamSayaci = 1;
		listView.performItemClick( listView.getAdapter().getView(reStart, null, null), reStart, listView.getItemIdAtPosition(reStart));

	}

	




	/**
	 * Runs for player errors, including those first shown as a toast by the listener set in init.
	 */
	@Override

	public boolean onError(MediaPlayer mp, int what, int extra) {

		// A player error moves to the next server. An empty pattern there is played directly by
		// init; otherwise kanalayikla scrapes it.
		deneme = deneme+1;

    	// After the last entry fails, deneme equals server_list.length and only the toast is
    	// shown.
    	if (deneme == server_list.length) {
            hatabildir();
        } else {
    		 if(bolme_text[deneme].trim().equals("") || bolme_text[deneme].trim()== null){
    			 
    			init(server_list[deneme].trim());
    		} else {
    		kanalayikla();
    		}
    	}
		return false;
	}




	/**
	 * Shows the spinner and rate labels while the view is not playing and hides them once it
	 * plays. It returns true to mark the info event as handled.
	 */
	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {

		if (!mVideoView.isPlaying()) {

			load.setVisibility(View.VISIBLE);
			downloadRateView.setText("");
			loadRateView.setText("");
			downloadRateView.setVisibility(View.VISIBLE);
			loadRateView.setVisibility(View.VISIBLE);

		} else {

			load.setVisibility(View.GONE);
			downloadRateView.setVisibility(View.GONE);
			loadRateView.setVisibility(View.GONE);
			downloadRateView.setText(extra + "kb/s" + "  ");

		}
		return true;

	}

	
	

	/**
	 * Playback starts only after the prepared callback, through loadComplete.
	 */
	@Override

	public void onPrepared(MediaPlayer player) {

		io.vov.vitamio.utils.Log.d("ONLINE TV", "Prepared");

loadComplete(player);
	}

	
	
	/**
	 * Hides the spinner and starts the prepared stream.
	 */
	private void loadComplete(MediaPlayer player) {
		
		load.setVisibility(View.GONE);
		mVideoView.start();
		mVideoView.resume();
	}


//IronSource start


	private void startIronSourceInitTask() {
		// The advertiser ID is read on a background thread, and IronSource is initialised back on
		// the main thread in onPostExecute.
		AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				return IronSource.getAdvertiserId(Vitam.this);
			}

			@Override
			protected void onPostExecute(String advertisingId) {
				// We have advertising id, initialize IronSource
				String userId = TextUtils.isEmpty(advertisingId) ? FALLBACK_USER_ID : advertisingId;

				initIronSource(iron_id, userId);
			}
		};
		task.execute();
	}

	/**
	 * User id given to IronSource when no advertising ID is available.
	 */
	private final String FALLBACK_USER_ID = "userId";

	/**
	 * The interstitial listener is registered before init, so load events from this init reach the
	 * logging callbacks below.
	 */
	private void initIronSource(String appKey, String userId) {
		// set listeners
		IronSource.setInterstitialListener(this);


		// init the IronSource SDK

		IronSource.setUserId(userId);
		IronSource.init(this, appKey);
	}




    /**
     * Shows an interstitial from the network selected by ad_id and at once asks for the next one,
     * so a later click has one ready.
     */
    public void reklam() {
        if (ad_id.equals("Admob")) {
        // admob reklam göster
        mInterstitialAd.show();
    } else {
        IronSource.showInterstitial();
    }

    loadGecisReklam();
}

	/**
	 * Shows the AdMob interstitial only if it has finished loading, then queues the next load
	 * either way.
	 */
	public void showGecisReklam() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}

		// Reklamı hemen yeniden yükle.
		loadGecisReklam();
	}
/**
 * Requests the next interstitial from the network selected by ad_id. AdMob requests are built with
 * a registered test device.
 */
public void loadGecisReklam() {

	if (ad_id.equals("Admob")) {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
		mInterstitialAd.loadAd(adRequest);
	} else {
		IronSource.loadInterstitial();
	}
}

	/**
	 * Back closes the activity and then shows an interstitial.
	 */
	@Override
	public void onBackPressed() {
		finish();
		if (ad_id.equals("Admob")) {
			// admob reklam göster
			mInterstitialAd.show();
		} else {
			IronSource.showInterstitial();
		}
	}


	/**
	 * The IronSource callbacks only log; playback does not depend on ad events.
	 */
	@Override
	public void onInterstitialAdClicked() {
		Log.d("Vitamio[Player]","onInterstitialAdClicked");
	}

	@Override
	public void onInterstitialAdReady() {
		Log.d("Vitamio[Player]","onInterstitialAdReady");
	}

	@Override
	public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
		Log.d("Vitamio[Player]","onInterstitialAdLoadFailed "+ironSourceError);
	}

	@Override
	public void onInterstitialAdOpened() {
		Log.d("Vitamio[Player]","onInterstitialAdOpened");
	}

	@Override
	public void onInterstitialAdClosed() {
		Log.d("Vitamio[Player]","onInterstitialAdClosed");
	}

	@Override
	public void onInterstitialAdShowSucceeded() {
		Log.d("Vitamio[Player]","onInterstitialAdShowSucceeded");
	}

	@Override
	public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
		Log.d("Vitamio[Player]","onInterstitialAdShowFailed "+ironSourceError);
	}
//IronSource end

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		// mVideoView stays null until init has run, which is why it is checked here.
		if (mVideoView != null)
			mVideoView.setVideoLayout(1, 0);
		super.onConfigurationChanged(newConfig);
	}


	/**
	 * Builds a dialog with brightness and volume sliders whose changes take effect as they move;
	 * OK only closes it.
	 */
	private void onDoubleTap() {


		layoutParams = getWindow().getAttributes();
		audioManager = (AudioManager) getSystemService(
				Context.AUDIO_SERVICE);

		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setPadding(30, 30, 30, 0);

		TextView txt_brightness = new TextView(this);
		txt_brightness.setText("Brightness");
		txt_brightness.setPadding(5, 0, 0, 5);
		linearLayout.addView(txt_brightness);

		SeekBar bar_brightness = new SeekBar(this);
		// A negative screenBrightness means the system default. That would give a negative
		// progress, which SeekBar clamps to 0.
		// Window brightness in the range 0..1 maps onto the slider's default 0..100. For
		// example, 0.5 becomes 50 and 50 becomes 0.5f.
		int brightnessValue = (int)(layoutParams.screenBrightness*100);
		bar_brightness.setProgress(brightnessValue);
		bar_brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				layoutParams.screenBrightness = (float)progress/100;
				getWindow().setAttributes(layoutParams);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});

		linearLayout.addView(bar_brightness);

		TextView txt_volume = new TextView(this);
		txt_volume.setText("Volume");
		txt_volume.setPadding(5, 10, 0, 5);
		linearLayout.addView(txt_volume);

		SeekBar bar_volume = new SeekBar(this);
	    // The progress is set against the default maximum of 100 before the maximum becomes the
	    // music stream's own. One slider step is one volume index, so with a maximum of 15,
	    // progress 7 sets volume 7.
	    bar_volume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		bar_volume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		bar_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Flag 0 changes the volume without showing the system volume panel.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});

		linearLayout.addView(bar_volume);

		new AlertDialog.Builder(this)
				.setView(linearLayout)
				.setPositiveButton("OK", null)
				.show();




	}


	/**
	 * Enters fullscreen through the system UI flags and hides the overlay.
	 */
	private void goFullscreen() {

		setUiFlags(true);
	}

	private void exitFullscreen() {
		setUiFlags(false);
	}

	/**
	 * A single instance is registered on the decor view in initUiFlags.
	 */
	private FullScreenListener fullScreenListener = new FullScreenListener();

	/**
	 * Keeps the overlay in step with the status bar when the system changes bar visibility, for
	 * example when the user swipes the bars back.
	 */
	private class FullScreenListener implements View.OnSystemUiVisibilityChangeListener {

		@Override
		public void onSystemUiVisibilityChange(int visibility) {
			// status bar shown again
			if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
				tikla.setVisibility(View.VISIBLE);
			} else {
				tikla.setVisibility(View.INVISIBLE);
			}
		}
	}


	/**
	 * Clears all system UI flags and registers the bar listener, so the bars and the overlay start
	 * out visible.
	 */
	private void initUiFlags() {
		int newUiOptions = 0;
		// Decorview variable
		View v = getWindow().getDecorView();
		if (v != null) {
			v.setSystemUiVisibility(newUiOptions);
			v.setOnSystemUiVisibilityChangeListener(fullScreenListener);
		}
		//apply flag valuea to UI
		if (newUiOptions != 0) {
			tikla.setVisibility(View.INVISIBLE);
		} else {
			tikla.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Below API 14 the flags are skipped, but the overlay visibility is still switched.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void setUiFlags(boolean fullscreen) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			View v = getWindow().getDecorView();
			if (v != null) {
				int visibility = fullscreen ? getFullscreenUiFlags() : 0;
				v.setSystemUiVisibility(visibility);
			}
		}

		if (fullscreen) {
			tikla.setVisibility(View.INVISIBLE);
		} else {
			tikla.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Navigation bar hiding needs API 14, and hiding the status bar through these flags needs API
	 * 16.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private int getFullscreenUiFlags() {
		int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
		}
		return flags;
	}


	/**
	 * Reacts to a controls listener by going fullscreen when the controls hide; showing the
	 * controls changes nothing.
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




	/**
	 * A JSON request whose parse step returns a parse error when the body is not valid UTF-8
	 * JSON.
	 */
	private class ChannelRequest extends JsonRequest<JSONObject> {

        public ChannelRequest(int method, String url, String requestBody,  Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(method, url, requestBody, listener, errorListener);
        }

        /**
         * The body is decoded as UTF-8 whatever charset the response declares, and the cache entry
         * comes from the response headers.
         */
        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            Response<JSONObject> jsonObjectResponse = null;
            try {
                String jsonString = new String(response.data, "UTF-8");
                JSONObject jsonObject = new JSONObject(jsonString);
                jsonObjectResponse = Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
            } catch (JSONException je) {
                jsonObjectResponse = Response.error(new ParseError(je));
            } catch (UnsupportedEncodingException e) {
                jsonObjectResponse = Response.error(new ParseError(e));
            }
            return jsonObjectResponse;

        }
    }


}
