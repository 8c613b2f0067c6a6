/*
 * Checks the in-app web page. Started with a title and a URL, it shows the title, loads exactly
 * that URL into its WebView and closes when back is tapped. An empty URL starts no activity at
 * all, and neither test uses the backend.
 */
package com.normero.imeiping.module.h5;

import static com.normero.imeiping.JobScreens.caller;
import static com.normero.imeiping.JobScreens.find;
import static com.normero.imeiping.JobScreens.nextStarted;
import static com.normero.imeiping.JobScreens.openNext;
import static com.normero.imeiping.JobScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.normero.imeiping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J10 in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class H5JobsTest {

    @Test
    public void j10WebPageLoadsTheUrlUnderItsTitleAndBackCloses() throws Exception {
        String url = "http://admin.company.example/admin/userprotocol.html";
        H5Activity.start(caller(), "用户协议", url);
        Activity web = openNext();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.mTitleTV)).getText().toString());
        WebView view = find(web.getWindow().getDecorView(), WebView.class);
        // The shadow records the last URL passed to the WebView, so an exact match shows no
        // rewriting happened.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        tap(web.findViewById(R.id.mBackBtn));
        assertTrue(web.isFinishing());
    }

    @Test
    public void j10EmptyUrlOpensNothing() throws Exception {
        H5Activity.start(caller(), "空", "");
        // A null next-started intent means start() returned without launching anything for the
        // empty URL.
        assertNull(nextStarted());
    }
}
