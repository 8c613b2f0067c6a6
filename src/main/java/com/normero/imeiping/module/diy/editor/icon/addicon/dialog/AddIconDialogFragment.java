/*
 * Shows the icon picker as three tabs (collected, recommended and search), each a child fragment
 * that reports picks through a listener. The listeners share one `selectedIcons` list: a pick adds
 * a `DetailBean` if no entry has the same id, and the second callback removes the entry with that
 * id. The OK button returns the list to the host activity as a parcelable extra, and the close
 * button leaves without setting a result.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.dialog;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.IconPickerBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.fragment.AddIconCollectFragment;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.fragment.AddIconRecomendFragment;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.fragment.AddIconSearchFragment;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.vh.IconSelectorBean;
import com.normero.imeiping.module.widget.TabFragmentAdapter;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(
        contentViewId = R.layout.add_icon_dialog_fragment
)
public final class AddIconDialogFragment extends BaseLazyFragment<AddIconDialogPresenter, AddIconDialogModule>
        implements AddIconDialogContract.AddIconDialogView {

    public static AddIconDialogFragment newInstance() {
        AddIconDialogFragment fragment = new AddIconDialogFragment();
        return fragment;
    }

    /**
     * Holds the current selection, deduplicated by `detail.id`; it is public and mutated by all
     * three tab listeners.
     */
    public ArrayList<IconSelectorBean> selectedIcons;

    private IconPickerBinding binding;

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding view) {
        // Recreated on every `initView`, so a rebuilt view starts with no selection.
        selectedIcons = new ArrayList<>();
        binding = (IconPickerBinding)view;
        binding.closeButton.setOnClickListener(v -> pop());
        // The result code set here is 2, not `RESULT_OK`, so the caller's `onActivityResult` must
        // check for 2 and read the list under `"icon_bean"`.
        binding.okButton.setOnClickListener(v -> {
            // hand the selected icons back to the calling activity
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("icon_bean", selectedIcons);
            _mActivity.setResult(2, intent);
            pop();
        });

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.collect));
        // Collect tab listener. For example, picking id "a" twice leaves one entry, removing "a"
        // empties the list, and removing "a" again does nothing.
        fragments.add(AddIconCollectFragment.newInstance(new AddIconCollectFragment.CollectListener() {
            @Override
            public void onDetailSelected(DetailBean bean) {
                for(IconSelectorBean item : selectedIcons){
                    // Compares ids with `equals`, so a selected or stored detail with a null id
                    // throws here.
                    if(item.detail.id.equals(bean.id))
                        return;
                }
                IconSelectorBean b = new IconSelectorBean();
                b.detail = bean;
                selectedIcons.add(b);
            }

            @Override
            public void onDetailAdded(DetailBean bean) {
                // Skips the search when nothing is selected.
                if(selectedIcons.isEmpty())return;
                IconSelectorBean b = null;
                for(IconSelectorBean selectorBean : selectedIcons){
                    if(selectorBean.detail.id.equals(bean.id)){
                        b = selectorBean;
                        break;
                    }
                }
                // Removes by reference the single matching entry; duplicates cannot exist because
                // the select callback refuses repeats.
                if(b != null)
                    selectedIcons.remove(b);
            }
        }));

        titles.add(getString(R.string.recommend));
        // Recommend tab listener, with the same add-if-absent and remove-by-id logic as the
        // collect tab.
        fragments.add(AddIconRecomendFragment.newInstance(new AddIconRecomendFragment.RecomendListener() {
            @Override
            public void onDetailSelected(DetailBean bean) {
                for(IconSelectorBean item : selectedIcons){
                    if(item.detail.id.equals(bean.id))
                        return;
                }
                IconSelectorBean b = new IconSelectorBean();
                b.detail = bean;
                selectedIcons.add(b);
            }

            @Override
            public void onDetailAdded(DetailBean bean) {
                if(selectedIcons.isEmpty())return;
                IconSelectorBean b = null;
                for(IconSelectorBean selectorBean : selectedIcons){
                    if(selectorBean.detail.id.equals(bean.id)){
                        b = selectorBean;
                        break;
                    }
                }
                if(b != null)
                    selectedIcons.remove(b);
            }
        }));

        titles.add(getString(R.string.search));
        // Search tab listener, again with the same logic, so all three tabs edit one shared
        // selection.
        fragments.add(AddIconSearchFragment.newInstance(new AddIconSearchFragment.SearchListener() {
            @Override
            public void onDetailSelected(DetailBean bean) {
                for(IconSelectorBean item : selectedIcons){
                    if(item.detail.id.equals(bean.id))
                        return;
                }
                IconSelectorBean b = new IconSelectorBean();
                b.detail = bean;
                selectedIcons.add(b);
            }

            @Override
            public void onDetailAdded(DetailBean bean) {
                if(selectedIcons.isEmpty())return;
                IconSelectorBean b = null;
                for(IconSelectorBean selectorBean : selectedIcons){
                    if(selectorBean.detail.id.equals(bean.id)){
                        b = selectorBean;
                        break;
                    }
                }
                if(b != null)
                    selectedIcons.remove(b);
            }
        }));

        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), fragments, titles);
        // A limit equal to the page count (3) keeps every tab's fragment alive while switching
        // tabs instead of destroying and recreating it.
        binding.iconViewPager.setOffscreenPageLimit(fragments.size());
        binding.iconViewPager.setAdapter(tabFragmentAdapter);
        binding.tabLayout.setupWithViewPager(binding.iconViewPager);
        TabFragmentAdapter.setTabMargins(mContext, binding.tabLayout, 10, 10, 50);


    }

}
