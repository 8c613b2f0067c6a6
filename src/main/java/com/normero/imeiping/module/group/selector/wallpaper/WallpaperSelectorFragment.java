/*
 * Lets the user page through a group's wallpapers over a grid of chosen app icons, add more
 * wallpapers after logging in, then apply the current wallpaper and put shortcuts for the chosen
 * apps on the home screen. initView reads the group, the icon beans and the name suffix from the
 * arguments built by newInstance. It wires the horizontal pager to the dot indicator and the
 * title, and routes touches on the icon grid to the pager. addToDesktop merges a wallpaper-file
 * stream with the shortcut-intent streams. The subscriber sets the wallpaper, broadcasts each
 * intent and finishes the activity when everything completes.
 */
package com.normero.imeiping.module.group.selector.wallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.PublishActivityBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.group.details.DownGroupCountEvent;
import com.normero.imeiping.module.group.details.bean.GroupDetailBean;
import com.normero.imeiping.module.group.selector.icon.vh.IconSelectorBean;
import com.normero.imeiping.module.group.selector.wallpaper.add_wallpaper.AddWallpaperActivity;
import com.normero.imeiping.module.group.selector.wallpaper.vh.BannerPointAdapter;
import com.normero.imeiping.module.group.selector.wallpaper.vh.IconSelectorVH;
import com.normero.imeiping.module.login.LoginListener;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.module.utils.ImageUtils;
import com.normero.imeiping.module.utils.ShortcutUtils;
import com.normero.imeiping.module.widget.SmoothLayoutManager;
import com.normero.imeiping.module.widget.adapter.WallpaperPagerAdapter;
import com.normero.lib.account.TicketBean;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.AbsBaseActivity;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.base.rx.lifecycle.bind.FragmentLifecycleTypes;
import com.normero.mvp.lib.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(
        contentViewId = R.layout.wallpaper_selector_fragment)
public final class WallpaperSelectorFragment extends BaseLazyFragment<WallpaperSelectorPresenter, WallpaperSelectorModule> implements WallpaperSelectorContract.WallpaperSelectorView {

    private PublishActivityBinding binding;
    private GroupDetailBean groupDetail;
    private WallpaperPagerAdapter pagerAdapter;
    private BannerPointAdapter thumbAdapter;
    private List<IconSelectorBean> iconBeans;
    private PackageManager packageManager;
    /**
     * Appended to each shortcut label when it is non-null.
     */
    private String nameSuffix;
    private boolean enabled = true;
    /**
     * Becomes false once any shortcut intent handled has failed. The completion message reads it.
     */
    boolean shortcutAdded = true;

