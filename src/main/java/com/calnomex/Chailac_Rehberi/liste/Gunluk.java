/*
 * Holds one list entry made of a title, an icon and a url. It can also carry five id strings
 * (ad_id, app_id, banner_unit_id, inter_unit_id, iron_id), which are filled only by the
 * eight-argument constructor or their setters. Each field has a plain getter and setter, and any
 * field that is not set stays null.
 */
package com.calnomex.Chailac_Rehberi.liste;

public class Gunluk {
    private String title;
    private String icon ;
    private String url ;
    /**
     * These five fields have package access, so code outside the package uses the getad_id-style
     * accessors.
     */
    String ad_id;
    String app_id;
    String banner_unit_id;
    String inter_unit_id;
    String  iron_id;


    public Gunluk() {
    }

    /**
     * Three-argument form that leaves all five id fields null.
     */
    public Gunluk(String title, String icon, String url) {
        this.title = title;
        this.icon = icon;
        this.url = url;
    }


    /**
     * The first three arguments fill title, icon and url. The remaining five map one to one onto
     * the id fields in their declaration order.
     */
    public Gunluk(String newTitle, String newIcon, String newUrl, String ad_id, String app_id, String banner_unit_id, String inter_unit_id, String iron_id) {
        this.title = newTitle;
        this.icon = newIcon;
        this.url = newUrl;
        this.ad_id = ad_id;
        this.app_id = app_id;
        this.banner_unit_id = banner_unit_id;
        this.inter_unit_id = inter_unit_id;
        this.iron_id = iron_id;
    }


    public String getTitle() {
        return title;
    }
    /**
     * The parameter is called name, but it is written to title.
     */
    public void setTitle(String name) {
        this.title = name;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getad_id() {
        return ad_id;
    }

    public void setad_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getapp_id() {
        return app_id;
    }

    public void setapp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getbanner_unit_id() {
        return banner_unit_id;
    }

    public void setbanner_unit_id(String banner_unit_id) {
        this.banner_unit_id = banner_unit_id;
    }

    public String getinter_unit_id() {
        return inter_unit_id;
    }

    public void setinter_unit_id(String inter_unit_id) {
        this.inter_unit_id = inter_unit_id;
    }

    public String getiron_id() {
        return iron_id;
    }

    public void setiron_id(String iron_id) {
        this.iron_id = iron_id;
    }


}
