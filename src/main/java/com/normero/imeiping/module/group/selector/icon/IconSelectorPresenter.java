/*
 * Holds the icon rows behind the selector. loadItems turns GroupDetailPicBean entries into
 * IconSelectorBean rows, matches each linked app to an installed app by package name, and pushes
 * the list to the view. selectAll and getSelectedItems write and read isSelect on those same
 * beans. showAppDialog builds a searchable dialog of installed apps. updateItemApp copies a picked
 * app onto the rows with the matching picture id, refreshes the view and closes the dialog. The
 * icons list is shared by all of these and is never cleared.
 */
package com.normero.imeiping.module.group.selector.icon;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.normero.imeiping.R;
import com.normero.imeiping.module.bean.AppInfoBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.group.details.bean.GroupDetailPicBean;
import com.normero.imeiping.module.group.selector.icon.vh.IconSelectorBean;
import com.normero.imeiping.module.group.selector.icon.vh.IconSelectorSearchAppVH;
import com.normero.imeiping.module.utils.AppInfoUtil;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.listview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class IconSelectorPresenter extends IconSelectorContract.IconSelectorBasePresenter {
    /**
     * At most one app dialog is kept; showAppDialog replaces it, and updateItemApp nulls it once
     * dismissed.
     */
    private Dialog dialog;
    /**
     * Set for the length of buildAppDialog so showAppDialog does not start a second build
     * meanwhile.
     */
    private boolean isBuildingDialog = false;

    List<IconSelectorBean> icons = new ArrayList<>();

    private Dialog buildAppDialog(Context context, BasePresenter presenter, DetailBean detailBean) {
        // A null context yields null, which showAppDialog checks before showing.
        if (context == null) return null;
        isBuildingDialog = true;
        List<AppInfoBean> apps = AppInfoUtil.getInstalledApps(context);
        List<IconSelectorBean> allDatas = new ArrayList<>();
        List<IconSelectorBean> renderData = new ArrayList<>();
        for (AppInfoBean appInfoBean : apps) {
            IconSelectorBean bean = new IconSelectorBean();
            // Every installed-app row carries the picture being edited, so a tapped row tells
            // updateItemApp which icon rows to change.
            bean.picBean = detailBean;
            bean.appInfoBean = appInfoBean;
            allDatas.add(bean);
        }
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_app, null);

        final Dialog dialog = new Dialog(context, R.style.selectAppDialog);
        dialog.setContentView(view);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener((v) -> {
            dialog.dismiss();
        });

        final EditText mSearchApp = (EditText) dialog.findViewById(R.id.mSearchApp);
        final XRecyclerView appList = (XRecyclerView) dialog.findViewById(R.id.mAppList);
        appList.setItemView(IconSelectorSearchAppVH.class).setFooterView(null).setPresenter(presenter);
        if (allDatas != null && !allDatas.isEmpty()) {
            appList.replaceData(allDatas);
        }
        mSearchApp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is a case-sensitive substring match on appName, so "Map" matches
                // "Maps" but not "maps". Rows with a null bean, app info or name are dropped.
                // Empty text restores the full list.
                renderData.clear();
                if (!TextUtils.isEmpty(s) && allDatas != null && !allDatas.isEmpty()) {
                    String search = s.toString();
                    for (IconSelectorBean bean : allDatas) {
                        if (bean != null && bean.appInfoBean != null && !TextUtils.isEmpty(bean.appInfoBean.appName) && bean.appInfoBean.appName.contains(search)) {
                            renderData.add(bean);
                        }
                    }
                    appList.replaceData(renderData);
                    return;
                }

                appList.replaceData(allDatas);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dialog.findViewById(R.id.mClearSearchApp).setOnClickListener((v) -> {
            // Clearing the text fires onTextChanged with empty input, which shows the full app
            // list again.
            mSearchApp.setText("");
        });

        isBuildingDialog = false;
        return dialog;
    }

    /**
     * Returns a new list each call, in the order of icons, holding the same bean objects.
     */
    public List<IconSelectorBean> getSelectedItems() {
        List<IconSelectorBean> items = new ArrayList<>();
        for (IconSelectorBean icon : icons) {
            if (icon.isSelect) {
                items.add(icon);
            }
        }
        return items;
    }

    public void showAppDialog(Context context, BasePresenter presenter, DetailBean detailBean) {
        if (ProcessUtil.isProcessing(1000L)) return;
        if(isBuildingDialog) return;
        // An open dialog is dismissed before a new one is built, so two are never shown together.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = buildAppDialog(context, presenter, detailBean);
        if (dialog != null) {
            dialog.show();
        }
    }

    public void updateItemApp(IconSelectorBean bean) {
        for (IconSelectorBean iconSelectorBean : icons) {
            // Every row whose picture id equals the picked bean's id gets the picked app.
            if (iconSelectorBean.picBean.id.equals(bean.picBean.id)) {
                iconSelectorBean.appInfoBean = bean.appInfoBean;
            }
        }
        if (mView != null) {
            mView.notifyDataChanged();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void loadItems(List<GroupDetailPicBean> allItems) {
        List<AppInfoBean> installedApps = AppInfoUtil.getInstalledApps(context);
        if(allItems != null && !allItems.isEmpty()){
            for(GroupDetailPicBean detailPicBean: allItems){
                IconSelectorBean bean = new IconSelectorBean();
                bean.picBean = detailPicBean;
                // A row with no linked app keeps a null appInfoBean; selectAll skips such rows.
                if(detailPicBean.app != null){
                    bean.appInfoBean = new AppInfoBean();
                    bean.appInfoBean.appName = detailPicBean.app.app_name;
                    // The first installed entry whose activityInfo.packageName equals
                    // android_package supplies the componentName. With no match it stays null, and
                    // the fragment reports that app as not installed.
                    for(AppInfoBean infoBean: installedApps) {
                        if (detailPicBean.app.android_package.equals(infoBean.activityInfo.packageName)){
                            bean.appInfoBean.componentName = infoBean.componentName;
                            break;
                        }
                    }
                    bean.appInfoBean.icon_url = detailPicBean.app.icon_url;
                }
                else{
                    bean.appInfoBean = null;
                }
                // Rows are appended to icons, so calling loadItems twice would list each icon
                // twice.
                icons.add(bean);
            }
        }
        if(mView != null){
            mView.showIcons(icons);
        }
    }

    /**
     * Rows without an app are left unchanged, so select-all never marks them.
     */
    public void selectAll(boolean isSelect) {
        for(IconSelectorBean bean: icons)
        {
            if(bean.appInfoBean != null)
            {
                bean.isSelect = isSelect;
            }
        }

        if(mView != null)
        {
            mView.notifyDataChanged();
        }
    }
}
