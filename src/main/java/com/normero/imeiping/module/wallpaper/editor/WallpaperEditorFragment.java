/*
 * Shows one wallpaper full-screen with sliding top and bottom toolbars, and lets the user
 * favorite, share, download, crop, preview and apply it as home or lock-screen wallpaper. initView
 * reads the bean from the arguments, hides the toolbars and asks the presenter for details. The
 * presenter answers through showDetail, which binds the image and wires the action buttons.
 * Download, set-wallpaper and set-lock-screen each pass through ensurePurchased before running.
 * Applying a wallpaper uses whatever bitmap wallpaperIV currently shows, so a crop made with the
 * edit button changes what gets applied.
 */
package com.normero.imeiping.module.wallpaper.editor;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.WallpaperPreviewBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.login.LoginListener;
import com.normero.imeiping.module.mine.tab.fragment.hased.HasedMeEvent;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.module.utils.CropImgUtils;
import com.normero.imeiping.module.utils.DensityUtil;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.utils.ImageUtils;
import com.normero.imeiping.module.widget.PayInfoDialog;
import com.normero.lib.account.TicketBean;
import com.normero.lib.thirdutils.module.share.ShareDialog;
import com.normero.lib.thirdutils.permission.PermissionListener;
import com.normero.lib.thirdutils.permission.TedPermission;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.google.common.collect.Maps;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * 桌面壁纸大图
 */
@ActivityFragmentInject(contentViewId = R.layout.wallpaper_editor_fragment)
public final class WallpaperEditorFragment extends BaseLazyFragment<WallpaperEditorPresenter, WallpaperEditorModule> implements WallpaperEditorContract.WallpaperEditorView {

    /**
     * Set in initView; every other method dereferences it without a null check.
     */
    private WallpaperPreviewBinding binding;
    /**
     * Set by showDetail from the presenter's response, not from the arguments. ensurePurchased
     * updates its pay-related fields after a successful payment.
     */
    private DetailBean detailBean;
    /**
     * True from animation start to end. Taps on the image are ignored meanwhile, so two toolbar
     * animations never start together.
     */
    private boolean isAnimating;
    /**
     * Whether the toolbars are in view. initView sets it to false after hiding them, so the
     * initial true is overwritten before any tap.
     */
    private boolean panelShown = true;

    /**
     * Stores the bean under "detail_bean", the key that initView reads back.
     */
    public static WallpaperEditorFragment newInstance(DetailBean detailBean) {
        Bundle args = new Bundle();
        WallpaperEditorFragment fragment = new WallpaperEditorFragment();
        args.putSerializable("detail_bean", detailBean);
        fragment.setArguments(args);
        return fragment;
    }

    // 喜用壁纸
    private void toggleFavorite(long imageId) {
        // Ids of zero or less are ignored. The button's current selection picks the operation,
        // e.g. a selected button sends UNFAVOR. The button flips at once, and setFavorited flips
        // it back if the request fails.
        if (imageId > 0) {
            HashMap map = Maps.newHashMap();
            boolean selected = binding.likeBtn.isSelected();
            map.put("operationType", selected ? "UNFAVOR" : "FAVOR");
            map.put("imageId", String.valueOf(imageId));
            mPresenter.likeIcon(map, null);
            binding.likeBtn.setSelected(!binding.likeBtn.isSelected());
        }
    }


    /**
     * Runs action right away for a free wallpaper. Otherwise it shows the pay dialog and runs
     * action only after a successful login-checked payment, so a declined or failed payment never
     * runs it.
     */
    private void ensurePurchased(DetailBean detailBean, Runnable action) {
        if (!AppUtils.isFree(detailBean)) {
            PayInfoDialog.createPayInfoDialog(mContext, detailBean, () ->
                    AppUtils.payWithLoginCheck(mContext, new String[]{String.valueOf(detailBean.id)}, (success, message) -> {
                        if (success) {
                            // Updates the fragment's own field, so later button taps read the paid
                            // state.
                            WallpaperEditorFragment.this.detailBean.is_free = "0";
                            WallpaperEditorFragment.this.detailBean.shouldBuy = false;
                            action.run();
                            EventBus.getInstance().postEvent(new HasedMeEvent(0));
                        }
                    })).show();
            return;
        }
        action.run();
    }

