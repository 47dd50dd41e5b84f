/*
 * Launches an external video player for a URL passed in the starting intent, while loading an
 * interstitial ad through either Google Mobile Ads or IronSource. onCreate reads the ad and
 * playback settings from intent extras and starts the interstitial load. It then calls play(),
 * which picks between a generic video chooser and the two checked player packages, and finishes
 * the activity once the player is started. The ad_id extra selects the ad network: "Admob" routes
 * loading through mInterstitialAd, and any other value routes it through IronSource, whose
 * callbacks arrive on this class as its InterstitialListener. IronSource initialisation waits for
 * an advertiser ID that a background task fetches.
 */
package com.calnomex.Chailac_Rehberi.active;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.calnomex.Chailac_Rehberi.R;

public class MX extends Activity implements InterstitialListener {

    private String url, url_type;
	boolean playdata=true;
	String app_id,ad_id,banner_unit_id,inter_unit_id,iron_id;
	private InterstitialAd mInterstitialAd;
	private int playsec;
	private String playseci;
	/**
	 * User ID passed to IronSource when no advertiser ID is available.
	 */
	private final  String FALLBACK_USER_ID = "userId";
   
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.play_vitam);
        
		Intent i = getIntent();
		ad_id = i.getStringExtra("ad_id");
		app_id = i.getStringExtra("app_id");
		banner_unit_id = i.getStringExtra("banner_unit_id");
		inter_unit_id = i.getStringExtra("inter_unit_id");
		iron_id = i.getStringExtra("iron_id");
		
		// The ad unit is set here, before loadGecisReklam issues its first loadAd call a few lines
		// later.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(inter_unit_id);
		startIronSourceInitTask();
		loadGecisReklam();
		
	    url = getIntent().getStringExtra("cat_url");
        playseci= getIntent().getStringExtra("playseci");
        // playseci must hold a decimal integer, because Integer.parseInt throws otherwise; the
        // value selects the launch path in play().
        playsec=Integer.parseInt(playseci);
	    url_type = getIntent().getStringExtra("cat_id");
	    int type=Integer.parseInt(url_type);
	    // category 999 is opened without a video MIME type
	    if(type==999){
			playdata=false;
		}
		
		play();
		// The listener is attached after play() has already called finish(); finish only schedules
		// the close, so onCreate keeps running here.
		if (ad_id.equals("Admob")) {	
		mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
            
			@Override
			public void onAdFailedToLoad(int parm1) {
				super.onAdFailedToLoad(parm1);
				AdRequest adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);
			}
            @Override
            public void onAdClosed() {
				
            }
			
        });
		requestNewInterstitial();
		}else {
        IronSource.isInterstitialReady();
		loadGecisReklam();
		}	
    }
	


	/**
	 * Example: playseci "3" sends the URL to any app that handles video, while "1" or any other
	 * number goes through playMX.
	 */
	private void play(){
		if (playsec == 3){
		media();
	}else{
		playMX();	
		}
	 }
    private void media(){
		 Intent myIntent = new Intent(Intent.ACTION_VIEW);
		 myIntent.setDataAndType(Uri.parse(url), "video/*");
		 startActivity(myIntent);
		 finish();
	 }
	
	
	 private void startIronSourceInitTask() {

		 AsyncTask<Void, Void, String> sAsyncTask = new AsyncTask<Void, Void, String>() {

				@Override
				protected String doInBackground(Void... params) {
					return IronSource.getAdvertiserId(MX.this);
				}

				@Override
				protected void onPostExecute(String advertisingId) {
					// onPostExecute runs on the UI thread; a null or empty ID falls back to the
					// constant.
					String userId = TextUtils.isEmpty(advertisingId) ? FALLBACK_USER_ID : advertisingId;
					initIronSource(iron_id, userId);
				}
			};

			sAsyncTask.execute();	
		}

	private void initIronSource(String appKey, String userId) {
		
		// The listener and user ID are set before init so that load events reach this activity.
		IronSource.setInterstitialListener(this);
	    IronSource.setUserId(userId);
	    IronSource.init(this, appKey);
	}

	private void playMX(){
	 if (playdata){
			playMXType();
		}else{
			playMXData();
		}
    }
  /**
   * The free package wins when both are installed. If neither is installed, appackage stays null,
   * and setPackage(null) leaves the intent open to any matching app.
   */
  private void playMXType(){
		String appackage = null;
		boolean mxFree   = appInstalledOrNot("com.mxtech.videoplayer.ad");
		boolean mxPaid   = appInstalledOrNot("com.mxtech.videoplayer.pro");
		if(mxFree){
			Toast.makeText(this, "MX Player OK !!!", Toast.LENGTH_LONG).show();
		    appackage = "com.mxtech.videoplayer.ad";
		}
		else if (mxPaid){
			Toast.makeText(this, "MX Player OK !!!", Toast.LENGTH_LONG).show();
	        appackage = "com.mxtech.videoplayer.pro";
		}
				
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setPackage(appackage);
		intent.setDataAndType(Uri.parse(url),"video/*");
		startActivity(intent);
		finish();
 }
  
	/**
	 * Makes the same package choice as playMXType, but the intent carries only the URL and no MIME
	 * type, so the target infers the content type itself.
	 */
	private void playMXData(){
			String appackage = null;
			boolean mxFree   = appInstalledOrNot("com.mxtech.videoplayer.ad");
			boolean mxPaid   = appInstalledOrNot("com.mxtech.videoplayer.pro");
				if(mxFree){
		           Toast.makeText(this, "MX Player OK !!!", Toast.LENGTH_LONG).show();
		           appackage = "com.mxtech.videoplayer.ad";
				}
				else if (mxPaid){
		          Toast.makeText(this, "MX Player OK !!!", Toast.LENGTH_LONG).show();
		          appackage = "com.mxtech.videoplayer.pro";
				}

				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setPackage(appackage);
				intent.setData(Uri.parse(url));   
				startActivity(intent);
				finish();
	 }
    
	
	public void loadGecisReklam()
	 {
		  // This is an exact, case-sensitive match on "Admob"; any other value, including a
		  // different casing, uses IronSource.
		  if (ad_id.equals("Admob")) {
	      AdRequest localAdRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
		  this.mInterstitialAd.loadAd(localAdRequest);
		 }else{
			 IronSource.loadInterstitial();
		 }
     }
	

	private void requestNewInterstitial() {
		    AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		    mInterstitialAd.loadAd(adRequest);
	}
	
	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
	 * case maps to false.
	 */
	private boolean appInstalledOrNot(String uri) {
	    PackageManager pm = getPackageManager();
	    boolean app_installed = false;
	    try {
	        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
	        app_installed = true;
	    } catch (PackageManager.NameNotFoundException e) {
	        app_installed = false;
	    }
	    return app_installed;
	}
	

	
	 /**
     * The method invoked when the Interstitial was loaded and ready to be shown.
     */
	 public void onInterstitialAdReady() {
	    // Shows the ad as soon as loading completes, with no further trigger from the user.
	    IronSource.showInterstitial();
	     Log.d("Vitamio[Player]", "onInterstitialAdReady");
	 }

	 /**
	 * The method invoked when the Interstitial has failed to be available to be shown.
	 */
	 public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
	     Log.d("Vitamio[Player]", "onInterstitialAdLoadFailed " + ironSourceError);
	 }

	 /**
	 * The method invoked when Interstitial content has opened and appears on the screen.
	 */
	 public void onInterstitialAdOpened() {
	     Log.d("Vitamio[Player]", "onInterstitialAdOpened");
	 }

	 /**
	 * The method is when Interstitial content has closed and is no longer on the screen.
	 */
	 public void onInterstitialAdClosed() {
	     Log.d("Vitamio[Player]", "onInterstitialAdClosed" );
	 }

	 /**
	  * The method is when Interstitial content has succeeded to display.
	  */
	 public void onInterstitialAdShowSucceeded() {
	     Log.d("Vitamio[Player]", "onInterstitialAdShowSucceeded" );
	 }

	 /**
	  * The method is when Interstitial content has failed to display.
	  */
	 public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
	     Log.d("Vitamio[Player]", "onInterstitialAdShowFailed " + ironSourceError );
	 }

	 /**
	  * The method is invoked when Interstitial is clicked.
	  */
	 public void onInterstitialAdClicked() {
	     Log.d("Vitamio[Player]", "onInterstitialAdClicked");
	 }
	}
