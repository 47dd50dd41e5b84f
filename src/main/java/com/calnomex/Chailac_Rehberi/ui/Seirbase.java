/*
 * Keeps a second, separate list of channels in its own SQLite file, using the same thirteen-column
 * layout and Favori mapping as the favorites store. As there, the table is created on the first
 * getWritableDatabase call, and each method opens the database itself. Channels are inserted
 * whole, listed, removed or checked by name, cleared all at once by delete, and rewritten in place
 * by name through update, which leaves the channel's number and name unchanged.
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
 * The file name differs from the favorites helper's, so the two stores never share rows, even
 * though their tables have identical columns.
 */
public class Seirbase extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "AddtoSeir";
    // Table name
    private static final String TABLE_NAME = "Seir";
    // Table column names
    private static final String KEY_ID = "id";
    /**
     * The columns are created in this order, and getAllDatam relies on it by reading index 1 as
     * KanalNo through index 12 as UserAgent.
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

    public Seirbase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is INTEGER PRIMARY KEY and is left unset on insert, so SQLite numbers each row
        // itself.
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

    // Adding new channel
    public void AddtoFavorites(Favori movie) {
        // Inserts without checking for an existing row, so the same channel added twice appears
        // twice in getAllDatam.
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
        db.insert(Seirbase.TABLE_NAME, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Removes every row with this channel name, whatever its other fields hold; an unknown name
     * deletes nothing.
     */
    public void RemoveFavo(Favori movie){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(Seirbase.TABLE_NAME,KEY_CNLNAME + " = ?", new String[] {movie.getKanalAdi()});
        db.close(); // Closing database connection

    }

    // Getting all channels
    public List<Favori> getAllDatam() {
        // The list is empty rather than null when the table has no rows, since moveToFirst fails
        // immediately.
        List<Favori> Listem = new ArrayList<Favori>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + Seirbase.TABLE_NAME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Favori movie = new Favori();
                // Position 0 (id) is skipped; positions 1 to 12 fill the Favori in the column
                // order of onCreate.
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
     * True if any row's KanalAdi equals the argument exactly, decided from the row count alone.
     */
    public boolean chkDataBase(String kanalAdi) {

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Seir WHERE KanalAdi = ?", new String[] {kanalAdi});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
            // record exist
        }
        cursor.close();
        return false;
    }

    /**
     * True when the table has at least one row of any kind, and false right after delete.
     */
    public boolean chkDB() {

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Seir" , null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
            // record exist
        }
        cursor.close();
        return false;
    }

    /**
     * Runs the same query as chkDataBase: the argument is compared with KanalAdi, so it takes a
     * channel name, not a number.
     */
    public boolean chkDataId(String kanalAdi) {

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Seir WHERE KanalAdi = ?", new String[] {kanalAdi});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
            // record exist
        }
        cursor.close();
        return false;
    }

    /**
     * A null where clause deletes every row but keeps the table, so chkDB returns false afterwards
     * and getAllDatam returns an empty list.
     */
    public void delete() {
        SQLiteDatabase db = this.getWritableDatabase() ;
        db.delete(Seirbase.TABLE_NAME, null,null) ;
        db.close(); // Closing database connection
    }

    /**
     * Overwrites every column except id, KanalNo and KanalAdi for each row whose name matches; a
     * null argument stores NULL in its column, and an unknown name changes nothing.
     */
    public void update(String kanalAdi,String kategoriNo,String aciklama,String bayrak,String kanalLogo,String serverUrl,String playerType,String patternText,String staticText,String headers,String userAgent) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // Table columns name/values one by one
        values.put(KEY_CATNO,kategoriNo);
        values.put(KEY_DESC,aciklama);
        values.put(KEY_BAYRAK,bayrak);
        values.put(KEY_LOGO,kanalLogo);
        values.put(KEY_URL,serverUrl);
        values.put(KEY_PLAYER,playerType);
        values.put(KEY_PATTEXT,patternText);
        values.put(KEY_SITTEXT,staticText);
        values.put(KEY_HEADERS,headers);
        values.put(KEY_AGENT,userAgent);

        // Updating the channel's info by channel name
        db.update(TABLE_NAME, values, "KanalAdi = ?", new String[] {String.valueOf(kanalAdi)});
    }

}
