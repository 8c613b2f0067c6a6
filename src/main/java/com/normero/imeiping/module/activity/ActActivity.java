/*
 * Shows one activity from the ActBean passed in the launch intent. The header text and cover come
 * from that bean. The two-column list fetches the activity's images through the presenter, with
 * the activity's id as its parameter. Open it through launch, or with the same "act_bean" extra:
 * onCreateActivity reads that key and closes the page when it is absent.
 */
package com.normero.imeiping.module.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.TitledRecyclerBinding;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.imeiping.module.bean.ActBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

/**
 * An activity (topic) page: its cover, name and description, and a two-column list of its images.
 */
@ActivityFragmentInject(contentViewId = R.layout.act_fragment)
public final class ActActivity extends BaseIMPActivity<ActPresenter, ActModule> {

    private TitledRecyclerBinding binding;

    public static void launch(@NonNull Context context, ActBean act) {
        // No intent is sent while ProcessUtil reports processing.
        if (ProcessUtil.isProcessing()) {
            return;
        }
        Intent intent = new Intent(context, ActActivity.class);
        intent.putExtra("act_bean", act);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // The page gives the presenter no view (null); the list and view holders reach it through
        // mPresenter.
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding dataBinding) {
        binding = (TitledRecyclerBinding) dataBinding;
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        StatusBarUtil.setStatusBarFontDark(this, false);
        binding.backButton.setOnClickListener(v -> finish());
        ActBean act = (ActBean) getIntent().getSerializableExtra("act_bean");
        // Without the extra there is nothing to show, so the page closes. The return keeps the
        // lines below from reading a null bean.
        if (act == null) {
            finish();
            return;
        }
        binding.title.setText(act.activity_name);
        binding.description.setText(act.description);
        // banner_top_bg serves as both the placeholder and the error image of the cover.
        GlideImageLoader.getInstance().displayNetImage(this, act.url, R.drawable.banner_top_bg, R.drawable.banner_top_bg, binding.background);
        // act.id becomes the list's param, which ActivityBean.getPageAt sends as activity_type for
        // each page.
        binding.recycler.setGridLayoutManager(2)
                .setItemView(ActivityVH.class)
                .setParam(act.id)
                .setPresenter(mPresenter)
                .fetch();
    }
}