    private void saveImageToGallery(File file) throws FileNotFoundException {
        // A null or missing file only shows a message, and nothing is inserted.
        if (file == null || !file.exists()) {
            showMsg("图片下载失败!!!");
            return;
        }
        // Inserts the file into MediaStore images under a random UUID title. If the returned URL
        // is empty, no message is shown. A FileNotFoundException thrown here inside the download's
        // success callback is routed by RxJava to the error handler, which shows the failure
        // message.
        String url = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getPath(),
                UUID.randomUUID().toString(), "geolo_imeiping");
        if (TextUtils.isEmpty(url)) return;
        showMsg("图片已保存到相册");
    }

    private void showShareDialog() {
        // No dialog opens while ProcessUtil reports processing, or before showDetail has set a
        // bean.
        if (ProcessUtil.isProcessing()) {
            return;
        }
        if (detailBean == null) {
            return;
        }
        // The dialog layout's three buttons share to Weibo through the share dialog, copy the
        // fixed share address to the clipboard, or open the system chooser with that address as
        // plain text.
        ShareDialog.launch("爱美屏推荐", "http://wallpaper-share.example/", "发现新大陆！【" + detailBean.name + "】壁纸推荐给你~", "", mContext, null, R.layout.share_dialog, (view1, dialog) -> {
            view1.findViewById(R.id.weibo_share).setOnClickListener(v -> dialog.shareMedia(SHARE_MEDIA.SINA));
            view1.findViewById(R.id.copy_link_share).setOnClickListener((View v) -> {
                ClipboardManager cmb = (ClipboardManager) view1.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText("http://wallpaper-share.example/");
                Toast.makeText(v.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
            });
            view1.findViewById(R.id.more_share).setOnClickListener(v -> {
                Intent textIntent = new Intent(Intent.ACTION_SEND);
                textIntent.setType("text/plain");
                textIntent.putExtra(Intent.EXTRA_TEXT, "http://wallpaper-share.example/");
                view1.getContext().startActivity(Intent.createChooser(textIntent, "分享"));
            });
        });
    }

    @Override
    public void showDetail(DetailBean detailBean) {
        // A null bean still binds the image with an empty address and clears the like listener.
        // url then becomes empty, so all three actions below do nothing when run.
        bindImage(detailBean == null ? null : detailBean.url);
        this.detailBean = detailBean;

        // The listener captures the parameter. Without a login ticket the user is sent to log in,
        // and the toggle happens only if that login succeeds.
        binding.likeBtn.setOnClickListener((detailBean == null) ? null : view -> {
            TicketBean ticketBean = TicketBean.getInstance(mContext);
            if (ticketBean != null && !TextUtils.isEmpty(ticketBean.ticket)) {
                toggleFavorite(detailBean.id);
            } else {
                AppUtils.logoutAndLogin(mContext,"请先登录",new LoginListener(){
                    @Override
                    public void onLoginStatus(boolean isSuccess, String message) {
                        if(isSuccess){
                            toggleFavorite(detailBean.id);
                        }
                    }
                });
            }

        });
        // favor is a Boolean that may be null; null counts as not favorited.
        boolean favor = detailBean != null && detailBean.favor != null && detailBean.favor;
        binding.likeBtn.setSelected(favor);

        String url = detailBean == null ? "" : detailBean.url;

        // Progress shows on subscribe and is hidden on error or completion. The downloaded file
        // goes to saveImageToGallery, and the subscription is kept in rxManage.
        Runnable downloadAction = () -> {
            if (!TextUtils.isEmpty(url)) {
                rxManage.add(ImageUtils.downloadFileObservable(mContext, url)
                        .compose(RxSchedulers.io_main())
                        .doOnSubscribe(disposable -> showWaitProgress())
                        .subscribe(file -> saveImageToGallery(file), throwable -> {
                            hideWaitProgress();
                            showMsg("下载失败");
                        }, this::hideWaitProgress));
            }
        };

        // Applies the bitmap currently shown in wallpaperIV, not a downloaded file, so a cropped
        // result is what gets set. On Android N and later only the home screen is targeted, with
        // FLAG_SYSTEM; earlier versions use the plain setBitmap. A non-bitmap drawable or an
        // IOException ends in the failure toast.
        Runnable setWallpaperAction = () -> {
            if (!TextUtils.isEmpty(url)) {
                Drawable drawable = binding.wallpaperIV.getDrawable();
                if (drawable != null && drawable instanceof BitmapDrawable) {
                    try {
                        WallpaperManager mWallManager = WallpaperManager.getInstance(mContext);
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            mWallManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        } else {
                            mWallManager.setBitmap(bitmap);
                        }
                        if (bitmap != null) {
                            bitmap.isRecycled();
                        }
                        Toast.makeText(mContext, "桌面壁纸设置成功", Toast.LENGTH_SHORT).show();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(mContext, "桌面壁纸设置失败", Toast.LENGTH_SHORT).show();
            }
        };

        // Works like setWallpaperAction but targets the lock screen: FLAG_LOCK on N and later,
        // otherwise AppUtils.setLockScreenWallpaper.
        Runnable setLockScreenAction = () -> {
            if (!TextUtils.isEmpty(url)) {
                Drawable drawable = binding.wallpaperIV.getDrawable();
                if (drawable != null && drawable instanceof BitmapDrawable) {
                    try {
                        WallpaperManager mWallManager = WallpaperManager.getInstance(mContext);
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            mWallManager.setBitmap(bitmap, null, true, (WallpaperManager.FLAG_LOCK));
                        } else {
                            AppUtils.setLockScreenWallpaper(mContext, bitmap);
                        }
                        if (bitmap != null) {
                            bitmap.isRecycled();
                        }
                        Toast.makeText(mContext, "锁屏壁纸设置成功", Toast.LENGTH_SHORT).show();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(mContext, "锁屏壁纸设置失败", Toast.LENGTH_SHORT).show();
            }
        };

        binding.downBtn.setOnClickListener((View v) -> {
            // On API 23 and later, storage write permission is requested at runtime first. A
            // denial shows a toast and skips both the purchase check and the download.
            if (Build.VERSION.SDK_INT >= 23) {
                new TedPermission(v.getContext()).setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        ensurePurchased(WallpaperEditorFragment.this.detailBean, downloadAction);
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                        Toast.makeText(v.getContext(), "没有SD卡权限，无法下载!", Toast.LENGTH_SHORT).show();
                    }
                }).setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).check();
            } else {
                ensurePurchased(this.detailBean, downloadAction);
            }
        });

        // Both buttons read this.detailBean at tap time, so a payment made earlier in the screen
        // is reflected.
        binding.setWallpaperBtn.setOnClickListener(view -> ensurePurchased(this.detailBean, setWallpaperAction));

        binding.setLockScreenBtn.setOnClickListener(view -> ensurePurchased(this.detailBean, setLockScreenAction));
    }

    /**
     * Loads url into wallpaperIV with the placeholder for both loading and error. It then wires
     * share, toolbar toggle, preview and edit, each of which captures url.
     */
    public void bindImage(String url) {

        binding.shareBtn.setOnClickListener(view -> showShareDialog());
        GlideImageLoader.getInstance().displayNetImage(mContext, TextUtils.isEmpty(url) ? "" : url,
                R.drawable.placehold_logo, R.drawable.placehold_logo, binding.wallpaperIV);

        binding.wallpaperIV.setOnClickListener(view -> {
                    if (isAnimating) {
                        return;
                    }
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            isAnimating = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            isAnimating = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                    // The toolbars slide together over 500 ms. To hide, the top moves up 48dp and
                    // the bottom moves down 49dp; to show, both return to 0. panelShown flips
                    // right after start.
                    if (panelShown) {
                        ObjectAnimator topAnim = ObjectAnimator.ofFloat(binding.topLayout, "translationY", 0, -DensityUtil.dp2px(48));
                        ObjectAnimator bottomAnim = ObjectAnimator.ofFloat(binding.bottomLayout, "translationY", 0, (DensityUtil.dp2px(49)));
                        animatorSet.play(topAnim).with(bottomAnim);
                        animatorSet.setDuration(500);
                        animatorSet.start();
                        panelShown = false;
                    } else {
                        ObjectAnimator topAnim = ObjectAnimator.ofFloat(binding.topLayout, "translationY", -DensityUtil.dp2px(48), 0);
                        ObjectAnimator bottomAnim = ObjectAnimator.ofFloat(binding.bottomLayout, "translationY", (DensityUtil.dp2px(49)), 0);
                        animatorSet.play(topAnim).with(bottomAnim);
                        animatorSet.setDuration(500);
                        animatorSet.start();
                        panelShown = true;
                    }

                }
        );
        // Shows the current drawable in an overlay, and tapping the overlay or pressing back hides
        // it. An empty url or no drawable gives the failure toast.
        binding.previewBtn.setOnClickListener(view -> {
            if(!TextUtils.isEmpty(url)){
                Drawable drawable = binding.wallpaperIV.getDrawable();
                if(drawable != null){
                    binding.previewImg.setImageDrawable(drawable);
                    binding.previewLayout.setVisibility(View.VISIBLE);
                    binding.previewLayout.setOnClickListener(v-> binding.previewLayout.setVisibility(View.GONE));
                    return;
                }
            }
            Toast.makeText(mContext,"预览失败",Toast.LENGTH_SHORT).show();
        });
        binding.editWallpaperBtn.setOnClickListener(view -> {
            if(!TextUtils.isEmpty(url)){
                ImageUtils.downloadFile(mContext,url,new ImageUtils.DownloadCallback() {
                    @Override
                    public void onFailure() {
                        hideWaitProgress();
                        Toast.makeText(mContext,"下载失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The crop follows the screen, e.g. a 1080x1920 screen gives ratio
                        // 1080:1920 and a 1920 by 1920 output cap, the larger screen side.
                        int screen_width = DensityUtil.getScreenWidth();
                        int screen_height = DensityUtil.getScreenHeight();
                        int max_size = screen_width > screen_height ? screen_width : screen_height;
                        CropImgUtils.CropConfig cropConfig = new CropImgUtils.CropConfig();
                        cropConfig.ratioX = screen_width;
                        cropConfig.ratioY = screen_height;
                        cropConfig.maxWidth = max_size;
                        cropConfig.maxHeight = max_size;
                        CropImgUtils.start2(mContext, Uri.fromFile(file), cropConfig, new CropImgUtils.CropCallback() {
                            @Override
                            public void onSuccess(Uri uri) {
                                // Replacing the displayed image means later preview and wallpaper
                                // actions use the cropped picture.
                                GlideImageLoader.getInstance().displayLocalImage(mContext,uri.getPath(),R.drawable.placehold_logo,R.drawable.placehold_logo,binding.wallpaperIV);
                            }

                            @Override
                            public void onError(Throwable e) {
                                if(e != null){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        });

    }

    @Override
    public void setFavorited(boolean favor) {
        // Only a false result acts: it flips the like button back, undoing the change made in
        // toggleFavorite. True leaves the button as it is.
        if (!favor) {
            binding.likeBtn.setSelected(!binding.likeBtn.isSelected());
            return;
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {
        binding = (WallpaperPreviewBinding) viewDataBinding;

        binding.backIV.setOnClickListener(view -> pop());
        // A missing bean closes the fragment before anything else is set up.
        DetailBean detailBean = (DetailBean) getArguments().getSerializable("detail_bean");
        if(detailBean == null){
            pop();
            return;
        }
        binding.titleTV.setText(detailBean.name);
        // Duration 0 hides both toolbars instantly, matching panelShown false, so the first tap on
        // the image shows them.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator topAnim = ObjectAnimator.ofFloat(binding.topLayout, "translationY", 0, -DensityUtil.dp2px(48));
        ObjectAnimator bottomAnim = ObjectAnimator.ofFloat(binding.bottomLayout, "translationY", 0, (DensityUtil.dp2px(49)));
        animatorSet.play(topAnim).with(bottomAnim);
        animatorSet.setDuration(0).start();
        panelShown = false;
        // Full details come from the server and reach showDetail, which sets the field used by the
        // actions.
        mPresenter.loadIconInfo(String.valueOf(detailBean.id));
    }


    @Override
    public boolean onBackPressedSupport() {
        // Back first closes an open preview overlay and consumes the event. Only when no overlay
        // is open does it fall through to the default handling.
        if(binding.previewLayout.getVisibility() == View.VISIBLE){
            binding.previewLayout.setVisibility(View.GONE);
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void showMsg(String s) {
        Toast.makeText(mContext,s,Toast.LENGTH_SHORT).show();
    }
}
