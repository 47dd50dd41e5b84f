/*
 * Shows a full-screen splash that fades the logo in, and decides how to continue only when the
 * fade ends. With no connection it shows the retry dialog; otherwise it requests the settings JSON
 * from the fixed link. A successful response is unpacked into six string fields, which are passed
 * as intent extras to MainActivity before the splash finishes. Failed requests go out again
 * through the same request queue, and the counter deneme allows three failures before the dialog
 * appears.
 */
package com.calnomex.Chailac_Rehberi;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.calnomex.Chailac_Rehberi.ui.Connect;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Spl_Activity extends Activity {
    /**
     * These settings come from the entries of the "Mobilim" array and are all passed on to
     * MainActivity as extras; any field the response never sets stays null.
     */
    private String ad_id, main_link,app_id,inter_unit_id,banner_unit_id,iron_id;
    private String link="https://api.example/BASE/Chailac_Mobile/Chailac_Mobil.php";
    private ProgressBar load;
    Connect cd;
    /**
     * Counts failed settings requests for the life of this activity. The error listener compares
     * it with 3, and nothing resets it.
     */
    int deneme = 0;
    private RequestQueue rQueue;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        load = findViewById(R.id.load);
        menuEkraninaGec();
    }
    private void menuEkraninaGec() {
        // The progress bar stays visible until fetchTitles hides it just before the splash
        // finishes.
        load.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        final ImageView girisLogo = findViewById(R.id.girisLogoImageView);
        // Resetting the animation and clearing any animation already on the logo makes the fade
        // start from its beginning.
        anim.reset();
        girisLogo.clearAnimation();
        girisLogo.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Connectivity is checked only after the fade has ended, so a splash restarted
                // from the dialog fades in again and then checks again.
                cd = new Connect(getApplicationContext());
                if (!cd.isConnectingToInternet()) {
                    dene();
                } else {
                    getLinks(link);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
    /**
     * Offline dialog, also shown when the settings request fails three times. The positive button
     * closes the app; the negative button restarts this activity from its own intent, which
     * replays the splash and runs the connectivity check again.
     */
    private void dene() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Spl_Activity.this,R.style.AlertDialogCustom);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.app_name);
        builder.setMessage(getResources().getString(R.string.text_no_int));
        builder.setPositiveButton(getResources().getString(R.string.text_cancel_caps),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }});
        builder.setNegativeButton ( getResources().getString(R.string.dene),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent mIntent = getIntent();
                finish();
                startActivity(mIntent);
            }
        });
        builder.show();}
    /**
     * Sends one GET for the settings JSON. The success listener forwards the settings, and the
     * error listener counts the failure and may call this method again.
     */
    private void getLinks(String link) {
        ObjectRequest req = new ObjectRequest(
                Request.Method.GET, link, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Starts empty so that a response without "Mobilim" fails the length check
                        // below. In that case neither fetchTitles nor the dialog runs.
                        JSONArray settings = new JSONArray();
                        try {
                            settings = response.getJSONArray("Mobilim");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (settings.length() > 0) {

                            // Each entry overwrites all six fields, so with several entries the
                            // last one wins. A missing key throws partway through an entry, which
                            // keeps the fields already read from that entry and earlier values for
                            // the rest.
                            for (int i = 0; i < settings.length(); i++) {
                                try {
                                    JSONObject titleObj = settings.getJSONObject(i);
                                    ad_id = titleObj.getString("ads_tip");
                                    main_link = titleObj.getString("main_link");
                                    app_id = titleObj.getString("app_id");
                                    banner_unit_id = titleObj.getString("banner_unit_id");
                                    inter_unit_id = titleObj.getString("inter_unit_id");
                                    iron_id = titleObj.getString("iron_id");
                                } catch (JSONException e) {
                                    Log.e(VolleyLog.TAG, "JSON Parsing error: " + e.getMessage());
                                }
                            }
                            // Runs once after the loop, however many entries parsed without error.
                            fetchTitles();
                        }
                    }
                }, new Response.ErrorListener() {

            @SuppressWarnings("unchecked")
            @Override
            public void onErrorResponse(VolleyError error) {
                // The first two errors each ask again; the third is logged and shows the dialog,
                // whose "try again" restarts the splash.
                deneme=deneme+1;
                // Example: the first error makes deneme 1 and resends, and the second makes it 2
                // and resends. The third makes it 3, and no further request is sent.
                if(deneme<3){
                    getLinks(link);
                }else if(deneme==3){
                    Log.e(VolleyLog.TAG, "Server Error: " + error.getMessage());
                    dene();
                }
            }
        });
        // One request queue serves every attempt, including each retry from the error listener.
        if (rQueue == null) {
            rQueue = Volley.newRequestQueue(this);
        }
        rQueue.add(req);
    }
    /**
     * The six settings go to MainActivity under keys that match the field names. Finishing the
     * splash afterwards removes it from the back stack, so back does not return to it.
     */
    private void fetchTitles() {
            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("ad_id",ad_id);
            i.putExtra("main_link",main_link);
            i.putExtra("app_id",app_id);
            i.putExtra("banner_unit_id",banner_unit_id);
            i.putExtra("inter_unit_id",inter_unit_id);
            i.putExtra("iron_id",iron_id);
            startActivity(i);
            load.setVisibility(View.GONE);
            finish();
    }
    /**
     * Turns the raw body into a JSONObject by reading it as UTF-8 text. A decoding or JSON failure
     * becomes a ParseError, which reaches the error listener and counts as one failed attempt.
     */
    private class ObjectRequest extends JsonRequest<JSONObject> {
        public ObjectRequest(int method, String url, String requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(method, url, requestBody, listener, errorListener);

        }
        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            Response<JSONObject> newResponse;
            try {
                String code = new String(response.data, "UTF-8");
                JSONObject json = new JSONObject(code);
                // The cache entry is built from the response headers, so Volley's caching of this
                // result follows those headers.
                newResponse = Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                newResponse = Response.error(new ParseError(e));
            } catch (JSONException je) {
                newResponse = Response.error(new ParseError(je));
            }
            return newResponse;
        }
    }
}
