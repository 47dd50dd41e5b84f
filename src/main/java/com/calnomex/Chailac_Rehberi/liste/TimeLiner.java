/*
 * Holds one timeline entry: a title and a time, with an optional name and logo, all stored as
 * private strings with getters and setters.
 */
package com.calnomex.Chailac_Rehberi.liste;

public class TimeLiner {
    private String title;
    private String time;
    private String name;
    private String logo;

    public TimeLiner()
    {

    }

    /**
     * Two-argument form that leaves name and logo null.
     */
    public TimeLiner(String title, String time)
    {
        this.title=title;
        this.time=time;
    }

    /**
     * The argument order is name first, then title and time, then logo.
     */
    public TimeLiner(String name, String title, String time,String logo)
    {
        this.name=name;
        this.title=title;
        this.time=time;
        this.logo=logo;
    }

    public String getName()
    {
        return name;
    }
    public String getTime()
    {
        return time;
    }
    public String getTitle()
    {
        return title;
    }
    public String getLogo()
    {
        return logo;
    }

    public void setName(String value)
    {
        name=value;
    }
    public void setTime(String value)
    {
        time=value;
    }
    public void setTitle(String value)
    {
        title=value;
    }
    public void setLogo(String value)
    {
        logo=value;
    }

}
