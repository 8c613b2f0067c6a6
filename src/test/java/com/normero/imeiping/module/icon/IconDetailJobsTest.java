package com.normero.imeiping.module.icon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.normero.imeiping.Backend;
import com.normero.imeiping.R;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.login.UserSteps;
import com.normero.imeiping.module.icon.detail.IconDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Icon jobs: the detail (J17) with its comments (J20). */
@RunWith(RobolectricTestRunner.class)
public class IconDetailJobsTest {
    @Rule public Backend backend = new Backend();

    /** Starts logged out past the click debounce, and leaves no login behind. */
    @Before
    @After
    public void fresh() throws Exception {
        UserSteps.fresh(RuntimeEnvironment.getApplication());
    }

    private static DetailBean icon(long id) {
        DetailBean bean = new DetailBean();
        bean.id = id;
        return bean;
    }

    @Test
    public void detailShowsTheIconAndTakesAComment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.login(app, "alice");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IconDetailActivity.launchIconDetail(from, icon(101));
        Activity detail = Robolectric.buildActivity(IconDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        TextView comments = detail.findViewById(R.id.mCommentNum);
        Backend.waitUntil(() -> "评论(1)".equals(comments.getText().toString()));
        assertEquals("微信 简约绿", ((TextView) detail.findViewById(R.id.mTitle)).getText().toString());

        detail.findViewById(R.id.mCommentBtn).performClick();
        detail.findViewById(R.id.mSendBtn).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        ((EditText) detail.findViewById(R.id.mCommentEt)).setText("线条很干净");
        detail.findViewById(R.id.mSendBtn).performClick();
        Backend.waitUntil(() -> "评论(2)".equals(comments.getText().toString()));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        synchronized (backend.state()) {
            assertEquals("线条很干净", backend.state().comments.get(backend.state().comments.size() - 1).content);
        }
    }
}
