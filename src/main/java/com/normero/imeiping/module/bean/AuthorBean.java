/*
 * A UserBean extended with a creation date and a child_num count.
 */
package com.normero.imeiping.module.bean;

public class AuthorBean extends UserBean {

    public String create_date;
    public Integer child_num;
}
