/*
 * Serializable DIY picture entry: image id, type, price and sort order.
 */
package com.normero.imeiping.module.bean;

import java.io.Serializable;

public class DiyPicBean implements Serializable{

    public Long image_id;
    public String type;
    public String price;
    public Integer sort;
}
