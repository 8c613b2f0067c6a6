/*
 * Base for bottom-sheet pickers: subclasses supply the wheels through makeCenterView, react to 确定
 * in onSubmit and build styled wheels with makeWheel. The setters only record values; show reads
 * them and builds a fresh view tree and Dialog on every call, so they must come before show. The
 * exception is setTitleText, which also updates a title already shown. makeCenterView is called
 * from inside show, after the top bar and line are added.
 */
package com.normero.imeiping.module.widget.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom sheet with a top bar (取消, title, 确定), a line and the picker's wheels; 确定 hands the
 * selection to the subclass and closes the sheet.
 */
public abstract class PickerConfig {
    /**
     * All views of the sheet and its Dialog are built on this Activity.
     */
    protected final Activity activity;
    /**
     * Null until show runs; the button handlers use it only after it has been set.
     */
    private Dialog dialog;
    private TextView titleView;
    private CharSequence titleText = "";
    private int backgroundColor = 0xFFFFFFFF;
    /**
     * A nonzero resource takes precedence over backgroundColor in show.
     */
    private int backgroundResource;
    /**
     * Order is left, top, right, bottom, in pixels.
     */
    private int[] contentPadding = {0, 0, 0, 0};
    /**
     * A hidden 取消 is made INVISIBLE rather than GONE, so it keeps its width.
     */
    private boolean cancelVisible = true;
    private int topBackgroundColor = 0xFFFFFFFF;
    /**
     * Any negative value means no minimum, because show raises it to 0 and the bar takes its text
     * height.
     */
    private int topHeight = -1;
    private int topLineColor = 0xFFE5E5E5;
    /**
     * Pixels, used directly as the line's layout height.
     */
    private int topLineHeight = 1;
    private int titleTextColor = 0xFF999999;
    private int titleTextSize = 14;
    private int cancelTextColor = 0xFF323232;
    private int cancelTextSize = 16;
    private int submitTextColor = 0xFF323232;
    private int submitTextSize = 16;
    /**
     * Passed to every wheel makeWheel creates; setDividerConfig only affects wheels made
     * afterwards.
     */
    protected WheelView.WheelViewStyle dividerConfig = new WheelView.WheelViewStyle();
    protected boolean useWeight;
    protected int textColorFocus = 0xFF323232;
    protected int textColorNormal = 0xFF999999;
    protected int labelTextColor = 0xFF323232;

    protected PickerConfig(Activity activity) {
        this.activity = activity;
    }

    /** the wheels */
    protected abstract View makeCenterView();

    /** 确定 was tapped */
    protected abstract void onSubmit();

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setBackgroundResource(int resId) {
        backgroundResource = resId;
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        contentPadding = new int[]{left, top, right, bottom};
    }

    public void setCancelVisible(boolean visible) {
        cancelVisible = visible;
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    public void setTopHeight(int height) {
        topHeight = height;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setTopLineHeight(int height) {
        topLineHeight = height;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setTitleTextSize(int sp) {
        titleTextSize = sp;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setCancelTextSize(int sp) {
        cancelTextSize = sp;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setSubmitTextSize(int sp) {
        submitTextSize = sp;
    }

    public void setDividerConfig(WheelView.WheelViewStyle style) {
        dividerConfig = style;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /**
     * focusColor colors the centered item and normalColor the others; makeWheel hands them to
     * WheelView in the reverse (normal, focus) order.
     */
    public void setTextColor(int focusColor, int normalColor) {
        textColorFocus = focusColor;
        textColorNormal = normalColor;
    }

    public void setLabelTextColor(int color) {
        labelTextColor = color;
    }

    /**
     * Before show only the text is stored; once shown, the live title changes too.
     */
    public void setTitleText(CharSequence text) {
        titleText = text;
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    /** a wheel in this picker's style */
    protected WheelView makeWheel() {
        // Style and colors are fixed when the wheel is made, so later setter calls leave existing
        // wheels unchanged.
        WheelView wheel = new WheelView(activity);
        wheel.setStyle(dividerConfig);
        wheel.setTextColor(textColorNormal, textColorFocus);
        return wheel;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        if (backgroundResource != 0) {
            root.setBackgroundResource(backgroundResource);
        } else {
            root.setBackgroundColor(backgroundColor);
        }

        LinearLayout top = new LinearLayout(activity);
        top.setBackgroundColor(topBackgroundColor);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = makeText("取消", cancelTextColor, cancelTextSize);
        cancel.setVisibility(cancelVisible ? View.VISIBLE : View.INVISIBLE);
        // 取消 only closes the sheet; onSubmit is not called.
        cancel.setOnClickListener(v -> dialog.dismiss());
        titleView = makeText(titleText, titleTextColor, titleTextSize);
        titleView.setGravity(Gravity.CENTER);
        TextView submit = makeText("确定", submitTextColor, submitTextSize);
        submit.setOnClickListener(v -> {
            // The sheet is dismissed first, then onSubmit reads the subclass's current selection.
            dialog.dismiss();
            onSubmit();
        });
        top.addView(cancel);
        // Zero width with weight 1 makes the title fill the space between the two buttons.
        top.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(submit);
        // Turns the default -1 into 0.
        top.setMinimumHeight(Math.max(topHeight, 0));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topLineHeight));

        FrameLayout content = new FrameLayout(activity);
        content.setPadding(contentPadding[0], contentPadding[1], contentPadding[2], contentPadding[3]);
        content.addView(makeCenterView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(content);

        // A new Dialog is created on each show; any earlier one is not reused.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets only root's own background show; bottom gravity
            // and full width make the window a bottom sheet.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView makeText(CharSequence text, int color, int sp) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        // 12dp on the sides and half that above and below: at density 2 that is 24px and 12px. The
        // cast truncates.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        return view;
    }
}
