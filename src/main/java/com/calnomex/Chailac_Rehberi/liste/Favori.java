/*
 * Holds one favorite entry that can carry country fields (ulke_id, country, ulke, country_foto,
 * ulke_flag, ulke_url), category fields (cat_id, kategory, cat_foto, cat_url) and channel fields
 * (KanalNo through Main_url) at once, plus an isSelected flag. Each constructor fills a different
 * subset and leaves the rest at Java defaults: null for strings, 0 for ints and false for
 * isSelected. Country and category fields are public and can be read directly or through the
 * getcountry-style getters. Channel fields are package-private, so code outside this package
 * reaches them only through the getters and setters.
 */
package com.calnomex.Chailac_Rehberi.liste;

public class Favori {

    public int ulke_id;
    public String country;
    public String ulke;
    public String country_foto;
    public String ulke_flag;
    public String ulke_url;
    public String cat_url;
    public int cat_id;
    public String kategory;
    public String cat_foto;

    /**
     * Only the first constructor and setSelected write this flag, so every other constructor
     * leaves it false.
     */
    public boolean isSelected;

    /**
     * isSelected arrives as a boxed Boolean and is unboxed on assignment, so passing null throws
     * NullPointerException. The channel and category fields stay null or 0.
     */
    public Favori(int ulke_id, String country, String ulke, String country_foto, String ulke_flag, String ulke_url, Boolean isSelected) {
        this.ulke_id = ulke_id;
        this.country = country;
        this.ulke = ulke;
        this.country_foto = country_foto;
        this.ulke_flag = ulke_flag;
        this.ulke_url = ulke_url;
        this.isSelected = isSelected;
    }

    /**
     * These channel fields have package access. Main_url has a getter but no setter, so outside
     * the package it can be set only through the nineteen-argument constructor.
     */
    String KanalAdi;
    String ServerUrl;
    String KanalLogo;
    String UserAgent;
    String Headers;
    String PatternText;
    String StaticText;
    String KategoriNo;
    String Bayrak;
    int KanalNo;
    String PlayerType;
    String Aciklama;
    String Main_url;

    /**
     * Copies the channel values into the country and category fields as well, so a list built from
     * the country fields can show a channel: KanalNo becomes ulke_id and cat_id, KanalAdi becomes
     * country and kategory, KanalLogo becomes country_foto and cat_foto, Bayrak becomes ulke_flag
     * and ServerUrl becomes ulke_url. There is no ulke parameter, so ulke stays null.
     */
    public Favori(int KanalNo, String KanalAdi, String KategoriNo, String Aciklama, String Bayrak, String KanalLogo,
                  String ServerUrl, String PlayerType, String PatternText, String StaticText,
                  String Headers, String UserAgent)
    {
        this.KanalAdi=KanalAdi;
        this.ServerUrl=ServerUrl;
        this.KanalLogo=KanalLogo;
        this.UserAgent=UserAgent;
        this.Headers=Headers;
        this.PatternText=PatternText;
        this.StaticText=StaticText;
        this.KategoriNo=KategoriNo;
        this.Bayrak=Bayrak;
        this.KanalNo=KanalNo;
        this.PlayerType=PlayerType;
        this.Aciklama=Aciklama;
        this.cat_id=KanalNo;
        this.kategory=KanalAdi;
        this.cat_foto=KanalLogo;
        this.ulke_id=KanalNo;
        this.country=KanalAdi;
        this.country_foto=KanalLogo;
        this.ulke_flag=Bayrak;
        this.ulke_url=ServerUrl;
    }

    /**
     * Fills the country fields and every channel field except Main_url. The category fields stay
     * null, cat_id stays 0 and isSelected stays false. In the argument list, kanalLogo, serverUrl
     * and kanalAdi come before userAgent, which differs from the field order.
     */
    public Favori(int ulke_id, String country, String ulke, String country_foto, String ulke_flag, String ulke_url,
                  String kanalLogo, String serverUrl, String kanalAdi, String userAgent, String headers, String patternText, String staticText, String kategoriNo, String bayrak,
                  int kanalNo, String playerType,
                  String aciklama) {

        this.ulke_id = ulke_id;
        this.country = country;
        this.ulke = ulke;
        this.country_foto = country_foto;
        this.ulke_flag = ulke_flag;
        this.ulke_url = ulke_url;
        this.KanalAdi = kanalAdi;
        this.ServerUrl = serverUrl;
        this.KanalLogo = kanalLogo;
        this.UserAgent = userAgent;
        this.Headers = headers;
        this.PatternText = patternText;
        this.StaticText = staticText;
        this.KategoriNo = kategoriNo;
        this.Bayrak = bayrak;
        this.KanalNo = kanalNo;
        this.PlayerType = playerType;
        this.Aciklama = aciklama;

    }

