/*
 * Lets the user assemble a DIY set from picked wallpapers and icons, name and tag it, and publish
 * it. Picker screens return their choices through onActivityResult into two adapters. One is a
 * horizontal wallpaper list whose selected item is the main wallpaper; the other is a draggable
 * four-column icon grid. Send validates the input, captures the icon grid as a bitmap and loads
 * the selected wallpaper cropped to the editor size. It then hands everything to the presenter,
 * which reports back through a Consumer. hasUnsavedChanges decides whether back asks before
 * leaving.
 */
package com.normero.imeiping.module.diy.editor;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.EditWallpaperBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.diy.bean.DiyPublicEventBean;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.vh.IconSelectorBean;
import com.normero.imeiping.module.diy.editor.icon.addicon.dialog.AddIconDialogActivity;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.WallpaperAdapter;
import com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.dialog.AddWallpaperDialogActivity;
import com.normero.imeiping.module.utils.DensityUtil;
import com.normero.imeiping.module.utils.GlideCropTransform;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.utils.ImageUtils;
import com.normero.imeiping.module.utils.LayoutUtils;
import com.normero.imeiping.module.widget.DragSwipeCallback;
import com.normero.imeiping.module.widget.MessageDialog;
import com.normero.imeiping.module.widget.RecyclerItemTouchListener;
import com.normero.imeiping.module.widget.SmoothLayoutManager;
import com.normero.imeiping.module.widget.SpacingItemDecoration;
import com.normero.imeiping.module.widget.adapter.MovableListAdapter;
import com.normero.lib.account.TicketBean;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import io.reactivex.functions.Consumer;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ActivityFragmentInject(contentViewId = R.layout.diy_editor_fragment)
public final class DiyEditorFragment extends BaseLazyFragment<DiyEditorPresenterImpl, DiyEditorModule>
        implements DiyEditorContract.DiyEditorView{
    private EditWallpaperBinding binding;
    private WallpaperAdapter wallpaperAdapter;
    private MovableListAdapter iconAdapter;

    /**
     * Crop target in pixels for the published wallpaper, read once from dimension resources in
     * initView.
     */
    private int wallpaperWidth, wallpaperHeight;

    /**
     * Set at send time from the icon adapter's edit mode; tells publishDiy to switch edit mode
     * back on after the grid has been captured.
     */
    private boolean iconsChanged;
    /**
     * Starts true and is cleared only by a successful publish or a confirmed exit; while true,
     * back shows the exit dialog.
     */
    private boolean hasUnsavedChanges = true;

    public static DiyEditorFragment newInstance() {
        return new DiyEditorFragment();
    }

    /**
     * Captures the icon grid as a bitmap, then loads the selected wallpaper and, once loaded,
     * hands both bitmaps, the texts and the ordered wallpaper and icon lists to the presenter.
     * Callers must have turned edit mode off and let the grid update first, since the capture
     * shows whatever the grid currently draws.
     */
    private void publishDiy() {
        binding.iconList.setDrawingCacheEnabled(true);
        final Bitmap snapshot = Bitmap.createBitmap(binding.iconList.getDrawingCache());
        binding.iconList.setDrawingCacheEnabled(false);
        binding.iconList.destroyDrawingCache();

        // Edit mode switched off by the send button is restored right after the capture, so the
        // grid returns to its previous state while the upload runs.
        if (iconsChanged) {
            iconAdapter.setEditMode(true);
            iconAdapter.notifyDataSetChanged();
        }

        // The wallpaper at the list's current selection index is loaded through a crop transform
        // to wallpaperWidth by wallpaperHeight pixels; a load failure only shows the failure
        // toast.
        ImageUtils.loadBitmap(mContext, wallpaperAdapter.getBeans().get(binding.wallpaperList.getCurrentSelectIndex()).url, new RequestOptions().transforms(new Transformation[]{new GlideCropTransform(wallpaperWidth, wallpaperHeight)}), new ImageUtils.BitmapLoadCallback() {
            @Override
            public void onFailure() {
                showMsg("发布失败！");
            }

            @Override
            public void onSuccess(Bitmap wallpaperBitmap) {
                String combineName = binding.combineName.getText().toString();
                String combineTip = binding.combineTip.getText().toString();
                List<DetailBean> beans = wallpaperAdapter.getBeans();
                ArrayList<DetailBean> sortedBeans;
                // The selected wallpaper goes in first, and every other bean with a non-null id is
                // inserted at index 0, so the selected one ends last and the rest appear reversed.
                // With A, B, C and B selected: [B], then [A, B], then [C, A, B]. Beans with a null
                // id or the selected id are left out, and a selected bean with a null id is sent
                // alone.
                if (beans != null && !beans.isEmpty()) {
                    sortedBeans = Lists.newArrayList();
                    DetailBean selectedBean = beans.get(binding.wallpaperList.getCurrentSelectIndex());
                    sortedBeans.add(selectedBean);
                    for(DetailBean bean:beans){
                        if (selectedBean.id != null) {
                            if (bean != null && bean.id != null) {
                                if (!selectedBean.id.equals(bean.id)) {
                                    sortedBeans.add(0, bean);
                                }
                            }
                        }
                    }
                } else {
                    // Null only for an empty list, which the send button already refuses to
                    // publish.
                    sortedBeans = null;
                }

                mPresenter.publishDiy(wallpaperBitmap, snapshot, combineName, combineTip, sortedBeans, iconAdapter.getItems(), new Consumer<HashMap>() {
                            @Override
                            public void accept(HashMap hashMap) throws Exception {
                                // Success means the response map has a "success" entry whose
                                // string form is "1"; anything else, including a null map, shows
                                // the failure toast.
                                if (hashMap != null && hashMap.containsKey("success") && "1".equals(hashMap.get("success").toString())) {
                                    showMsg("发布成功");
                                    // Cleared so that a further back press goes straight through
                                    // instead of showing the exit dialog.
                                    hasUnsavedChanges = false;
                                    pop();

                                    // The refresh event (type 1) is queued on the main thread's
                                    // looper rather than posted from inside this callback.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EventBus.getInstance().postEvent(new DiyPublicEventBean(1));
                                        }
                                    });
                                } else {
                                    showMsg("发布失败！");
                                }
                            }
                        });
            }
        });
    }

    /**
     * A null bean is ignored; otherwise it is appended to the wallpaper adapter and the whole list
     * is refreshed.
     */
    public void addWallpaper(DetailBean wallpaperBean) {
        if (wallpaperBean != null) {
            wallpaperAdapter.addBean(wallpaperBean);
            wallpaperAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The whole list is handed to addItems; a null list leaves the current icons untouched.
     */
    public void addIcons(ArrayList<DetailBean> iconBeans) {
        if (iconBeans != null) {
            iconAdapter.addItems(iconBeans);
            binding.iconList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void initPresenter() {
        // The presenter gets the fragment's context and this fragment as its view, so its progress
        // and message calls land here.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding rootView) {
        setSwipeBackEnable(false);
        binding = (EditWallpaperBinding) rootView;

        wallpaperWidth = mContext.getResources().getDimensionPixelSize(R.dimen.diy_edit_wallpaper_width);
        wallpaperHeight = mContext.getResources().getDimensionPixelSize(R.dimen.diy_edit_wallpaper_height);

        binding.backButton.setOnClickListener(view -> pop());

        // Pickers are started with 1 and 2; onActivityResult switches on the result code, where 1
        // carries a wallpaper and 2 a list of icons.
        binding.addWallpaperButton.setOnClickListener(view -> AddWallpaperDialogActivity.start(mContext, 1));

        binding.addIconButton.setOnClickListener(view -> AddIconDialogActivity.start(mContext, 2));

        binding.sendButton.setOnClickListener(view -> {
            // Checks run in order: not already processing, logged in with a non-empty ticket, at
            // least one wallpaper, at least one icon, a title, a tag. The first that fails shows
            // its toast and stops the publish.
            if (ProcessUtil.isProcessing())
                return;

            TicketBean ticketBean = TicketBean.getInstance(mContext);
            if (ticketBean == null || TextUtils.isEmpty(ticketBean.ticket)) {
                showMsg("请先登录!");
                return;
            }

            if (wallpaperAdapter.getBeans() == null || wallpaperAdapter.getBeans().isEmpty()) {
                showMsg("请选择壁纸！");
                return;
            } else if (iconAdapter.getItems() == null || iconAdapter.getItems().isEmpty()) {
                showMsg("请选择图标！");
                return;
            } else if (TextUtils.isEmpty(binding.combineName.getText().toString())) {
                showMsg("请填写标题！");
                return;
            } else if (TextUtils.isEmpty(binding.combineTip.getText().toString())) {
                showMsg("请填写标签！");
                return;
            }

            // If the grid is in edit mode it is switched off and the capture is posted to the
            // grid's message queue, so it runs after the grid has processed the change. publishDiy
            // later restores the mode through iconsChanged.
            iconsChanged = iconAdapter.isEditMode();
            if (iconsChanged) {
                iconAdapter.setEditMode(false);
                iconAdapter.notifyDataSetChanged();
                binding.iconList.post(() -> publishDiy());
            } else {
                publishDiy();
            }
        });

        wallpaperAdapter = new WallpaperAdapter(mContext);
        // Wallpapers scroll horizontally; getCurrentSelectIndex on this list picks the wallpaper
        // used for preview and publish.
        binding.wallpaperList.setLayoutManager(new SmoothLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.wallpaperList.setAdapter(wallpaperAdapter);

        iconAdapter = new MovableListAdapter(mContext);
        // Icons sit in a four-column grid whose items can be dragged into a new order; the order
        // of getItems is what gets published.
        binding.iconList.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.iconList.addItemDecoration(new SpacingItemDecoration(mContext));
        binding.iconList.setHasFixedSize(true);
        DragSwipeCallback dragSwipeCallback = new DragSwipeCallback(iconAdapter, false, false);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragSwipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.iconList);
        binding.iconList.addOnItemTouchListener(new RecyclerItemTouchListener(binding.iconList) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // A long press starts a drag of the pressed icon through the ItemTouchHelper
                // attached above.
                itemTouchHelper.startDrag(vh);
            }

            @Override
            public void onEmptyAreaClick() {
                // Tapping empty grid space opens a full preview of the selected wallpaper, hidden
                // again by tapping it or by back; with no wallpapers nothing happens.
                if (wallpaperAdapter.getBeans() == null || wallpaperAdapter.getBeans().isEmpty())
                    return;

                binding.wallpaperPreview.setVisibility(View.VISIBLE);
                GlideImageLoader.getInstance().displayNetImage(mContext,wallpaperAdapter.getBeans().get(binding.wallpaperList.getCurrentSelectIndex()).url,0,0,
                        binding.wallpaperPreview);
                binding.wallpaperPreview.setOnClickListener(v -> binding.wallpaperPreview.setVisibility(View.GONE));
            }
        });
        binding.iconList.setAdapter(iconAdapter);
        // Every touch is first given to the icon grid. Unless the grid handled it while a drag is
        // in progress, the event is also dispatched to the wallpaper list, so swipes over the grid
        // scroll the wallpapers.
        binding.iconList.setOnTouchListener((view, event) -> view.onTouchEvent(event) && dragSwipeCallback.dragging ||
                binding.wallpaperList.dispatchTouchEvent(event));

        LayoutUtils.setMarginBelow(binding.contentLayout, binding.relativeLayout1, DensityUtil.dpToPx(100));
        LayoutUtils.setMarginBelow(binding.contentLayout, binding.relativeLayout2, DensityUtil.dpToPx(0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Switches on resultCode, not requestCode. Code 1 brings a serialized DetailBean under
        // "wallpaper_bean". Code 2 brings a parcelable list of IconSelectorBean under "icon_bean",
        // whose detail fields become the icons to add. Other codes, such as RESULT_CANCELED (0),
        // change nothing.
        switch (resultCode) {
            case 1:
                DetailBean wallpaperBean = (DetailBean) data.getSerializableExtra("wallpaper_bean");
                addWallpaper(wallpaperBean);
                break;
            case 2:
                ArrayList<DetailBean> iconBeans = new ArrayList<>();
                ArrayList<IconSelectorBean> iconList = data.getParcelableArrayListExtra("icon_bean");
                for (IconSelectorBean bean : iconList) {
                    iconBeans.add(bean.detail);
                }
                addIcons(iconBeans);
                break;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first closes an open wallpaper preview, then, while changes are unsaved, asks with
        // a two-button dialog. Only after a publish or a confirmed exit does back fall through to
        // the default handling.
        if (binding.wallpaperPreview.getVisibility() == View.VISIBLE) {
            binding.wallpaperPreview.setVisibility(View.GONE);
            return true;
        } else if (hasUnsavedChanges) {
            Dialog messageDialog = MessageDialog.createTwoButtonDialog(mContext, "退出提示", "还未编辑完成哦，确定要退出么？", "确定",
                    "取消", new MessageDialog.OnTwoButtonListener() {
                        @Override
                        public void onOk() {
                            // Cleared before pop() so the unsaved-changes prompt no longer holds
                            // this screen.
                            hasUnsavedChanges = false;
                            pop();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
            messageDialog.show();
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    @Override
    public void showMsg(String msg)
    {
       Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
