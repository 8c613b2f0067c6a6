package com.normero.imeiping.module.home.bean;

import java.io.Serializable;

/**
 * A home-page advert: its picture and the web page it opens.
 */
public class AdInfoBean implements Serializable {
    private String image;
    private String name;
    private String url;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
