/*
 * Edits a downloaded icon into a launcher shortcut. It decodes the icon file once, then previews
 * it in shapeFloorView and resultView, which always receive the same shape and background. The
 * user sets background colour, floor shape, shape size, padding, target app and title. The add
 * button draws resultView's composite into a bitmap and adds a shortcut for the chosen app. The
 * presenter loads colours and forwards selectShape and showAppInfo to this view; the list rows and
 * app dialog are given that presenter. Shared state is binding, iconBitmap, appInfo and
 * hasUnsavedChanges.
 */
package com.normero.imeiping.module.icon.editor.main;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.SeekBar;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.IconEditorBinding;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.AppInfoBean;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.icon.detail.DownIconCountEvent;
import com.normero.imeiping.module.icon.editor.bean.ColorTypeModel;
import com.normero.imeiping.module.icon.editor.graphics.CompositeDrawable;
import com.normero.imeiping.module.icon.editor.graphics.IconEditorGraphicsUtil;
import com.normero.imeiping.module.icon.editor.vh.IconEditorFloorColorVH;
import com.normero.imeiping.module.icon.editor.vh.IconEditorFloorShapeVH;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.module.utils.DensityUtil;
import com.normero.imeiping.module.utils.ShortcutUtils;
import com.normero.imeiping.module.widget.MessageDialog;
import com.normero.imeiping.module.widget.SelectAppDialog;
import com.normero.lib.thirdutils.device.ScreenUtil;
import com.normero.lib.thirdutils.utils.ProcessUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.google.common.collect.Lists;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(contentViewId = R.layout.icon_editor_fragment)
public final class IconEditorFragment extends BaseLazyFragment<IconEditorPresenter, IconEditorModule> implements IconEditorContract.IconEditorView {

    /**
     * Fixed at class load. It picks both the output icon size and the flag passed to drawOnCanvas
     * when the shortcut is built.
     */
    private static final boolean sdkAtLeast18 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;

    private IconEditorBinding binding;
    private String iconPath;
    private DetailBean iconBean;
    private Bitmap iconBitmap;
    private ColorDrawable whiteBackground = new ColorDrawable(Color.WHITE);
    /**
     * Null until showAppInfo supplies a choice; the add button refuses to build a shortcut without
     * it.
     */
    private AppInfoBean appInfo;
    /**
     * Holds the app-selection dialog, so showAppInfo can dismiss it once a choice arrives.
     */
    private Dialog loadingDialog;
    /**
     * Default seek-bar position: selectShape resets the floor-size bar to it, and the margin bar's
     * default button restores it and derives padding from it.
     */
    private int defaultProgress = 50;
    /**
     * Starts true, so back asks for confirmation. It is cleared only after a shortcut is added or
     * the user confirms leaving.
     */
    private boolean hasUnsavedChanges = true;

