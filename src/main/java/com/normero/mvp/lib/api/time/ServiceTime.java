package com.normero.mvp.lib.api.time;

import android.content.Context;

import java.util.Date;

/**
 * 服务器时间：按接口响应头Date校正本地时间
 */
public class ServiceTime {
    private static volatile long offset = 0;

    public static void syncServiceTime(Date serverDate) {
        if (serverDate != null) offset = serverDate.getTime() - System.currentTimeMillis();
    }

    public static long getCurrentTime(Context context) {
        return System.currentTimeMillis() + offset;
    }
}
