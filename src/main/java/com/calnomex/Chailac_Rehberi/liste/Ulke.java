/*
 * Holds one country row made of public country fields plus package-private channel fields that are
 * read through getters. The class has two constructors and no setters, so once an object is built,
 * only code in the same package can change the channel fields, by assigning them directly. The
 * six-argument form leaves every channel string null and KanalNo 0.
 */
package com.calnomex.Chailac_Rehberi.liste;

public class Ulke {

    public int ulke_id;
    public String country;
    public String ulke;
    public String country_foto;
    public String ulke_flag;
    public String ulke_url;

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

    public Ulke(int ulke_id, String country, String ulke, String country_foto, String ulke_flag, String ulke_url) {
        this.ulke_id = ulke_id;
        this.country = country;
        this.ulke = ulke;
        this.country_foto = country_foto;
        this.ulke_flag = ulke_flag;
        this.ulke_url = ulke_url;
    }

    /**
     * Nineteen-argument form that fills every field. Its parameter order matches the
     * nineteen-argument constructors of Favori and Kanal, with kanalLogo, serverUrl and kanalAdi
     * placed before userAgent.
     */
    public Ulke(int ulke_id, String country, String ulke, String country_foto, String ulke_flag, String ulke_url,
                String kanalLogo, String serverUrl, String kanalAdi, String userAgent, String headers, String patternText, String staticText, String kategoriNo, String bayrak, int kanalNo,String playerType,
                String aciklama,String mainUrl) {
        this.ulke_id = ulke_id;
        this.country = country;
        this.ulke = ulke;
        this.country_foto = country_foto;
        this.ulke_flag = ulke_flag;
        this.ulke_url = ulke_url;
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

}
