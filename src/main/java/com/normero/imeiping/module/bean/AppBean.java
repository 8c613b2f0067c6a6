/*
 * Serializable record of an app: package name, display name, icon URL, active flag, recommend
 * flag, priority and remarks.
 */
package com.normero.imeiping.module.bean;

import java.io.Serializable;

public class AppBean implements Serializable {

    public Long id;
    public String android_package;
    public String app_name;
    public String icon_url;//图标url
    public String is_active;
    public String isRecommend;
    public String priority;
    public String remarks;
}
