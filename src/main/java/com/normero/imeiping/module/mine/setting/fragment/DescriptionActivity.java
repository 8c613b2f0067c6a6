/*
 * Hosts a single SettingDescriptionFragment for editing one text item, returning its result to the
 * caller through startActivityForResult. start packs the word limit, title, config string, hint
 * and request code into extras, and onCreateActivity unpacks them into the fragment's arguments,
 * so the extra keys used in both places must stay the same.
 */
package com.normero.imeiping.module.mine.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.imeiping.module.mine.setting.SettingModule;
import com.normero.imeiping.module.mine.setting.SettingPresenter;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_fragment
)
public final class DescriptionActivity extends BaseIMPActivity<SettingPresenter, SettingModule> {
    public DescriptionActivity() {
    }

    public static void start(@NonNull Context context, int world_number, String item_title, String edit_config, String item_hint, int requestCode) {
        // While ProcessUtil reports an operation in progress, the launch is skipped.
        if(ProcessUtil.isProcessing()) {
        } else {
            Intent _intent = new Intent();
            // context must be an Activity, because the result comes back through
            // startActivityForResult; the request code also travels as an extra so the fragment
            // receives it.
            _intent.putExtra("word_num", world_number);
            _intent.putExtra("title", item_title);
            _intent.putExtra("item_config", edit_config);
            _intent.putExtra("requestCode", requestCode);
            _intent.putExtra("hint", item_hint);
            _intent.setClass(context, DescriptionActivity.class);
            ((Activity)context).startActivityForResult(_intent, requestCode);
        }
    }

    @Override
    public void initView(ViewDataBinding mBinding) {

    }

    @Override
    public void initPresenter() {
    	((SettingPresenter)this.mPresenter).setVM(this, null, (SettingModule)this.mModel);
    }

    @Override
    public void onCreateActivity(Bundle _savedInstanceState) {
        super.onCreateActivity(_savedInstanceState);

        StatusBarUtil.setTransparentForImageViewInFragment(this, this.findViewById(R.id.fl_container));
        new StatusBarUtil();
        StatusBarUtil.setStatusBarFontDark(this, true);

        // The fragment is added only on a fresh start, so a recreated activity keeps its restored
        // one; missing extras default to a word limit of 100 and request code 0.
        if(_savedInstanceState == null) {
            this.loadRootFragment(R.id.fl_container, SettingDescriptionFragment.newInstance(this.getIntent().getIntExtra("word_num",100),this.getIntent().getStringExtra("title"),this.getIntent().getStringExtra("item_config"),this.getIntent().getStringExtra("hint"),this.getIntent().getIntExtra("requestCode",0)));
        }

    }

}
