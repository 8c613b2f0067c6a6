/*
 * Serializable page of liking users with their total count.
 */
package com.normero.imeiping.module.icon.detail.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LikeResponeBean implements Serializable {
    public Long total;
    public ArrayList<LikeUserBean> data;
}
