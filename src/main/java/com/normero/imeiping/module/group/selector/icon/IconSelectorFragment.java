/*
 * Lets the user pick which icons of a group detail to carry forward, and optionally a custom name,
 * then opens WallpaperSelectorFragment with that choice. initView reads the GroupDetailBean from
 * the arguments, wires the buttons and asks the presenter to loadItems from detailBean.icon4DIY.
 * The presenter calls back showIcons to bind the rows and notifyDataChanged after in-place edits.
 * Selection lives on the presenter's beans; the fragment keeps only the select-all toggle, the
 * custom-name switch and the back-press guard.
 */
package com.normero.imeiping.module.group.selector.icon;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.WallpaperManageBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.group.details.bean.GroupDetailBean;
import com.normero.imeiping.module.group.selector.icon.vh.IconSelectorBean;
import com.normero.imeiping.module.group.selector.icon.vh.IconSelectorItemVH;
import com.normero.imeiping.module.group.selector.wallpaper.WallpaperSelectorFragment;
import com.normero.imeiping.module.widget.MessageDialog;
import com.normero.imeiping.module.widget.OneButtonDialog;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

import java.util.List;

@ActivityFragmentInject(contentViewId = R.layout.icon_selector_fragment)
public final class IconSelectorFragment
        extends BaseLazyFragment<IconSelectorPresenter, IconSelectorModule>
        implements IconSelectorContract.IconSelectorView {

    /**
     * The bean travels in the argument bundle so it survives fragment recreation; initView reads
     * it back under the same "detail_bean" key.
     */
    public static IconSelectorFragment newInstance(GroupDetailBean detailBean)
    {
        IconSelectorFragment fragment = new IconSelectorFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail_bean", detailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private WallpaperManageBinding binding;

    private GroupDetailBean detailBean;

    /**
     * Starts true, so back presses ask for confirmation; only the dialog's onOk clears it, right
     * before popping.
     */
    private boolean hasUnsavedChanges = true;
    private boolean allSelected;
    private boolean useCustomText;

    @Override
    public void notifyDataChanged() {
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showIcons(List<IconSelectorBean> list) {
        // A null or empty list leaves the recycler view as it was.
        if(list != null && !list.isEmpty()){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            // The presenter is handed to the item view holders so rows can call back into it.
            binding.recyclerView.setItemView(IconSelectorItemVH.class)
                    .setFooterView(null)
                    .setPresenter(mPresenter)
                    .replaceData(list);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding) {
        this.binding = (WallpaperManageBinding)binding;

        if(this.getArguments() != null)
        {
            detailBean = (GroupDetailBean) getArguments().getSerializable("detail_bean");
        }

        this.binding.wallpaperButton.setOnClickListener((view)->{
            // getSelectedItems builds a fresh list from the presenter's isSelect flags at click
            // time.
            List<IconSelectorBean> data = mPresenter.getSelectedItems();
            StringBuffer notInstallApp = new StringBuffer();
            boolean containUnInstallApp = false;
            notInstallApp.append("您的手机未安装以下应用：");
            for(int i=0; i<data.size(); i++)
            {
                // A null componentName means loadItems found no installed app whose package
                // matches the row's app, so that app's name is added to the notice.
                if(data.get(i).appInfoBean.componentName == null)
                {
                    containUnInstallApp = true;
                    notInstallApp.append("["+data.get(i).appInfoBean.appName+"]");
                }
                notInstallApp.append(i<data.size()-1 ? "，" : "。");
            }
            // When any app is missing, navigation waits for the notice's confirm button; the same
            // selected list, missing apps included, is still passed on.
            if(containUnInstallApp){
                notInstallApp.append("因此无法添加相应图标！");
                OneButtonDialog.createOneButtonDialog(mContext, "温馨提示", notInstallApp.toString(), "确认", new OneButtonDialog.OnOkClickListener() {
                    @Override
                    public void onConfirm() {
                        // Hides the keyboard opened by the name field before leaving, so it does
                        // not stay over the next fragment.
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(IconSelectorFragment.this.binding.nameEditText.getWindowToken(),0);
                        // The typed name is sent only when the custom-name checkbox is checked;
                        // otherwise null is passed.
                        start(WallpaperSelectorFragment.newInstance(detailBean, data
                                        , useCustomText ? IconSelectorFragment.this.binding.nameEditText.getText().toString() : null));
                    }
                }).show();
                return;
            }

            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(IconSelectorFragment.this.binding.nameEditText.getWindowToken(),0);

            start(WallpaperSelectorFragment.newInstance(detailBean, data
                    , useCustomText ? IconSelectorFragment.this.binding.nameEditText.getText().toString() : null));
        });

        this.binding.backImage.setOnClickListener((view)->pop());

        // Each tap flips allSelected, and the label switches to the action the next tap will take.
        // The presenter then sets every row that has an app and refreshes the list.
        this.binding.titleText.setOnClickListener((view)->{
            if(!allSelected)
            {
                allSelected = true;
                IconSelectorFragment.this.binding.titleText.setText("全不选");
            }
            else{
                allSelected = false;
                IconSelectorFragment.this.binding.titleText.setText("全选");
            }
            mPresenter.selectAll(allSelected);
        });

        // The name field starts grey and disabled to match the unchecked checkbox below; toggling
        // the checkbox switches its colour and enabled state together.
        this.binding.nameEditText.setTextColor(getResources().getColor(R.color.color_8d8d8d));
        this.binding.nameEditText.setEnabled(false);

        this.binding.selectAllCheckBox.setChecked(false);
        this.binding.selectAllCheckBox.setOnCheckedChangeListener((v, checked)->{
            this.useCustomText = checked;
            if(this.useCustomText){
                this.binding.nameEditText.setTextColor(getResources().getColor(R.color.color_576b95));
                this.binding.nameEditText.setEnabled(true);
            }
            else{
                this.binding.nameEditText.setTextColor(getResources().getColor(R.color.color_8d8d8d));
                this.binding.nameEditText.setEnabled(false);
            }
        });

        // loadItems builds the rows and calls showIcons on this fragment before returning.
        mPresenter.loadItems(detailBean.icon4DIY);
    }

    @Override
    public boolean onBackPressedSupport() {
        // While the flag is set, the press is consumed and a confirm dialog is shown instead; onOk
        // clears the flag and pops, and onCancel leaves the screen open.
        if(hasUnsavedChanges)
        {
            MessageDialog.createTwoButtonDialog(mContext, "退出提示", "还未编辑完成哦，确定要退出么？", "确定", "取消", new MessageDialog.OnTwoButtonListener() {
                @Override
                public void onOk() {
                    hasUnsavedChanges = false;
                    pop();
                }

                @Override
                public void onCancel() {

                }
            }).show();
            return true;
        }
        else{
            // Once the flag is cleared, back presses follow the base class behaviour.
            return super.onBackPressedSupport();
        }
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
