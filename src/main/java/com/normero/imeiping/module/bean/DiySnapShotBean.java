/*
 * Serializable DIY snapshot: URL, name and primary type.
 */
package com.normero.imeiping.module.bean;

import java.io.Serializable;

public class DiySnapShotBean implements Serializable{

    public String url;
    public String name;
    public String primary_type;
}
