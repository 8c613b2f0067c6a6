/*
 * Serializable detail record of an item: its type levels, URL, price and free flag, download and
 * like counts, and the nested AppBean and UserBean. Boxed numbers and Booleans let an absent value
 * stay null rather than 0 or false.
 */
package com.normero.imeiping.module.bean;

import java.io.Serializable;

public class DetailBean implements Serializable{
    public Long id;
    public String name;
    public Long user_id;
    public Integer application_type;
    public Integer second_type;
    public Integer primary_type;
    public Integer activity_type;
    public Integer third_type;//第三级类型
    public Integer can_search;
    public String url;
    public String remarks;
    public AppBean app;
    public Long downNum;
    public Long likeNum;
    public UserBean user;
    //点赞人群
    public String likeUsers;
    public String price;
    public Boolean favor;
    public String typeName;
    public String back_ground_color;
    public String is_free;
    public Boolean shouldBuy;

}
