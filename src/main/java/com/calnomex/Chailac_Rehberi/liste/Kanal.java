/*
 * Holds one channel row that can carry public category fields (cat_id, kategory, ulke, cat_foto,
 * ulke_flag, cat_url) alongside package-private channel fields (KanalNo through Main_url). Channel
 * fields are reached through getters and setters, but Main_url has only a getter, so it can be set
 * only through the nineteen-argument constructor. The class has no getter for isSelected or for
 * the category fields, so callers read those fields directly. The KanalNo value is read through
 * KanalNo(), since no getKanalNo exists.
 */
package com.calnomex.Chailac_Rehberi.liste;

public class Kanal {


    public int cat_id;
    public String kategory;
    public String ulke;
    public String cat_foto;
    public String ulke_flag;
    public String cat_url;

    /**
     * No constructor sets this flag, so it starts false and only setSelected changes it.
     */
    public boolean isSelected;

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


    public Kanal(String kanalAdi, String serverUrl, String kanalLogo,
                 String userAgent, String headers, String patternText,
                 String staticText, String kategoriNo, String bayrak,
                 String kanalNo,String playerType, String aciklama)
    {

    }
    /**
     * Eighteen-argument form. It fills the category fields, taking cat_url from its sixth
     * argument, and every channel field except Main_url, which stays null.
     */
    public Kanal(int cat_id, String kategory, String ulke, String cat_foto, String ulke_flag, String cat_url,
                 String kanalLogo, String serverUrl, String kanalAdi, String userAgent, String headers, String patternText, String staticText, String kategoriNo, String bayrak, int kanalNo,String playerType,
                 String aciklama) {
        this.cat_id = cat_id;
        this.kategory = kategory;
        this.ulke = ulke;
        this.cat_foto = cat_foto;
        this.ulke_flag = ulke_flag;
        this.cat_url = cat_url;
        this.KanalAdi=kanalAdi;
        this.ServerUrl=serverUrl;
        this.KanalLogo=kanalLogo;
        this.UserAgent=userAgent;
        this.Headers=headers;
        this.PatternText=patternText;
        this.StaticText=staticText;
        this.KategoriNo=kategoriNo;
        this.Bayrak=bayrak;
        this.KanalNo=kanalNo;
        this.PlayerType=playerType;
        this.Aciklama=aciklama;

    }

    /**
     * Category-only form: the channel fields stay null and KanalNo stays 0.
     */
    public Kanal(int cat_id, String kategory, String ulke, String cat_foto, String ulke_flag, String cat_url)
    {
        this.cat_id = cat_id;
        this.kategory = kategory;
        this.ulke = ulke;
        this.cat_foto = cat_foto;
        this.ulke_flag = ulke_flag;
        this.cat_url = cat_url;
    }


    /**
     * The sixth parameter is named ulke_url, but its value is stored in cat_url, so cat_url holds
     * whatever is passed in that position. This form also sets Main_url, and its parameter layout
     * matches Favori's nineteen-argument constructor.
     */
    public Kanal(int cat_id, String kategory, String ulke, String cat_foto, String ulke_flag, String ulke_url,
                 String kanalLogo, String serverUrl, String kanalAdi, String userAgent, String headers, String patternText, String staticText, String kategoriNo, String bayrak, int kanalNo,String playerType,
                 String aciklama,String mainUrl) {
        this.cat_id = cat_id;
        this.kategory = kategory;
        this.ulke = ulke;
        this.cat_foto = cat_foto;
        this.ulke_flag = ulke_flag;
        this.cat_url = ulke_url;
        this.KanalAdi=kanalAdi;
        this.ServerUrl=serverUrl;
        this.KanalLogo=kanalLogo;
        this.UserAgent=userAgent;
        this.Headers=headers;
        this.PatternText=patternText;
        this.StaticText=staticText;
        this.KategoriNo=kategoriNo;
        this.Bayrak=bayrak;
        this.KanalNo=kanalNo;
        this.PlayerType=playerType;
        this.Aciklama=aciklama;
        this.Main_url=mainUrl;



    }



    public Kanal() {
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
    public String getMain_url(){
        return this.Main_url;
    }
    /**
     * Returns KanalNo. This class has no getKanalNo, so callers must use this name.
     */
    public int KanalNo(){
        return this.KanalNo;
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

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
