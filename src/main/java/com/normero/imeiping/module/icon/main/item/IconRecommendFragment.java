/*
 * Builds the recommendation page as a vertical stack of titled horizontal rows. initView asks
 * IconItemPresenter for both recommendation lists; icon results go to addSections and application
 * results to addSectionsWithTitle, and createSection turns each accepted section into an inflated
 * row holding a horizontal XRecyclerView and a More button. Pull-to-refresh clears every row and
 * repeats the request.
 */
package com.normero.imeiping.module.icon.main.item;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.RefreshLayoutBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.home.bean.HomeDataBean;
import com.normero.imeiping.module.home.bean.IconRecommendPicBean;
import com.normero.imeiping.module.home.more.HomeMoreActivity;
import com.normero.imeiping.module.home.vh.IconRecommendVH;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.listview.XRecyclerView;

import java.util.ArrayList;

@ActivityFragmentInject(
        contentViewId = R.layout.icon_item_fragment
)
public final class IconRecommendFragment extends BaseLazyFragment<IconItemPresenter, IconItemModule> implements IconItemContract.IconItemView {

    private RefreshLayoutBinding binding;
    /**
     * Assigned in initView and used by createSection to inflate each row.
     */
    private LayoutInflater inflater;

    private void addSections(ArrayList<HomeDataBean<IconRecommendPicBean>> sections) {
        if (sections != null && !sections.isEmpty()) {
            for (HomeDataBean<IconRecommendPicBean> section : sections) {
                // Sections with null or empty data are skipped; a null or empty title is accepted
                // and leaves the title view as inflated.
                if (section != null && section.data != null && !section.data.isEmpty()) {
                    binding.layoutParents.addView(createSection(section.title, section.data));
                }
            }
        }
    }

    private View createSection(String title, ArrayList<IconRecommendPicBean> sections) {
        // Inflated without a parent; the caller attaches it to layoutParents.
        View layout = inflater.inflate(R.layout.home_layout_item, null);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) layout.findViewById(R.id.mTitle)).setText(title);
        }
        XRecyclerView recyclerView = (XRecyclerView) layout.findViewById(R.id.mRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // No footer is set, and the whole section is supplied at once through replaceData rather
        // than fetched.
        recyclerView.setItemView(IconRecommendVH.class)
                .setFooterView(null)
                .setPresenter(mPresenter)
                .replaceData(sections);
        // Callers pass only non-empty data, so get(0) has an element; a null title sends type 0 to
        // HomeMoreActivity.
        int applicationType = title != null ? sections.get(0).application_type : 0;
        layout.findViewById(R.id.mMore).setOnClickListener((view) -> HomeMoreActivity.start(mContext, title, applicationType,1));
        return layout;
    }

    public static IconRecommendFragment newInstance() {
        return new IconRecommendFragment();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this.mContext, this, this.mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewBinding) {
        setSwipeBackEnable(false);

        // Rows are appended in arrival order, so application sections can land above icon sections
        // when their request answers first.
        mPresenter.loadRecommendations(this::addSections, this::addSectionsWithTitle);

        binding = (RefreshLayoutBinding) viewBinding;
        inflater = LayoutInflater.from(mContext);

        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright);
        binding.refreshLayout.setOnRefreshListener(() -> {
            // Old rows are removed before reloading because results are appended; the spinner
            // stops at once, and the presenter's wait progress covers the request.
            binding.layoutParents.removeAllViews();
            mPresenter.loadRecommendations(this::addSections,this::addSectionsWithTitle);
            binding.refreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    private void addSectionsWithTitle(ArrayList<HomeDataBean<IconRecommendPicBean>> sections) {
        if (sections != null && !sections.isEmpty()) {
            for (HomeDataBean<IconRecommendPicBean> section : sections) {
                // Unlike addSections, a section here also needs a non-empty title to get a row.
                if (section != null && !TextUtils.isEmpty(section.title) && section.data != null && !section.data.isEmpty()) {
                    binding.layoutParents.addView(createSection(section.title, section.data));
                }
            }
        }
    }
}
