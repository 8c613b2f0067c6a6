/*
 * Serializable home-feed group holding a list of T items plus title, description, total and
 * activityId.
 */
package com.normero.imeiping.module.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeDataBean<T> implements Serializable {
    public ArrayList<T> data;
    public String desc;
    public String title;
    public Integer total;
    public Integer activityId;
}
