/*
 * Pins two AppUtils rules with plain inputs and no backend. The first is the payment gate isFree,
 * fed by the paid() builder. The second is formatTimeAgo, whose relative texts are measured from
 * ServiceTime's clock.
 */
package com.normero.imeiping.module.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.mvp.lib.api.time.ServiceTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The payment gate and the "time ago" texts of the message lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppUtilsRulesTest {

    /**
     * With is_free "0", shouldBuy true and price "1.00" the bean is paid; each case in paymentGate
     * changes one of these fields, or the id, to find which values open the gate.
     */
    private static DetailBean paid(String isFree, Boolean shouldBuy, String price) {
        DetailBean bean = new DetailBean();
        bean.id = 7L;
        bean.is_free = isFree;
        bean.shouldBuy = shouldBuy;
        bean.price = price;
        return bean;
    }

    @Test
    public void paymentGate() {
        // A bean is paid only when it has an id, an is_free of "0", shouldBuy true, and a price
        // that is not empty and not "0.00". A null bean, "", "TRUE", "1", "Y", a null or false
        // shouldBuy, an empty price, "0.00" or a null id each make it free; the price "0" stays
        // paid.
        assertTrue(AppUtils.isFree(null));
        assertTrue(AppUtils.isFree(paid("", true, "1.00")));
        assertTrue(AppUtils.isFree(paid("TRUE", true, "1.00")));
        assertTrue(AppUtils.isFree(paid("1", true, "1.00")));
        assertTrue(AppUtils.isFree(paid("Y", true, "1.00")));
        assertTrue(AppUtils.isFree(paid("0", null, "1.00")));
        assertTrue(AppUtils.isFree(paid("0", true, "")));
        assertTrue(AppUtils.isFree(paid("0", true, "0.00")));
        assertFalse(AppUtils.isFree(paid("0", true, "0")));
        assertFalse(AppUtils.isFree(paid("0", true, "1.00")));
        assertTrue(AppUtils.isFree(paid("0", false, "1.00")));
        DetailBean noId = paid("0", true, "1.00");
        noId.id = null;
        assertTrue(AppUtils.isFree(noId));
    }

    @Test
    public void timeAgo() {
        Context context = RuntimeEnvironment.getApplication();
        // measured against the server-corrected clock
        long now = ServiceTime.getCurrentTime(context);
        // A time a minute in the future still reads as "刚刚", the same as a time one second ago.
        assertEquals("刚刚", AppUtils.formatTimeAgo(context, now + 60_000));
        assertEquals("刚刚", AppUtils.formatTimeAgo(context, now - 1_000));
        assertEquals("30秒前", AppUtils.formatTimeAgo(context, now - 30_000));
        // Minutes and hours are not cut down to whole units: 90 s shows 2 minutes, and 16,200,000
        // ms (4.5 h) shows 5 hours.
        assertEquals("2分钟前", AppUtils.formatTimeAgo(context, now - 90_000));
        assertEquals("5小时前", AppUtils.formatTimeAgo(context, now - 16_200_000L));
        // 30 h gives 1 day and 3 days gives 3 days, while 5 days gives null, so the text only
        // covers ages of under 5 days.
        assertEquals("1天前", AppUtils.formatTimeAgo(context, now - 30 * 3_600_000L));
        assertEquals("3天前", AppUtils.formatTimeAgo(context, now - 3 * 86_400_000L));
        assertNull(AppUtils.formatTimeAgo(context, now - 5 * 86_400_000L));
    }
}
