/*
 * Group detail model that adds icon, wallpaper and banner lists to DetailBean, plus a constructor
 * that builds one from a plain DetailBean.
 */
package com.normero.imeiping.module.group.details.bean;

import com.normero.imeiping.module.bean.DetailBean;

import java.util.ArrayList;

public class GroupDetailBean extends DetailBean {
    public ArrayList<GroupDetailPicBean> icon4DIY;
    public ArrayList<GroupDetailWallpaperBean> wallpaper4DIY;
    public ArrayList<DetailBean> bannerList;

    public GroupDetailBean() {
    }

    /**
     * Assigns each inherited field from the source, so reference fields are shared rather than
     * duplicated. The three list fields declared here stay null. A null detailBean throws
     * NullPointerException.
     */
    public GroupDetailBean(DetailBean detailBean) {
        remarks = detailBean.remarks;
        typeName = detailBean.typeName;
        user = detailBean.user;
        app = detailBean.app;
        likeNum = detailBean.likeNum;
        downNum = detailBean.downNum;
        likeUsers = detailBean.likeUsers;
        
        id = detailBean.id;
        name = detailBean.name;
        primary_type = detailBean.primary_type;
        second_type = detailBean.second_type;
        third_type = detailBean.third_type;
        application_type = detailBean.application_type;
        activity_type = detailBean.activity_type;
        url = detailBean.url;
        is_free = detailBean.is_free;
        price = detailBean.price;
        user_id = detailBean.user_id;
        back_ground_color = detailBean.back_ground_color;
        can_search = detailBean.can_search;
        favor = detailBean.favor;
        shouldBuy = detailBean.shouldBuy;
    }
}
