/*
 * Shows a fixed String array on one WheelView and reports the chosen position and text when 确定 is
 * tapped. The wheel is built by show through makeCenterView, so setSelectedIndex must come before
 * show.
 */
package com.normero.imeiping.module.widget.picker;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;

/**
 * Picks one of a list of strings on a single wheel.
 */
public class StringPicker extends PickerConfig {

    public interface OnItemPickListener {
        void onItemPicked(int index, String item);
    }

    private final String[] items;
    private int selectedIndex;
    private WheelView wheel;
    private OnItemPickListener onItemPickListener;

    public StringPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        // An out-of-range value is clamped by WheelView.setSelectedIndex when the wheel is built.
        selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener listener) {
        onItemPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        wheel = makeWheel();
        wheel.setItems(Arrays.asList(items), selectedIndex);
        return wheel;
    }

    @Override
    protected void onSubmit() {
        // Read from the wheel at submit. The guard skips the listener for an empty array, where
        // the wheel reports 0 but no item exists.
        selectedIndex = wheel.getSelectedIndex();
        if (onItemPickListener != null && items.length > 0) {
            onItemPickListener.onItemPicked(selectedIndex, items[selectedIndex]);
        }
    }
}
