/*
 * Tests the MVP base library under Robolectric: XRecyclerView paging driven by an IListBean,
 * EventBus delivery to the main thread, and a presenter's lifecycle binding. The paging tests use
 * PageBean as a fake data source, whose page sizes and failures are set by the static mode, and
 * record the list's listener callbacks in events. Every result is delivered through the main
 * looper, so each step is followed by idle() before anything is asserted.
 */
package com.normero.mvp.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.common.eventbus.Subscribe;
import com.normero.mvp.lib.api.IApiConfig;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.listview.XRecyclerView;
import com.normero.mvp.lib.base.rx.lifecycle.bind.ActivityLifecycleTypes;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MvpLibTest {
    /**
     * These are static because the list creates its own PageBean instances, so only shared state
     * reaches them; list() resets both before each use.
     */
    static final List<Integer> requested = new ArrayList<>();
    static String mode = "pages";

    /** Pages 1 and 2 are full, page 3 has one item; delivered on the main thread like the app's modules. */
    public static class PageBean implements IListBean {
        @Override
        public <D extends Serializable> Observable getPageAt(int page, int pageSize, D param, IApiConfig config) {
            requested.add(page);
            if (mode.equals("error")) return Observable.error(new IOException("down")).observeOn(AndroidSchedulers.mainThread());
            ArrayList<PageBean> list = new ArrayList<>();
            // With the page size the list passes (4), page 1 gives 4 items, page 2 gives 4 and
            // page 3 gives 1, for 9 in all; "empty" gives 0 on every page.
            int n = mode.equals("empty") ? 0 : page < 3 ? pageSize : 1;
            for (int i = 0; i < n; i++) list.add(new PageBean());
            // Observing on the main thread holds the page back until idle() runs the looper, which
            // lets the test check state between requests.
            return Observable.just(list).observeOn(AndroidSchedulers.mainThread());
        }
    }

    public static class PageVH extends BaseViewHolder<PageBean> {
        public PageVH(Context context) {
            super(context);
        }

        @Override
        public int getViewType(PageBean item) {
            return 0;
        }

        @Override
        public void onBindViewHolder(ViewDataBinding binding, int position, PageBean item) {
        }
    }

    /**
     * JUnit makes a new test instance per method, so events starts empty in each test but collects
     * from every list built within it.
     */
    private final List<String> events = new ArrayList<>();

    private XRecyclerView<PageBean> list(String pageMode) {
        mode = pageMode;
        requested.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XRecyclerView<PageBean> rv = new XRecyclerView<>(activity, null);
        activity.setContentView(rv);
        // The three listeners write tagged strings such as "loaded1" or "error1down" so the tests
        // can check the order of callbacks.
        rv.setItemView(PageVH.class).setFooterView(null).setMaxPageCount(4)
                .setOnLoadedDataListener(p -> events.add("loaded" + p))
                .setOnEmptyDataListener(p -> events.add("empty" + p))
                .setOnErrorDataListener((p, e) -> events.add("error" + p + e.getMessage()));
        return rv;
    }

    /**
     * Runs every task queued on the main looper, which includes observeOn deliveries and EventBus
     * posts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesLoadFirstThenNextAtEndUntilAShortPage() {
        XRecyclerView<PageBean> rv = list("pages");
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, 300); // 4 items of 300px overflow the screen
            }
        });
        rv.fetch();
        idle();
        assertEquals(Arrays.asList(1), requested);
        assertEquals(4, rv.getBeans().size());

        // Scrolling past the end asks for the next page, so requested grows by one page each time.
        rv.scrollBy(0, 5000); // scrolled to the end -> page 2
        idle();
        assertEquals(8, rv.getBeans().size());
        rv.scrollBy(0, 5000); // -> page 3, one item: no more pages
        idle();
        // Page 3 held only one item, so this scroll must request nothing; requested stays 1, 2, 3.
        rv.scrollBy(0, 5000);
        idle();
        assertEquals(Arrays.asList(1, 2, 3), requested);
        assertEquals(9, rv.getBeans().size());
        assertEquals(Arrays.asList("loaded1", "loaded2", "loaded3"), events);

        // reFetch starts again from page 1 and replaces the list, leaving 4 beans rather than 9 +
        // 4.
        rv.reFetch();
        idle();
        assertEquals(4, rv.getBeans().size());
    }

    @Test
    public void emptyAndFailingFirstPagesReachTheirListeners() {
        XRecyclerView<PageBean> rv = list("empty");
        rv.fetch();
        idle();
        assertEquals(0, rv.getBeans().size());

        rv = list("error");
        rv.fetch();
        idle();
        // Both lists share this test's events, so the empty result of the first and the error of
        // the second appear in that order.
        assertEquals(Arrays.asList("empty1", "error1down"), events);
    }

    public static class Subscriber {
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void onEventBus(BaseEventModel event) {
            // The thread tag shows which looper the event arrived on.
            got.add(event.getCommond() + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@bg"));
        }
    }

    @Test
    public void eventBusDeliversOnTheMainThreadUntilUnregistered() throws Exception {
        Subscriber s = new Subscriber();
        EventBus.getInstance().register(s);
        Thread t = new Thread(() -> EventBus.getInstance().postEvent(new BaseEventModel(7)));
        t.start();
        t.join();
        // A post from a background thread is queued for the main thread, so nothing arrives until
        // the looper idles.
        assertTrue(s.got.isEmpty());
        idle();
        assertEquals(Arrays.asList("7@main"), s.got);

        EventBus.getInstance().unregister(s);
        EventBus.getInstance().postEvent(new BaseEventModel(8));
        idle();
        // After unregister the post for 8 is not delivered, and the count stays at one.
        assertEquals(1, s.got.size());
    }

    @Test
    public void presenterDropsResultsAfterDestroy() {
        BasePresenter<Object, Object> presenter = new BasePresenter<Object, Object>() { };
        PublishSubject<String> request = PublishSubject.create();
        List<String> got = new ArrayList<>();
        // bindUntilEvent(DESTROY) ends the stream when the presenter reports destroy, so later
        // items are dropped.
        request.compose(presenter.<String>bindUntilEvent(ActivityLifecycleTypes.DESTROY)).subscribe(got::add);
        request.onNext("before");
        presenter.onDestroy();
        request.onNext("after");
        assertEquals(Arrays.asList("before"), got);
        // Ending the stream also disposes the subscription, so the subject is left with no
        // observers.
        assertSame(false, request.hasObservers());
    }
}
