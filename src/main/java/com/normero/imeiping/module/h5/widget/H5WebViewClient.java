/*
 * WebViewClient subclass. The page-start, page-finish and URL-override callbacks simply defer to
 * the default behaviour. onReceivedError has an empty body, so that callback does nothing here.
 */
package com.normero.imeiping.module.h5.widget;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class H5WebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    /**
     * Returns whatever the default WebViewClient decides, so URLs load in the same view as usual.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {

        return super.shouldOverrideUrlLoading(webView, url);
    }
}
