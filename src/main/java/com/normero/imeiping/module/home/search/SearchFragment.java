/*
 * Runs the search screen. Each non-empty change to the field shows a three-tab result pager for
 * the text and records the text in a recent-history list. Hot-key tags are fetched through
 * MainSearchPresenter. initView wires the listeners, requests hot keys and loads history from
 * shared preferences, and refreshHistoryList redraws the list after each change. The presenter is
 * handed to the history list, and its removeHistoryItem and showSearchResult come straight back
 * here. History is written to preferences only in onBackPressedSupport.
 */
package com.normero.imeiping.module.home.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.normero.imeiping.R;
import com.normero.imeiping.databinding.SearchBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.home.search.item.results.GroupSearchFragment;
import com.normero.imeiping.module.home.search.item.results.IconSearchFragment;
import com.normero.imeiping.module.home.search.item.results.WallpaperSearchFragment;
import com.normero.imeiping.module.home.search.vh.HistoryBean;
import com.normero.imeiping.module.home.search.vh.HistoryVH;
import com.normero.imeiping.module.home.search.vh.HotKeyBean;
import com.normero.imeiping.module.widget.TabFragmentAdapter;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@ActivityFragmentInject(
        contentViewId = R.layout.main_search_fragment
)
public final class SearchFragment extends BaseLazyFragment<MainSearchPresenter, MainSearchModule> implements MainSearchContract.View2 {
    /**
     * Holds the bound views of main_search_fragment. It is set in initView, and every other method
     * uses it, so they depend on initView having run.
     */
    private SearchBinding binding;
    /**
     * Holds recent searches with the newest at index 0. refreshHistoryList trims it to five after
     * each insert.
     */
    private ArrayList<HistoryBean> historyList = new ArrayList<>();
    /**
     * Opened in loadHistory, and saveHistory writes through it.
     */
    private SharedPreferences sharedPreferences;


