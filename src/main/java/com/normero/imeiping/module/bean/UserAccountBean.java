/*
 * Balances, credit, experience, level, VIP state and master and apprentice links for one user,
 * held in private fields behind plain getters and setters. Amounts and ids are kept as strings and
 * are never parsed here, so their format is whatever the data carried. The accessor names copy the
 * snake_case field names, which gives the odd isIs_vip form.
 */
package com.normero.imeiping.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户账户余额，积分等等封装
 */
public class UserAccountBean implements Serializable{
    private String balance;
    private String credit;
    private String deposit;
    private String experience;
    /**
     * A primitive field, so an unset value reads as false and cannot be told apart from an
     * explicit false.
     */
    private boolean is_vip;
    private String level;
    private String master_id;
    /**
     * Shared by reference: the getter returns this list itself and the setter keeps the caller's
     * list, so a change made on either side shows in the bean.
     */
    private List<String> prentice_ids;
    private String total_benefit;
    private String user_id;
    private String vipBenefit;
    private String vip_expire_time;

    public String getBalance() {
        return balance;
    }

    public String getCredit() {
        return credit;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getExperience() {
        return experience;
    }

    public String getLevel() {
        return level;
    }

    public String getMaster_id() {
        return master_id;
    }

    public List<String> getPrentice_ids() {
        return prentice_ids;
    }

    public String getTotal_benefit() {
        return total_benefit;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVipBenefit() {
        return vipBenefit;
    }

    public String getVip_expire_time() {
        return vip_expire_time;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    /**
     * Stores the text as given, with no check that it is numeric.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    /**
     * Setting false is indistinguishable from never having set the value.
     */
    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMaster_id(String master_id) {
        this.master_id = master_id;
    }

    public void setPrentice_ids(List<String> prentice_ids) {
        this.prentice_ids = prentice_ids;
    }

    public void setTotal_benefit(String total_benefit) {
        this.total_benefit = total_benefit;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVipBenefit(String vipBenefit) {
        this.vipBenefit = vipBenefit;
    }

    public void setVip_expire_time(String vip_expire_time) {
        this.vip_expire_time = vip_expire_time;
    }
}
