/*
 * Drives the global search screen end to end. The first test waits for at least four hot-key tags,
 * types a key in two steps, polls until all three result lists in the pager have rows, and taps
 * the first row of each to check which screen opens. It then clears the text, backs out, and reads
 * the remembered key from the `history` shared preferences. The second test checks that text
 * containing a comma still shows results but does not replace the key already stored.
 */
package com.normero.imeiping.module.home.search;

import static com.normero.imeiping.JobScreens.caller;
import static com.normero.imeiping.JobScreens.find;
import static com.normero.imeiping.JobScreens.findAll;
import static com.normero.imeiping.JobScreens.layout;
import static com.normero.imeiping.JobScreens.list;
import static com.normero.imeiping.JobScreens.nextStartedName;
import static com.normero.imeiping.JobScreens.openNext;
import static com.normero.imeiping.JobScreens.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.imeiping.Backend;
import com.normero.imeiping.R;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J11 global search: hot keys, results in three tabs, history, empty text. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    @BeforeClass
    public static void pointApp() throws Exception {
        Backend.pointApp();
    }

    @Rule
    public Backend backend = new Backend();

    @Test
    public void j11HotKeysThenAKeyShowsIconsGroupsAndWallpapersAndIsRemembered() throws Exception {
        MainSearchActivity.start(caller());
        Activity search = openNext();
        GeoloTagGroup hot = find(search.getWindow().getDecorView(), GeoloTagGroup.class);
        // Hot keys arrive asynchronously, so the tag count is polled rather than read once.
        Backend.waitUntil(() -> hot.getChildCount() >= 4);

        // typed a character at a time: only the whole text is remembered
        ((EditText) search.findViewById(R.id.mSearch)).setText("绿");
        ((EditText) search.findViewById(R.id.mSearch)).append("色");
        // The result layout is visible as soon as the field holds text, before any result has
        // loaded.
        assertEquals(View.VISIBLE, search.findViewById(R.id.mResultLayout).getVisibility());
        List<View> lists = new ArrayList<>();
        // Each pass lays the window out first because RecyclerView children exist only after
        // layout, and it clears `lists` so `findAll` does not pile up matches from earlier passes.
        Backend.waitUntil(() -> {
            layout(search);
            lists.clear();
            findAll(search.findViewById(R.id.mSearchVP), R.id.mRecycler, lists);
            // The three lists are taken in pager order, and the taps below expect icons, then
            // groups, then wallpapers.
            return lists.size() == 3 && list(lists.get(0)).getChildCount() > 0
                    && list(lists.get(1)).getChildCount() > 0 && list(lists.get(2)).getChildCount() > 0;
        });
        tap(list(lists.get(0)).getChildAt(0));
        assertEquals("IconInfoActivity", nextStartedName());
        tap(list(lists.get(1)).getChildAt(0));
        assertEquals("GroupDetailActivity", nextStartedName());
        tap(list(lists.get(2)).getChildAt(0));
        assertEquals("WallpaperEditorActivity", nextStartedName());

        // clearing the text shows the hot keys and history again
        tap(search.findViewById(R.id.mSearchClean));
        assertEquals(View.VISIBLE, search.findViewById(R.id.mDefaultLayout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.mResultLayout).getVisibility());
        // The history is checked only after back is pressed, because that is when the test expects
        // the key to be written.
        search.onBackPressed();
        // The `null` default makes a missing entry fail the comparison instead of matching
        // anything.
        assertEquals("绿色", search.getSharedPreferences("history", Context.MODE_PRIVATE).getString("key", null));
    }

    @Test
    public void j11TextWithACommaIsSearchedButNotRemembered() throws Exception {
        MainSearchActivity.start(caller());
        // The first text gives the history an entry; the second one contains a comma, and the
        // assertion after back shows it left that entry unchanged.
        Activity search = openNext();
        ((EditText) search.findViewById(R.id.mSearch)).setText("绿色");
        ((EditText) search.findViewById(R.id.mSearch)).setText("红,绿");
        assertEquals(View.VISIBLE, search.findViewById(R.id.mResultLayout).getVisibility());
        search.onBackPressed();
        assertEquals("绿色", search.getSharedPreferences("history", Context.MODE_PRIVATE).getString("key", null));
    }
}
