/*
 * Draws up to seven rows around a centered selection and moves that selection with touch drags.
 * selectedIndex names the middle item, and offset holds the drag distance not yet turned into a
 * step, kept within half a row; onDraw places each row at centerY + i·itemHeight + offset. With
 * cycleDisable false, indexes wrap so the first item follows the last. The listener fires only
 * when a touch ends, never from setItems or setSelectedIndex.
 */
package com.normero.imeiping.module.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: the selected one sits between two divider lines in the middle;
 * dragging scrolls the items and settles on the nearest one.
 */
public class WheelView extends View {

    public interface OnItemSelectListener {
        void onSelected(int index, String item);
    }

    /**
     * Style of the divider lines around the selected item.
     */
    public static class WheelViewStyle {
        int lineColor = 0xFFE5E5E5;
        float lineWidth = 1f;

        public void setLineColor(int lineColor) {
            this.lineColor = lineColor;
        }

        public void setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
        }
    }

    /**
     * The measured height holds this many rows.
     */
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    private WheelViewStyle style = new WheelViewStyle();
    private int normalColor = 0xFF999999;
    private int focusColor = 0xFF323232;
    private int textPadding;
    private boolean cycleDisable = true;
    private int selectedIndex;
    /**
     * In pixels; positive while dragged downward.
     */
    private float offset;
    private float lastY;
    private OnItemSelectListener listener;

    public WheelView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void setItems(List<String> items, int selected) {
        this.items.clear();
        // The items are copied into this view's own list, so later changes to the caller's list do
        // not reach the wheel.
        this.items.addAll(items);
        // Clearing the offset makes a refilled list start exactly centered.
        offset = 0;
        setSelectedIndex(selected);
    }

    public void setSelectedIndex(int index) {
        // Clamped to 0..size-1: 20 on a 12-item list becomes 11. An empty list keeps 0.
        selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        return items.isEmpty() ? "" : items.get(selectedIndex);
    }

    public void setStyle(WheelViewStyle style) {
        if (style != null) {
            this.style = style;
        }
    }

    public void setTextColor(int normalColor, int focusColor) {
        this.normalColor = normalColor;
        this.focusColor = focusColor;
    }

    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Each row is 2.2 times the text size, about 35sp for the 16sp text set in the
        // constructor.
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String item : items) {
            widest = Math.max(widest, paint.measureText(item));
        }
        int width = resolveSize((int) widest + textPadding * 2 + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // resolveSize lets an exact or at-most size from the parent override the wanted width and
        // height.
        setMeasuredDimension(width, resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        paint.setColor(style.lineColor);
        paint.setStrokeWidth(style.lineWidth);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
        if (items.isEmpty()) {
            return;
        }
        // 5 / 2 + 1 = 3 rows on each side: two fully visible and one that slides in as offset
        // changes.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selectedIndex + i;
            if (cycleDisable && (index < 0 || index >= items.size())) {
                continue;
            }
            // Wraps the index for cycling: with 12 items, -1 becomes 11 and 12 becomes 0. When
            // cycling is off, indexes reaching here are already in range and stay the same.
            index = ((index % items.size()) + items.size()) % items.size();
            float y = centerY + i * h + offset;
            // A row takes the focus color once it is within half a row of the center.
            paint.setColor(Math.abs(y - centerY) < h / 2 ? focusColor : normalColor);
            // ascent is negative, so subtracting half of descent + ascent moves the baseline down
            // and centers the text vertically on y.
            canvas.drawText(items.get(index), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                // every item height moved one way steps the selection
                while (offset > h / 2 && canStep(-1)) {
                    offset -= h;
                    step(-1);
                }
                while (offset < -h / 2 && canStep(1)) {
                    offset += h;
                    step(1);
                }
                // At either end of a list that does not cycle, offset stops at half a row.
                offset = Math.max(-h / 2, Math.min(h / 2, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps the selection back to center. The listener fires on every release, even a
                // tap that changed nothing.
                offset = 0;
                invalidate();
                if (listener != null && !items.isEmpty()) {
                    listener.onSelected(selectedIndex, getSelectedItem());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean canStep(int delta) {
        int next = selectedIndex + delta;
        // An empty list never steps, so the modulo in step never divides by zero.
        return !items.isEmpty() && (!cycleDisable || (next >= 0 && next < items.size()));
    }

    private void step(int delta) {
        // Wraps around when cycling; when cycling is off, canStep has already kept the result in
        // range.
        selectedIndex = ((selectedIndex + delta) % items.size() + items.size()) % items.size();
    }
}