    public static SearchFragment newInstance() {
        SearchFragment mFragment = new SearchFragment();
        return mFragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(ViewDataBinding binding) {
        this.binding = (SearchBinding)binding;
        // Hides the soft keyboard before popping so that it does not stay open over the screen
        // below.
        this.binding.backButton.setOnClickListener(v -> {
            ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.binding.searchEditText.getWindowToken(), 0);
            pop();
        });

        mPresenter.loadHotKeys();

        // The screen starts on the default layout with history and hot keys; resultLayout appears
        // only once showSearchResult runs.
        loadHistory();
        this.binding.resultLayout.setVisibility(View.GONE);
        this.binding.defaultLayout.setVisibility(View.VISIBLE);

        // Clears only the in-memory list; the stored string keeps the old entries until
        // saveHistory runs.
        this.binding.closeHistoryButton.setOnClickListener(v -> {
            historyList.clear();
            this.binding.historyList.replaceData(null);
        });

        this.binding.searchClearButton.setOnClickListener(v -> {
            this.binding.resultLayout.setVisibility(View.GONE);
            this.binding.defaultLayout.setVisibility(View.VISIBLE);
            // Emptying the field also fires onTextChanged, which takes the empty branch and sets
            // the same layouts again.
            this.binding.searchEditText.setText("");
        });

        this.binding.searchEditText.addTextChangedListener(new TextWatcher() {
            // Holds the text as it was before the current edit, so onTextChanged can tell whether
            // the top history entry was written by that text.
            private String before;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                before = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke runs a search and records the text. Its entry replaces the one the
                // text before it recorded, so typing "cat" leaves only "cat".
                if (!TextUtils.isEmpty(charSequence)) {
                    showSearchResult(charSequence.toString());
                    // The stored history is comma-joined, so text with a comma is not recorded.
                    if (charSequence.toString().contains(",")) {
                        return;
                    }
                    HistoryBean bean = new HistoryBean();
                    bean.history_key = charSequence.toString();
                    // Only index 0 is compared with the previous text, so an older entry equal to
                    // it stays where it is.
                    if (!historyList.isEmpty() && historyList.get(0).history_key.equals(before)) {
                        historyList.remove(0);
                    }
                    // drop an existing entry with the same key so it moves to the top
                    if (!historyList.isEmpty()) {
                        int i3 = 0;
                        // Scans for the first entry with the same key; i3 ends equal to size when
                        // there is none.
                        while (i3 < historyList.size() && !historyList.get(i3).history_key.equals(bean.history_key)) {
                            i3 += 1;
                        }

                        if (i3 < historyList.size()) {
                            historyList.remove(i3);
                        }
                    }

                    // The new key goes to the top, and refreshHistoryList then trims the oldest
                    // entry if the list has grown to six.
                    historyList.add(0, bean);
                    refreshHistoryList();
                } else {
                    // When the field is empty, the screen goes back to history and hot keys.
                    SearchFragment.this.binding.resultLayout.setVisibility(View.GONE);
                    SearchFragment.this.binding.defaultLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        refreshHistoryList();

        // Touching this view hides the keyboard, and returning false lets the touch go on to other
        // handlers.
        this.binding.hideKeyboardView.setOnTouchListener((v, event) -> {
            ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.binding.searchEditText.getWindowToken(), 0);
            return false;
        });
    }

    private void loadHistory() {
        // A new list replaces the field, so any list that was already shown is no longer the one
        // being edited.
        historyList = new ArrayList();
        // History is stored as one comma-joined string under "key" in the "history" preferences
        // file. Keys with a comma are not recorded, since they would come back as several entries.
        sharedPreferences = getContext().getSharedPreferences("history", Context.MODE_PRIVATE);
        // A missing key yields the default, which isEmpty skips, so history then starts empty.
        String str = sharedPreferences.getString("key", "");
        if (!TextUtils.isEmpty(str)) {
            // Each comma-separated piece becomes one entry in stored order: "cat,dog" gives cat at
            // index 0, then dog.
            for (String item : str.split(",")) {
                HistoryBean bean = new HistoryBean();
                bean.history_key = item;
                historyList.add(bean);
            }
        }
        refreshHistoryList();
    }

    private void saveHistory() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int size = historyList.size();

        StringBuilder stringBuilder = new StringBuilder();
        // The separator is added after every key but the last, so [cat, dog] gives "cat,dog".
        for (int i = 0; i < historyList.size(); i++) {
            stringBuilder.append(historyList.get(i).history_key);
            if (i != size - 1) {
                stringBuilder.append(",");
            }
        }
        editor.putString("key", stringBuilder.toString());
        // commit writes to storage before it returns.
        editor.commit();
    }

    private void refreshHistoryList() {
        // Removes at most one entry per call, the last and oldest. Each insert adds one entry, so
        // a list of six after an insert drops back to five.
        if (historyList.size() > 5) {
            historyList.remove(historyList.size() - 1);
        }
        // The layout manager, item view and presenter are set again on every refresh, together
        // with the new data.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.binding.historyList.setLayoutManager(layoutManager);
        this.binding.historyList.setItemView(HistoryVH.class)
                .setFooterView(null)
                .setPresenter(mPresenter)
                .replaceData(historyList);
    }


    @Override
    public void initPresenter() {
        // Passes this fragment as the view, so the presenter's calls on mView land here.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    public boolean onBackPressedSupport() {
        // History is saved before super runs, because super may pop the fragment.
        saveHistory();
        return super.onBackPressedSupport();
    }

    @Override
    public void removeHistoryItem(int position) {
        // Only an empty list is guarded, so position must come from a shown item to be in range.
        if (!this.historyList.isEmpty()) {
            this.historyList.remove(position);
            this.refreshHistoryList();
        }
    }

    @Override
    public void showSearchResult(String history_key) {
        this.binding.resultLayout.setVisibility(View.VISIBLE);
        this.binding.defaultLayout.setVisibility(View.GONE);
        // The field is filled only when it is empty, as for a history or hot-key tap. That setText
        // fires onTextChanged, which calls this method again with the same key and records it in
        // history. If the field already holds text, it stays unchanged while the tabs show the
        // tapped key.
        if ("".equals(this.binding.searchEditText.getText().toString())) {
            this.binding.searchEditText.setText(history_key);
        }
        // Builds a new pager on each call with one tab per kind: icon, group and wallpaper, each
        // given the key.
        List<Fragment> fragmentList = new ArrayList();
        List<String> stringList = new ArrayList();
        stringList.add(this.getString(R.string.icon));
        fragmentList.add(IconSearchFragment.newInstance(history_key));
        stringList.add(this.getString(R.string.group));
        fragmentList.add(GroupSearchFragment.newInstance(history_key));
        stringList.add(this.getString(R.string.wallpaper));
        fragmentList.add(WallpaperSearchFragment.newInstance(history_key));
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(this.getChildFragmentManager(), fragmentList, stringList);
        // Keeps all three pages alive, so switching tabs does not recreate them.
        this.binding.searchViewPager.setOffscreenPageLimit(fragmentList.size());
        this.binding.searchViewPager.setAdapter(tabFragmentAdapter);
        this.binding.tabLayout.setupWithViewPager(this.binding.searchViewPager);
        TabFragmentAdapter.setTabMargins(this.mContext, this.binding.tabLayout, 10, 10, 50);
    }

    @Override
    public void showHotKeys(ArrayList<HotKeyBean> result) {
        // Only the hot_key text of each bean is shown as a tag.
        ArrayList<String> tags = new ArrayList<>();
        Iterator<HotKeyBean> iterator = result.iterator();
        while (iterator.hasNext()) {
            HotKeyBean hotKeyBean = iterator.next();
            tags.add(hotKeyBean.hot_key);
        }

        this.binding.hotKeyTagGroup.setTags(tags);
        this.binding.hotKeyTagGroup.setOnTagChangeListener(new GeoloTagGroup.OnTagChangeListener() {
            @Override
            public void onAppend(GeoloTagGroup tagGroup, String tag) {
            }

            @Override
            public void onDelete(GeoloTagGroup tagGroup, String tag) {
            }

            @Override
            public void onCheckedChanged(GeoloTagGroup tagGroup, String keyword, boolean isChecked) {
                // Checking or unchecking a tag both run a search for it, since isChecked is not
                // read.
                SearchFragment.this.showSearchResult(keyword);
            }
        });
    }
}
