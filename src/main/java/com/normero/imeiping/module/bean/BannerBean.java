/*
 * Serializable banner entry: its image, redirect type, title, URL and target, an optional activity
 * id, and a priority.
 */
package com.normero.imeiping.module.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {

    public Long id;
    public Long image_id;
    public String banner_url;
    public String redirect_type;
    public String redirect_title;
    public String redirect_url;
    public Long activity_id;
    public Integer priority;
    public String type;
    public String banner_type;
    public String redirect_to;//指定页
    public String remarks;
}