    /**
     * Leaves every field at its default so callers can fill it through setters or the public
     * fields.
     */
    public Favori() {
    }

    /**
     * Country-only form: channel and category fields stay null or 0, and isSelected is false.
     */
    public Favori(int ulke_id, String country, String ulke, String country_foto, String ulke_flag, String ulke_url) {
        this.ulke_id = ulke_id;
        this.country = country;
        this.ulke = ulke;
        this.country_foto = country_foto;
        this.ulke_flag = ulke_flag;
        this.ulke_url = ulke_url;
    }

    /**
     * Fills the category fields and every channel field, including Main_url, but never writes
     * ulke_id, country or country_foto. For objects built here, getulke_id returns 0 and
     * getcountry returns null. ulke, ulke_flag and ulke_url are set because both views use them.
     */
    public Favori(int cat_id, String kategory, String ulke, String cat_foto, String ulke_flag, String ulke_url,
                  String kanalLogo, String serverUrl, String kanalAdi, String userAgent, String headers, String patternText, String staticText, String kategoriNo, String bayrak, int kanalNo,String playerType,
                  String aciklama,String mainUrl) {
        this.cat_id = cat_id;
        this.kategory = kategory;
        this.ulke = ulke;
        this.cat_foto = cat_foto;
        this.ulke_flag = ulke_flag;
        this.ulke_url = ulke_url;
        this.KanalAdi = kanalAdi;
        this.ServerUrl = serverUrl;
        this.KanalLogo = kanalLogo;
        this.UserAgent = userAgent;
        this.Headers = headers;
        this.PatternText = patternText;
        this.StaticText = staticText;
        this.KategoriNo = kategoriNo;
        this.Bayrak = bayrak;
        this.KanalNo = kanalNo;
        this.PlayerType = playerType;
        this.Aciklama = aciklama;
        this.Main_url = mainUrl;
    }



    /**
     * Returns the same field as KanalNo() further down, so either name gives the same value.
     */
    public int getKanalNo(){
        return this.KanalNo;
    }

    public String getKanalAdi(){
        return this.KanalAdi;
    }
    public String getAciklama(){
        return this.Aciklama;
    }
    public String getKanalLogo(){
        return this.KanalLogo;
    }
    public String getServerUrl(){
        return this.ServerUrl;
    }
    public String getUserAgent(){
        return this.UserAgent;
    }
    public String getHeaders(){
        return this.Headers;
    }
    public String getPatternText(){
        return this.PatternText;
    }
    public String getStaticText(){
        return this.StaticText;
    }
    public String getKategoriNo(){
        return this.KategoriNo;
    }
    public String getBayrak(){
        return this.Bayrak;
    }
    public String getPlayerType(){
        return this.PlayerType;
    }
    /**
     * Stays null unless the nineteen-argument constructor was used, because no setter writes
     * Main_url.
     */
    public String getMain_url(){
        return this.Main_url;
    }

    //Setter

    public void setKanalNo(int KanalNo){
        this.KanalNo=KanalNo;
    }

    public void setKanalAdi(String KanalAdi){
        this.KanalAdi=KanalAdi;
    }

    public void setKategoriNo(String KategoriNo){
        this.KategoriNo=KategoriNo;
    }
    public void setAciklama(String Aciklama){
        this.Aciklama=Aciklama;
    }
    public void setBayrak(String Bayrak){
        this.Bayrak=Bayrak;
    }
    public void setKanalLogo(String  KanalLogo){
        this.KanalLogo=KanalLogo;
    }
    public void setServerUrl(String  ServerUrl){
        this.ServerUrl=ServerUrl;
    }
    public void  setPlayerType(String PlayerType){
        this.PlayerType=PlayerType;
    }
    public void  setPatternText(String PatternText){
        this.PatternText=PatternText;
    }
    public void  setStaticText(String StaticText){
        this.StaticText=StaticText;
    }
    public void  setHeaders(String Headers){
        this.Headers=Headers;
    }
    public void setUserAgent(String UserAgent){
        this.UserAgent=UserAgent;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * These getters read the public country fields, so they reflect both constructor values and
     * any later direct assignment to those fields.
     */
    public int getulke_id() {
        return this.ulke_id;
    }

    public String getcountry() {
        return this.country;
    }

    public String getulke_url() {
        return this.ulke_url;
    }

    public String getcountry_foto() {
        return this.country_foto;
    }

    public String getulke_flag() {
        return this.ulke_flag;
    }

    /**
     * Returns KanalNo, exactly like getKanalNo.
     */
    public int KanalNo() {
        return this.KanalNo;
    }

}
