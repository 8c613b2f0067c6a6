/*
 * Serializable holder for a reply's message and HTTP code.
 */
package com.normero.imeiping.module.icon.detail.bean;

import java.io.Serializable;

public class CommentCallBackBean implements Serializable {
    public String message;
    public Integer http_code;
}
