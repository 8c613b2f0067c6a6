package com.normero.imeiping.api;

import android.content.Context;
import android.text.TextUtils;

import com.normero.imeiping.IMeiPingApplication;
import com.normero.lib.account.TicketBean;
import com.normero.mvp.lib.api.IApiConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's server: the base URL (system property imeiping.baseUrl, by default the backend on this
 * machine) and the headers every request carries (the logged-in user's ticket).
 */
public class AppApiConfig implements IApiConfig {
    public static final String BASE_URL_PROPERTY = "imeiping.baseUrl";
    private static final String DEFAULT_BASE_URL = "http://localhost:8360/app/";

    @Override
    public String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // relative paths ("common/...") resolve under the base only when it ends with a slash
        return url.endsWith("/") ? url : url + "/";
    }

    @Override
    public Map<String, String> getHeadMap() {
        Map<String, String> headers = new HashMap<>();
        Context context = IMeiPingApplication.getAppContext();
        TicketBean ticket = context == null ? null : TicketBean.getInstance(context);
        if (ticket != null && !TextUtils.isEmpty(ticket.ticket)) {
            headers.put("ticket", ticket.ticket);
        }
        return headers;
    }
}
