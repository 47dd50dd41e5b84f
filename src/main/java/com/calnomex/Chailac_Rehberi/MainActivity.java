/*
 * Shows the country list fetched as JSON from the main_link extra and routes the user on from it:
 * a country row opens Seir_Link, and the drawer opens the TV guide or the info page, clears app
 * data or shares the app. The five ad values read in onCreate are kept in fields, and putAdExtras
 * copies them onto the intents for Seir_Link, TrDaily and Webplayer. fetchCountries appends parsed
 * rows to movieList, the list the adapter was built on, so it can only run after mAdapter and
 * swipeRefreshLayout exist. A refresh empties the rows before fetching again.
 */
package com.calnomex.Chailac_Rehberi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.calnomex.Chailac_Rehberi.active.Seir_Link;
import com.calnomex.Chailac_Rehberi.active.Webplayer;
import com.calnomex.Chailac_Rehberi.adptr.Main_Adapter;
import com.calnomex.Chailac_Rehberi.liste.Ulke;
import com.calnomex.Chailac_Rehberi.rehber.TrDaily;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Country list loaded from main_link; a tap opens that country's channels in Seir_Link.
 */
public class MainActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, NavigationView.OnNavigationItemSelectedListener {
    private String TAG = MainActivity.class.getSimpleName();
    /**
     * Handed to Main_Adapter in onCreate, so rows added here appear once notifyDataSetChanged is
     * called.
     */
    private List<Ulke> movieList = new ArrayList<Ulke>();
    private Main_Adapter mAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    ActionBarDrawerToggle toggle;
    DrawerLayout drawer;
    /**
     * Filled once from the launch intent. main_link is the address of the country JSON, and the
     * other five are only passed on to later screens.
     */
    String ad_id, main_link, app_id, banner_unit_id, inter_unit_id, iron_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawerLayout);
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawer.setDrawerListener(toggle);
        // Called after the listener is registered so the toolbar icon matches the drawer's current
        // open or closed state.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        Intent intent = getIntent();
        ad_id = intent.getStringExtra("ad_id");
        main_link = intent.getStringExtra("main_link");
        app_id = intent.getStringExtra("app_id");
        banner_unit_id = intent.getStringExtra("banner_unit_id");
        inter_unit_id = intent.getStringExtra("inter_unit_id");
        iron_id = intent.getStringExtra("iron_id");
        findViewById(R.id.frAdView).setVisibility(View.GONE);

        ListView listView = findViewById(R.id.listView);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.BLUE);
        mAdapter = new Main_Adapter(this, movieList);
        listView.setAdapter(mAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's ulke field travels as the ulke extra. In CountriesTest it holds a
                // regex pattern, not a name.
                Ulke ulke = movieList.get(position);
                Intent i = putAdExtras(new Intent(getApplicationContext(), Seir_Link.class));
                i.putExtra("url", ulke.ulke_url);
                i.putExtra("ulke", ulke.ulke);
                i.putExtra("ulke_flag", ulke.ulke_flag);
                startActivity(i);
            }
        });
        fetchCountries();
    }

    /**
     * Puts the five ad values on i and returns that same intent so calls can be chained. A null
     * field is stored as a null extra.
     */
    private Intent putAdExtras(Intent i) {
        i.putExtra("ad_id", ad_id);
        i.putExtra("app_id", app_id);
        i.putExtra("banner_unit_id", banner_unit_id);
        i.putExtra("inter_unit_id", inter_unit_id);
        i.putExtra("iron_id", iron_id);
        return i;
    }

    private void fetchCountries() {
        // Turned on before the request. The success listener and the error listener both turn it
        // off again.
        swipeRefreshLayout.setRefreshing(true);
        // A new request queue is made for each fetch. The null body makes this a plain GET, and
        // Volley runs both listeners on the main thread, so they can change movieList and the
        // views directly.
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.GET, main_link, (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Expects an object with an Ulkeler array whose entries hold ulke_id as an int
                    // plus the strings country, ulke, country_foto, ulke_flag and ulke_url. A
                    // missing key throws and ends the loop, and the entries added before it stay.
                    JSONArray ulkeler = response.getJSONArray("Ulkeler");
                    for (int i = 0; i < ulkeler.length(); i++) {
                        JSONObject o = ulkeler.getJSONObject(i);
                        movieList.add(new Ulke(o.getInt("ulke_id"), o.getString("country"), o.getString("ulke"),
                                o.getString("country_foto"), o.getString("ulke_flag"), o.getString("ulke_url")));
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "JSON Parsing error: " + e.getMessage());
                }
                // Runs after a parse error too, so a partial list is still shown and the spinner
                // stops.
                mAdapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Server Error: " + error.getMessage());
                swipeRefreshLayout.setRefreshing(false);
            }
        }));
    }

    @Override
    public void onRefresh() {
        // fetchCountries only appends to movieList, so the existing rows have to be emptied first.
        mAdapter.clearData();
        mAdapter.notifyDataSetChanged();
        fetchCountries();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and only leaves the screen when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cat, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            onRefresh();
            return true;
        }
        // Items other than refresh go to the drawer toggle first, which handles the home button.
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.rehber) {
            startActivity(putAdExtras(new Intent(getApplicationContext(), TrDaily.class)));
        } else if (id == R.id.terms) {
            Intent i = putAdExtras(new Intent(getApplicationContext(), Webplayer.class));
            i.putExtra("url", getString(R.string.info_link));
            startActivity(i);
        } else if (id == R.id.waste) {
            // The cache directory's parent is the app's data directory. Every entry there except
            // lib is handed to TrDaily.deleteDir.
            File appDir = getCacheDir().getParentFile();
            for (String s : appDir.list()) {
                if (!s.equals("lib")) {
                    TrDaily.deleteDir(new File(appDir, s));
                }
            }
            Toast.makeText(this, "Cache cleared.", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.nav_share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "This is the best TV app. Enjoy it. https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
        // The drawer is closed for every item, including ids that match none of the branches
        // above.
        drawer.closeDrawers();
        return true;
    }
}
