package com.normero.imeiping.module.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normero.imeiping.Backend;
import com.normero.imeiping.R;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.login.UserSteps;
import com.normero.imeiping.module.icon.detail.like.LikeUserActivity;
import com.normero.imeiping.module.icon.detail.similar.SimilarActivity;
import com.normero.imeiping.module.widget.appinfo.IconInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Lists reached from an icon's detail: who liked it (J18), similar icons (J19). */
@RunWith(RobolectricTestRunner.class)
public class IconListsJobsTest {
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

    private static RecyclerView laidOut(Activity activity, int listId) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return inner(activity.findViewById(listId));
    }

    /** The RecyclerView itself, or the one a list widget wraps. */
    private static RecyclerView inner(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = inner(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.mUserName);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    @Test
    public void likersOfAnIconAreListed() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LikeUserActivity.start(from, icon(101));
        Activity screen = Robolectric.buildActivity(LikeUserActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        Backend.waitUntil(() -> names(laidOut(screen, R.id.mListUserList)).size() == 2);
        assertTrue(names(laidOut(screen, R.id.mListUserList)).containsAll(Arrays.asList("阿博", "卡萝")));
    }

    @Test
    public void similarIconsOpenTheirInfoCard() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SimilarActivity.start(from, icon(101));
        Activity screen = Robolectric.buildActivity(SimilarActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        Backend.waitUntil(() -> laidOut(screen, R.id.mRecycler).getChildCount() >= 2);
        laidOut(screen, R.id.mRecycler).getChildAt(0).performClick();
        Intent card = shadowOf(screen).getNextStartedActivity();
        assertEquals(IconInfoActivity.class.getName(), card.getComponent().getClassName());
        long id = ((DetailBean) card.getSerializableExtra("icon_bean")).id;
        assertTrue(id == 103 || id == 105);
    }
}