    /**
     * Arguments survive fragment recreation, which is why initView reads the path and bean back
     * from them.
     */
    public static IconEditorFragment newInstance(String url, DetailBean iconBean) {
        IconEditorFragment fragment = new IconEditorFragment();

        Bundle args = new Bundle();
        args.putString("KEY_ICON_URL", url);
        args.putSerializable("KEY_ICON_BEAN", iconBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A string Color.parseColor rejects, such as "#12345", yields the fixed fallback 0xFFFFFF
     * instead of throwing.
     */
    private static int parseColorOrDefault(String code) {
        try {
            return Color.parseColor(code);
        } catch (IllegalArgumentException e) {
            return 0xFFFFFF;
        }
    }

    /**
     * Missing or empty server data falls back to three built-in entries: a checked entry with
     * colour 0, then two resource colours with ids 1 and 2.
     */
    private void setupColorList(List<IconEditorFloorColorVH.IconEditorFloorColorBean> dataList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.floorColorList.setLayoutManager(layoutManager);
        binding.floorColorList.setItemView(IconEditorFloorColorVH.class);
        binding.floorColorList.setFooterView(null).setPresenter(mPresenter);
        if (dataList == null || dataList.isEmpty()) {
            dataList = new ArrayList<>();
            dataList.add(new IconEditorFloorColorVH.IconEditorFloorColorBean(0, 0).isChecked());
            dataList.add(new IconEditorFloorColorVH.IconEditorFloorColorBean(1, getResources().getColor(R.color.color_eb6a7b)));
            dataList.add(new IconEditorFloorColorVH.IconEditorFloorColorBean(2, getResources().getColor(R.color.color_576b95)));
        }
        binding.floorColorList.replaceData(dataList).setPresenter(mPresenter);
    }

    /**
     * Shape ids 1 to 5 match the cases in selectShape; no id-0 row is offered in this list.
     */
    private void setupShapeList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.floorShapeList.setLayoutManager(layoutManager);
        binding.floorShapeList.setItemView(IconEditorFloorShapeVH.class);
        binding.floorShapeList.setFooterView(null).setPresenter(mPresenter);
        List<IconEditorFloorShapeVH.IconEditorFloorShapeBean> dataList = new ArrayList<>();
        dataList.add(new IconEditorFloorShapeVH.IconEditorFloorShapeBean(1, R.drawable.ic_icon_shape_square));
        dataList.add(new IconEditorFloorShapeVH.IconEditorFloorShapeBean(2, R.drawable.ic_icon_shape_fillet1));
        dataList.add(new IconEditorFloorShapeVH.IconEditorFloorShapeBean(3, R.drawable.ic_icon_shape_fillet2));
        dataList.add(new IconEditorFloorShapeVH.IconEditorFloorShapeBean(4, R.drawable.ic_icon_shape_fillet3));
        dataList.add(new IconEditorFloorShapeVH.IconEditorFloorShapeBean(5, R.drawable.ic_icon_shape_circle));
        binding.floorShapeList.replaceData(dataList);
    }

    /**
     * Builds the background from iconBitmap on an IO thread and gives it to both previews on the
     * main thread. Wait progress shows on subscribe and hides on completion or error. The
     * subscription is registered with the presenter's mRxManage, and iconBitmap must already be
     * decoded.
     */
    private void renderCanvasBackground() {
        mPresenter.mRxManage.add(Observable.create((ObservableOnSubscribe<Drawable>) e -> {
                e.onNext(IconEditorGraphicsUtil.createCanvasBackground(iconBitmap));
                e.onComplete();
            }
        ).compose(RxSchedulers.io_main()).doOnSubscribe(disposable -> showWaitProgress()).doOnComplete(this::hideWaitProgress).subscribe(
            drawable -> {
                binding.shapeFloorView.setCanvasBackground(drawable);
                binding.resultView.setCanvasBackground(drawable);
            },
            throwable -> hideWaitProgress()
        ));
    }

    @Override
    public void selectShape(int shape) {
        // Resets the floor-size bar to defaultProgress (50). If that changes the value,
        // onProgressChanged fires and re-enables the floor-size default button.
        binding.floorSizeSeekBar.setProgress(defaultProgress);
        // Indexes outside 0 to 5 change no shape; only the progress reset happens.
        switch (shape) {
            case 0:
                binding.shapeFloorView.setShape(CompositeDrawable.Shape.NULL);
                binding.resultView.setShape(CompositeDrawable.Shape.NULL);
                break;

            case 1:
                binding.shapeFloorView.setShape(CompositeDrawable.Shape.SQUARE_TRADITION);
                binding.resultView.setShape(CompositeDrawable.Shape.SQUARE_TRADITION);
                break;

            case 2:
                binding.shapeFloorView.setShape(CompositeDrawable.Shape.SQUARE_01);
                binding.resultView.setShape(CompositeDrawable.Shape.SQUARE_01);
                break;

            case 3:
                binding.shapeFloorView.setShape(CompositeDrawable.Shape.SQUARE_02);
                binding.resultView.setShape(CompositeDrawable.Shape.SQUARE_02);
                break;

            case 4:
                binding.shapeFloorView.setShape(CompositeDrawable.Shape.SQUARE_03);
                binding.resultView.setShape(CompositeDrawable.Shape.SQUARE_03);
                break;

            case 5:
                binding.shapeFloorView.setShape(CompositeDrawable.Shape.ROUND);
                binding.resultView.setShape(CompositeDrawable.Shape.ROUND);
                break;
        }
    }

    @Override
    public void setCanvasBackground(Drawable drawable) {
        // Null means regenerate the background from the icon bitmap asynchronously; any other
        // drawable is applied at once.
        if (drawable == null) {
            renderCanvasBackground();
        } else {
            binding.shapeFloorView.setCanvasBackground(drawable);
            binding.resultView.setCanvasBackground(drawable);
        }
    }

    @Override
    public void showAppInfo(AppInfoBean appInfo) {
        this.appInfo = appInfo;
        binding.selectAppButton.setText(appInfo.appName);
        // The app name fills the title only when it is blank, so a typed title survives picking a
        // different app.
        if (TextUtils.isEmpty(binding.iconTitleEdit.getText().toString())) {
            binding.iconTitleEdit.setText(appInfo.appName);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Replaces the ROUND shape and colour backgrounds from initView with the square shape, default
     * padding and an icon-derived background. initView calls this last, after iconBitmap is
     * decoded.
     */
    public void applyDefaultShape() {
        binding.shapeFloorView.setPadding(getResources().getDimension(R.dimen.default_padding_square));
        binding.shapeFloorView.setShape(CompositeDrawable.Shape.SQUARE_TRADITION);
        binding.resultView.setShape(CompositeDrawable.Shape.SQUARE_TRADITION);
        binding.resultView.setPadding(getResources().getDimension(R.dimen.default_padding_square));
        renderCanvasBackground();
    }

    @Override
    public void initPresenter() {
        // Registers this fragment as the view, so presenter callbacks such as selectShape reach
        // it.
        mPresenter.setVM(mContext, this, mModel);
    }

    @Override
    protected void initView(ViewDataBinding mViewDataBinding) {
        this.binding = (IconEditorBinding)mViewDataBinding;

        // The colour request starts first and fills the list whenever it answers. If the request
        // fails or returns null, the presenter never calls back, so the list is not built.
        mPresenter.loadColorList(colors -> {
            List<IconEditorFloorColorVH.IconEditorFloorColorBean> datas = null;
            if (colors != null && !colors.isEmpty()) {
                // Prepends a transparent entry, which maps to colour 0. Other codes beginning with
                // '#' are parsed, and anything else becomes 0xFFFFFF. Lists.transform returns a
                // lazy view, so the mapping reruns on each element read.
                colors.add(0, new ColorTypeModel("#00000000"));
                datas = Lists.transform(colors, input -> new IconEditorFloorColorVH.IconEditorFloorColorBean(0, input != null && !TextUtils.isEmpty(input.code) && input.code.startsWith("#") ? "#00000000".equals(input.code) ? 0 : parseColorOrDefault(input.code) : 0xFFFFFF));
            }
            setupColorList(datas);
        });

        iconPath = (String)getArguments().get("KEY_ICON_URL");
        iconBean = (DetailBean)getArguments().getSerializable("KEY_ICON_BEAN");
        // Without a path there is nothing to edit, so the fragment pops itself and shows a
        // message.
        if (TextUtils.isEmpty(iconPath)) {
            pop();
            showMsg("路径获取失败！");
            return;
        }

        // Black at 0x40 alpha, kept when the bean gives no '#'-prefixed colour.
        int bgColor = 0x40000000;
        String colors = iconBean.back_ground_color;
        try {
            if (!TextUtils.isEmpty(colors) && colors.startsWith("#")) {
                int len = colors.length();
                // Pad short colour codes by repeating their first digit
                if (len < 7) {
                    // endChar is the first digit after '#', or 'f' for a bare "#". Example: "#abc"
                    // becomes "#abcaaa" and "#" becomes "#ffffff". Codes of seven or more
                    // characters pass unchanged, so "#80ff0000" parses as ARGB.
                    char endChar = 'f';
                    if (len > 1) {
                        endChar = colors.charAt(1);
                    }
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < 7 - len; i++) {
                        builder.append(endChar);
                    }
                    colors += builder.toString();
                }
                bgColor = Color.parseColor(colors);
            }
            // Reached only if parsing succeeds or is skipped. An eight-character code such as
            // "#1234567" makes parseColor throw, so the background stays unset.
            binding.editLayout.setBackgroundColor(bgColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same file is decoded twice: as a Bitmap for compositing and saving, and as a
        // drawable for the plain icon preview.
        iconBitmap = BitmapFactory.decodeFile(iconPath);
        binding.iconImage.setImageDrawable(BitmapDrawable.createFromPath(iconPath));

        // Initial state only; applyDefaultShape replaces shape and background at the end of this
        // method.
        binding.shapeFloorView.setShape(CompositeDrawable.Shape.ROUND);
        binding.shapeFloorView.setCanvasBackground(getResources().getDrawable(R.color.color_78));

        binding.resultView.setShape(CompositeDrawable.Shape.ROUND);
        binding.resultView.setCanvasBackground(getResources().getDrawable(R.color.color_eb6a7b));
        binding.resultView.setImage(iconBitmap);

        binding.floorSizeDefaultButton.setEnabled(false);
        binding.marginDefaultButton.setEnabled(false);

        binding.selectAppButton.setOnClickListener(v -> {
            loadingDialog = SelectAppDialog.createSelectAppDialog(mContext, mPresenter);
            loadingDialog.show();
        });

        setupShapeList();

        float defaultPadding = getResources().getDimension(R.dimen.default_padding_square);

        // Example: at density 3, 48dp is 144 px, so maxSize is 72; with a default padding of 12 px
        // the bar starts at 60. Progress p gives inset maxSize - p, so the start position yields
        // exactly defaultPadding.
        int maxSize = (int)(ScreenUtil.dip2px(48.0F) / 2.0F);
        int initialProgress = maxSize - (int)defaultPadding;
        binding.floorSizeSeekBar.setMax(maxSize);
        binding.floorSizeSeekBar.setProgress(initialProgress);
        // Posted to the main looper, so it runs after the current message, and with it initView,
        // has finished.
        new Handler(Looper.getMainLooper()).post(() -> binding.resultView.setShapeSize(defaultPadding));
        binding.floorSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Higher progress means a smaller inset, i.e. a larger floor shape
                float padding = maxSize - progress;
                binding.resultView.setShapeSize(padding);
                // Any change, including programmatic ones from selectShape, makes restoring the
                // default possible.
                binding.floorSizeDefaultButton.setEnabled(true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Restores the start position (maxSize minus default padding), not the defaultProgress
        // that selectShape uses.
        binding.floorSizeDefaultButton.setOnClickListener(v -> {
            binding.floorSizeSeekBar.setProgress(initialProgress);
            binding.floorSizeDefaultButton.setEnabled(false);
        });

        binding.resultView.setPadding(defaultPadding);
        int minPadding = (int)defaultPadding;
        // Margin progress p gives padding offset - p, so defaultProgress 50 yields exactly
        // minPadding. With minPadding 12, progress 0 gives 62 and 50 gives 12.
        int offset = minPadding + defaultProgress;
        binding.marginSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int padding = offset - progress;
                binding.resultView.setPadding(padding);
                binding.marginDefaultButton.setEnabled(true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.marginDefaultButton.setOnClickListener(v -> {
            binding.marginSeekBar.setProgress(defaultProgress);
            binding.marginDefaultButton.setEnabled(false);
        });

        binding.backButton.setOnClickListener(v -> pop());

        binding.addButton.setOnClickListener(v -> {
            // Returns at once while ProcessUtil reports processing, the same guard as start in the
            // activity.
            if (ProcessUtil.isProcessing()) return;
            if (appInfo != null) {
                int iconSize;
                // Uses 65dp on API 18+, otherwise the launcher_size dimension; the composite is
                // drawn into a square ARGB_8888 bitmap of that size.
                if (sdkAtLeast18) {
                    iconSize = DensityUtil.dip2px(mContext, 65.0F);
                } else {
                    iconSize = getResources().getDimensionPixelSize(R.dimen.launcher_size);
                }
                Bitmap icon = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(icon);
                binding.resultView.getComposite().drawOnCanvas(canvas, sdkAtLeast18);
                // The launch intent targets the chosen component with MAIN and LAUNCHER plus the
                // app's activity flags, and the timestamp extra makes each intent distinct. The
                // title is the typed text, or the app name when blank.
                ShortcutUtils.addShortcut(
                    mContext,
                    new Intent(Intent.ACTION_MAIN)
                        .setComponent(appInfo.componentName)
                        .addCategory(Intent.CATEGORY_LAUNCHER)
                        .putExtra("__geolo_nonce__", System.currentTimeMillis())
                        .setFlags(appInfo.activityInfo.flags),
                    TextUtils.isEmpty(binding.iconTitleEdit.getText().toString()) ? appInfo.appName : binding.iconTitleEdit.getText().toString(),
                    icon,
                    true
                );
                // After adding, posts a count event, shares the bean and clears hasUnsavedChanges,
                // so back then leaves without prompting.
                EventBus.getInstance().postEvent(new DownIconCountEvent(0));
                AppUtils.share(mContext, iconBean);
                hasUnsavedChanges = false;
            } else {
                showMsg("请选择图标功能");
            }
        });

        applyDefaultShape();
    }

    @Override
    public boolean onBackPressedSupport() {
        // While changes are unsaved, back is consumed and a confirm dialog opens. Confirming
        // clears the flag before pop, so this check does not prompt again.
        if (hasUnsavedChanges) {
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
        return super.onBackPressedSupport();
    }

    @Override
    public void showMsg(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
