/*
 * Stores favorite channels in a local SQLite table, one row per saved Favori along with its stream
 * settings. The table is created on the first getWritableDatabase call, and each public method
 * opens the database itself, so callers only need to construct the helper with a Context. Rows are
 * added whole from a Favori, read back as a list of Favori objects, removed or looked up by
 * channel name or number, and have their stream fields rewritten in place by channel number.
 */
package com.calnomex.Chailac_Rehberi.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calnomex.Chailac_Rehberi.liste.Favori;

import java.util.ArrayList;
import java.util.List;

/**
 * The database file name is fixed, so every instance opens the same file and sees the same rows.
 */
public class Db extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "AddtoFavori";
    // Favorites table name
    private static final String TABLE_NAME = "Favorite";
    // Favorites table column names
    private static final String KEY_ID = "id";
    /**
     * These columns are created in this order, and getAllDatam reads them by position, so
     * reordering them here and in onCreate changes which field each index fills.
     */
    private static final String KEY_KANALID = "KanalNo";
    private static final String KEY_CNLNAME = "KanalAdi";
    private static final String KEY_CATNO = "KategoriNo";
    private static final String KEY_DESC = "Aciklama";
    private static final String KEY_BAYRAK = "Bayrak";
    private static final String KEY_LOGO = "KanalLogo";
    private static final String KEY_URL = "ServerUrl";
    private static final String KEY_PLAYER = "PlayerType";
    private static final String KEY_PATTEXT = "PatternText";
    private static final String KEY_SITTEXT = "StaticText";
    private static final String KEY_HEADERS = "Headers";
    private static final String KEY_AGENT = "UserAgent";

    public Db(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is declared INTEGER PRIMARY KEY and is never set on insert, so SQLite assigns it;
        // KanalNo is the only other numeric column and the rest are TEXT.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_KANALID + " INTEGER," + KEY_CNLNAME + " TEXT,"
                + KEY_CATNO + " TEXT," + KEY_DESC + " TEXT," + KEY_BAYRAK + " TEXT,"
                + KEY_LOGO + " TEXT," + KEY_URL + " TEXT,"
                + KEY_PLAYER + " TEXT," + KEY_PATTEXT + " TEXT,"
                + KEY_SITTEXT + " TEXT," + KEY_HEADERS + " TEXT,"
                + KEY_AGENT + " TEXT" + ")";
        db.execSQL(CREATE_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Create tables again
        onCreate(db);
    }

    // Adding new favorite channel
    public void AddtoFavorites(Favori movie) {
        // Each Favori field becomes one column value. No existence check is made, so adding the
        // same channel twice gives two rows; chkDataBase or chkDataId can detect this beforehand.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_KANALID, movie.getKanalNo());
        values.put(KEY_CNLNAME, movie.getKanalAdi());
        values.put(KEY_CATNO, movie.getKategoriNo());
        values.put(KEY_DESC, movie.getAciklama());
        values.put(KEY_BAYRAK, movie.getBayrak());
        values.put(KEY_LOGO, movie.getKanalLogo());
        values.put(KEY_URL, movie.getServerUrl());
        values.put(KEY_PLAYER, movie.getPlayerType());
        values.put(KEY_PATTEXT, movie.getPatternText());
        values.put(KEY_SITTEXT, movie.getStaticText());
        values.put(KEY_HEADERS, movie.getHeaders());
        values.put(KEY_AGENT, movie.getUserAgent());
        // Inserting Row
        db.insert(TABLE_NAME, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Deletes every row whose KanalAdi equals this channel's name, so rows sharing that name are
     * removed together; other fields are not consulted, and a name with no row changes nothing.
     */
    public void RemoveFavo(Favori movie){

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME,KEY_CNLNAME + " = ?", new String[] {movie.getKanalAdi()});
        db.close(); // Closing database connection

    }

    // Getting all favorite channels
    public List<Favori> getAllDatam() {
        // Returns an empty list, not null, when the table has no rows, because moveToFirst is
        // false then.
        List<Favori> Listem = new ArrayList<Favori>();
        // Select All Query
        String selectQuery = "select * from " + TABLE_NAME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Favori movie = new Favori();
                // Reads by column position from SELECT *: index 0 is id and is skipped, 1 is
                // KanalNo, and so on up to 12 for UserAgent, following the CREATE TABLE order.
                movie.setKanalNo(cursor.getInt(1));
                movie.setKanalAdi(cursor.getString(2));
                movie.setKategoriNo(cursor.getString(3));
                movie.setAciklama(cursor.getString(4));
                movie.setBayrak(cursor.getString(5));
                movie.setKanalLogo(cursor.getString(6));
                movie.setServerUrl(cursor.getString(7));
                movie.setPlayerType(cursor.getString(8));
                movie.setPatternText(cursor.getString(9));
                movie.setStaticText(cursor.getString(10));
                movie.setHeaders(cursor.getString(11));
                movie.setUserAgent(cursor.getString(12));
                // Adding channel to list
                Listem.add(movie);
            } while (cursor.moveToNext());
        }

        // return channel list
        cursor.close();
        return Listem;
    }

    /**
     * True when at least one row has exactly this KanalAdi; it only counts the cursor's rows and
     * never reads them.
     */
    public boolean chkDataBase(String kanalAdi) {

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Favorite WHERE KanalAdi = ?", new String[] {kanalAdi});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
            // record exist
        }
        cursor.close();
        return false;
    }

    /**
     * True once the table holds any row at all, for example after one AddtoFavorites, and false
     * when it is empty.
     */
    public boolean chkDB() {

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Favorite" , null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
            // record exist
        }
        cursor.close();
        return false;
    }

    /**
     * The number arrives as a string and is bound against the INTEGER KanalNo column, where SQLite
     * applies numeric conversion, so "12" matches a stored 12.
     */
    public boolean chkDataId(String kanalNo) {

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Favorite WHERE KanalNo = ?", new String[] {kanalNo});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
            // record exist
        }
        cursor.close();
        return false;
    }

    /**
     * Rewrites only ServerUrl, PlayerType, PatternText, StaticText and Headers for every row with
     * this KanalNo; name, logo, category and UserAgent keep their values, and a number with no row
     * changes nothing.
     */
    public void update(String kanalNo,String link,String playerType,String patternText,String staticText,String headers) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // Table columns name/values one by one
        values.put(KEY_URL,link);
        values.put(KEY_PLAYER,playerType);
        values.put(KEY_PATTEXT,patternText);
        values.put(KEY_SITTEXT,staticText);
        values.put(KEY_HEADERS,headers);

        // Updating the channel's stream info by channel number
        db.update(TABLE_NAME, values, "KanalNo = ?", new String[] {String.valueOf(kanalNo)});
    }
}