    public static WallpaperSelectorFragment newInstance(GroupDetailBean groupDetailBean, List<IconSelectorBean> beans, String nameSuffix)
    {
        WallpaperSelectorFragment fragment = new WallpaperSelectorFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail_bean", groupDetailBean);
        // The cast requires the caller's list to be an ArrayList of Parcelable items, which
        // IconSelectorBean is.
        bundle.putParcelableArrayList("icon_bean", (ArrayList<? extends Parcelable>) beans);
        bundle.putString("name_tail", nameSuffix);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding vb) {
        binding = (PublishActivityBinding)vb;
        setSwipeBackEnable(false);
        // Without arguments, groupDetail, iconBeans and nameSuffix stay null, and the grid and the
        // wallpaper list are skipped below.
        if(getArguments() != null) {
            groupDetail = (GroupDetailBean)getArguments().getSerializable("detail_bean");
            iconBeans = getArguments().getParcelableArrayList("icon_bean");
            nameSuffix = getArguments().getString("name_tail");

        }
        packageManager = mContext.getPackageManager();
        binding.addPictureButton.setOnClickListener(v->{
            pop();
        });

        binding.downButton.setOnClickListener(v->{
            addToDesktop();
        });

        if(iconBeans != null) {
            // Four icons per row; the grid's item holders get this fragment's presenter.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            binding.iconRecycler.setLayoutManager(gridLayoutManager);
            binding.iconRecycler.setItemView(IconSelectorVH.class)
                    .setFooterView(null)
                    .setPresenter(mPresenter)
                    .replaceData(iconBeans);
        }

        // Touches on the icon grid are replayed on the wallpaper pager and its result is returned,
        // so swiping over the icons pages the wallpaper behind them.
        binding.iconRecycler.setOnTouchListener((v, event) -> {
            return binding.backgroundRecycler.dispatchTouchEvent(event);
        });

        pagerAdapter = new WallpaperPagerAdapter(mContext);
        if(groupDetail != null) {

            List<DetailBean> objects = new ArrayList<>();

            // The adapter gets a new list rather than the group's own wallpaper4DIY list.
            for (DetailBean bean : groupDetail.wallpaper4DIY) {
                objects.add(bean);
            }

            pagerAdapter.setWallpapers(objects);

            // With no wallpapers the title is blank; otherwise it shows the first wallpaper's
            // name.
            binding.titleText.setText(objects.isEmpty()?"":objects.get(0).name);
        }

        binding.backgroundRecycler.setLayoutManager(new SmoothLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.backgroundRecycler.setAdapter(pagerAdapter);
        // On each page change, the dots are resized to the current wallpaper count and moved to
        // the selected index, and the title follows that wallpaper. The listener uses
        // thumbAdapter, which is assigned just below.
        binding.backgroundRecycler.setOnPagerChangedListener((i, i1) -> {
            thumbAdapter.setItemCount(pagerAdapter.getItemCount());
            thumbAdapter.setSelectedPosition(binding.backgroundRecycler.getCurrentSelectIndex());
            thumbAdapter.notifyDataSetChanged();

            DetailBean bean = (DetailBean) pagerAdapter.getWallpapers().get(binding.backgroundRecycler.getCurrentSelectIndex());
            binding.titleText.setText(bean.name);
        });

        thumbAdapter = new BannerPointAdapter(mContext);
        thumbAdapter.setItemCount(pagerAdapter.getItemCount());
        thumbAdapter.setSelectedPosition(binding.backgroundRecycler.getCurrentSelectIndex());

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.bannerPointList.setLayoutManager(manager);
        binding.bannerPointList.setAdapter(thumbAdapter);


        // Adding a wallpaper needs a login ticket. With one, AddWallpaperActivity opens with
        // request code 1; without one, login runs first and the activity opens only if login
        // succeeds.
        binding.backButton.setOnClickListener(v->{
            TicketBean bean = TicketBean.getInstance(mContext);
            if(bean != null && !TextUtils.isEmpty(bean.ticket))
            {
                AddWallpaperActivity.startForResult(mContext, 1);
            }else {
                AppUtils.logoutAndLogin(mContext, "请先登录", new LoginListener() {
                    @Override
                    public void onLoginStatus(boolean isLogin, String message) {
                        if(isLogin) {
                            AddWallpaperActivity.startForResult(mContext, 1);
                        }
                    }
                });

            }

        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Dispatches on the result code, not the request code; result 1 carries the picked
        // DetailBean under wallpaper_bean.
        switch (resultCode){
            case 1:
                DetailBean bean = (DetailBean) intent.getSerializableExtra("wallpaper_bean");
                addWallpaper(bean);
                return;
        }
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void addWallpaper(DetailBean bean) {
        if(bean == null) return;

        // An unnamed wallpaper gets a fixed default name, so the title has text when the user
        // pages to it.
        if(TextUtils.isEmpty(bean.name)) {
            bean.name = "本地图片";
        }
        pagerAdapter.addWallpaper(bean);
        pagerAdapter.notifyDataSetChanged();

        // The dots are resized to the new count before both adapters redraw, and the pager then
        // returns to the first page.
        thumbAdapter.setItemCount(pagerAdapter.getItemCount());
        thumbAdapter.setSelectedPosition(binding.backgroundRecycler.getCurrentSelectIndex());

        pagerAdapter.notifyDataSetChanged();
        thumbAdapter.notifyDataSetChanged();

        binding.backgroundRecycler.scrollToPosition(0);
    }

    private void addToDesktop()
    {
        if(ProcessUtil.isProcessing()) return;
        // Both sources default to empty streams, so a part that is not set contributes nothing to
        // the merge.
        Observable<File> downloadFile = Observable.empty();
        Observable<Object> shortCut = Observable.empty();
        if (pagerAdapter.getWallpapers() == null || pagerAdapter.getWallpapers().isEmpty()) {
            showMsg("请添加壁纸!!!");
            return;
        }
        String path = ((DetailBean) pagerAdapter.getWallpapers().get(binding.backgroundRecycler.getCurrentSelectIndex())).url;
        // Reset before each run; only the subscriber below sets it to false.
        shortcutAdded = true;

        // Local files are used as they are, remote ones are downloaded first
        if(!path.substring(0, 9).equals("/storage/")) {
            downloadFile = ImageUtils.downloadFileObservable(mContext, path);
        }else {
            downloadFile = ImageUtils.getLocalFileObservable(mContext, path);
        }
        //添加到桌面，合并多个观察者


        if(!iconBeans.isEmpty()) {
            // Builds one shortcut Single for each entry that has an app. Entries with no app are
            // skipped here, so the guard inside createShortcutIntent is not reached from this
            // loop.
            List<Single<Intent>> shortCuts = new ArrayList<>();
            for(IconSelectorBean bean: iconBeans) {
                if(bean == null || bean.appInfoBean == null) continue;
                shortCuts.add(createShortcutIntent(mContext, bean));
            }
            shortCut = RxUtils.RxMutilThreadMerge(shortCuts);

        }

        // mergeArray interleaves the File and the Intents in arrival order, so the subscriber
        // branches on each item's type. An error from either source ends the whole stream,
        // onComplete does not run and the activity stays open.
        rxManage.add(Observable.mergeArray(downloadFile, shortCut)
                .compose(RxSchedulers.io_main())
                .compose(this.bindUntilEvent(FragmentLifecycleTypes.DESTROY))
                .doOnSubscribe(disposable ->  this.showWaitProgress())
                .subscribe(file -> {
                    if (null != file) {
                        if (file instanceof File) {
                            InputStream is = null;
                            try {
                                is = new FileInputStream((File) file);
                                WallpaperManager manager = WallpaperManager.getInstance(mContext);
                                // From Android N the stream goes only to the home-screen wallpaper
                                // (FLAG_SYSTEM), with no crop hint and allowBackup true; older
                                // versions use the one-argument call.
                                if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.N)
                                    manager.setStream(is, null, true, WallpaperManager.FLAG_SYSTEM);
                                else
                                    manager.setStream(is);
                            } catch (Throwable t) {
                                t.printStackTrace();
                                // Rethrowing sends the failure to the error handler, which hides
                                // the progress without finishing.
                                throw new Exception(t);
                            } finally {
                                if(is != null ) {
                                    is.close();
                                }
                            }

                        } else if(file instanceof Intent){
                            mContext.sendBroadcast((Intent) file);
                            // The empty Intent from createShortcutIntent has no action and marks a
                            // failure. Any failed Intent makes the completion message report
                            // failure.
                            if(((Intent) file).getAction() == null) {
                                shortcutAdded = false;
                            }
                        }
                    }
                    // Runs for each item, so the progress goes away after the first item rather
                    // than at completion.
                    hideWaitProgress();

                }, throwable -> {
                    throwable.printStackTrace();
                    this.hideWaitProgress();
                }, () -> {
                    showMsg(shortcutAdded? "添加到桌面成功" : "添加应用到桌面失败");
                    EventBus.getInstance().postEvent(new DownGroupCountEvent(0));
                    ((AbsBaseActivity)_mActivity).forceFinish();
                }));
    }

    /**
     * Builds a launcher-shortcut Intent for one app, labelled with the app name plus nameSuffix
     * and using picBean's picture as the icon. It emits an Intent with no action when the app has
     * no component, and an error when the bean, the app or the bitmap is missing.
     */
    private Single<Intent> createShortcutIntent(Context context, IconSelectorBean bean)
    {

        return Single.create((SingleOnSubscribe<Intent>) emitter -> {
            if(bean == null || bean.appInfoBean == null) {
                emitter.onError(new Exception("失败!!"));
                return;
            }
            String iconUrl = bean.picBean.url;
            ComponentName componentName = bean.appInfoBean.componentName;
            // Example: appName Mail with suffix 2 gives the label Mail2; a null suffix leaves
            // Mail.
            String label = nameSuffix == null? bean.appInfoBean.appName: bean.appInfoBean.appName + nameSuffix;

            // Uses the flags of the stored ActivityInfo, or 0 when there is none, which triggers
            // the resolution below.
            int flags = bean.appInfoBean.activityInfo == null?  0: bean.appInfoBean.activityInfo.flags;

            // Adds the current time as an extra, so each built intent differs from earlier ones
            // for the same component.
            Intent shortcutIntent = new Intent(Intent.ACTION_MAIN).setComponent(componentName).putExtra("__geolo_nonce__",System.currentTimeMillis());

            if(componentName != null) {
                // With no stored flags, the component is resolved against installed activities. If
                // it does not resolve, the launcher category and task flags are added; if it does,
                // the resolved ActivityInfo.flags are set.
                if (flags <= 0) {
                    final ActivityInfo activityInfo = shortcutIntent.resolveActivityInfo(packageManager, PackageManager.MATCH_DEFAULT_ONLY);
                    if(activityInfo == null) {
                        shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                    }else {
                        shortcutIntent.setFlags(flags = activityInfo.flags);
                    }
                } else {
                    shortcutIntent.setFlags(flags);
                }

                // The Single resolves only from this callback, once the icon bitmap loads; a null
                // bitmap or a load failure becomes an error.
                ImageUtils.loadBitmap(context, iconUrl, new ImageUtils.BitmapLoadCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if(bitmap != null) {
                            emitter.onSuccess(
                                    ShortcutUtils.createShortcutIntent(shortcutIntent, label, bitmap, true));
                        }else {
                            emitter.onError(new Exception("失败!!"));
                        }
                    }

                    @Override
                    public void onFailure() {
                        emitter.onError(new Exception("失败!!"));
                    }
                });

            }else {
                // No component: emits an empty Intent, which the subscriber broadcasts and counts
                // as a failed shortcut.
                emitter.onSuccess(new Intent());
            }

        });
    }
}
