/*
 * Lays out a list of strings as rounded text chips that flow left to right and wrap into rows,
 * with at most one chip checked at a time. setTags builds one TextView per string, and each chip's
 * click goes to onTagClick, which restyles every child through setChecked and then tells the
 * listener. A child's selected flag doubles as its checked state, and getCheckedTags reads that
 * flag back. onMeasure and onLayout apply the same wrap rule, so the rows they compute agree.
 */
package com.android.geolo.library.taggroup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag cloud: the tags flow in rows, wrapping at the right edge. Tapping a tag makes it the one
 * checked tag of the group and reports it to the listener. Look and spacing are fixed here (the
 * group reads no attributes).
 */
public class GeoloTagGroup extends ViewGroup {

    public interface OnTagChangeListener {
        void onAppend(GeoloTagGroup tagGroup, String tag);

        void onDelete(GeoloTagGroup tagGroup, String tag);

        void onCheckedChanged(GeoloTagGroup tagGroup, String tag, boolean checked);
    }

    /**
     * Fixed text, border and checked-fill colours; setChecked picks between them on each call.
     */
    private static final int TEXT_COLOR = Color.parseColor("#666666");
    private static final int BORDER_COLOR = Color.parseColor("#e5e5e5");
    private static final int CHECKED_COLOR = Color.parseColor("#eb6a7b");

    /**
     * Pixel values fixed at construction; the spacing sets the gaps between chips and between
     * rows, and the padding sits inside each chip.
     */
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int horizontalPadding;
    private final int verticalPadding;
    private OnTagChangeListener onTagChangeListener;

    public GeoloTagGroup(Context context) {
        this(context, null);
    }

    public GeoloTagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeoloTagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each value is converted through dp once; for example, at density 2.75, dp(8) is 22 px
        // and dp(12) is 33 px.
        horizontalSpacing = dp(8);
        verticalSpacing = dp(8);
        horizontalPadding = dp(12);
        verticalPadding = dp(4);
    }

    public void setOnTagChangeListener(OnTagChangeListener listener) {
        this.onTagChangeListener = listener;
    }

    public void setTags(List<String> tags) {
        // The old chips are removed first, so each call replaces the content and a null list
        // leaves the group empty; duplicate strings each get their own chip.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            addView(newTagView(tag));
        }
    }

    public String[] getCheckedTags() {
        // Collects the text of every selected child in child order, so it is empty before any tap
        // and holds just the tapped tag after one; every child must be a TextView or the cast
        // fails.
        List<String> checked = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.isSelected()) {
                checked.add(((TextView) child).getText().toString());
            }
        }
        return checked.toArray(new String[0]);
    }

    private TextView newTagView(String tag) {
        TextView view = new TextView(getContext());
        view.setText(tag);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // All chips share one handler, which finds the tapped chip by identity.
        view.setOnClickListener(this::onTagClick);
        // A new chip starts unchecked, so it has its border and white fill before the first tap.
        setChecked(view, false);
        return view;
    }

    private void onTagClick(View tagView) {
        // Visits every child so that the tapped chip ends up as the only selected one; tapping the
        // checked chip again keeps it checked and reports it again with true.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            setChecked((TextView) child, child == tagView);
        }
        if (onTagChangeListener != null) {
            onTagChangeListener.onCheckedChanged(this, ((TextView) tagView).getText().toString(), true);
        }
    }

    private void setChecked(TextView view, boolean checked) {
        view.setSelected(checked);
        view.setTextColor(checked ? Color.WHITE : TEXT_COLOR);
        // A new drawable on each call gives each chip its own background, so restyling one chip
        // never changes another.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(14));
        background.setColor(checked ? CHECKED_COLOR : Color.WHITE);
        // The stroke is half a dp but at least one pixel: at density 1, dp(1)/2 is 0 and the max
        // raises it to 1; at density 3 it is 3/2 = 1.
        background.setStroke(Math.max(1, dp(1) / 2), checked ? CHECKED_COLOR : BORDER_COLOR);
        view.setBackground(background);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every chip fits on one row; otherwise the room for chips is the spec
        // size minus the group's own padding.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int widest = 0;
        int height = 0;
        int rows = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A chip wider than the room is clamped to it, so it fills a row on its own.
            int w = Math.min(child.getMeasuredWidth(), maxWidth);
            int h = child.getMeasuredHeight();
            // The rowWidth > 0 test stops the first chip of a row from wrapping, so no empty row
            // is created. Example: with room 300, spacing 22 and chips of 120, the second chip
            // fits at 262, while the third would need 404 and starts a new row.
            if (rowWidth > 0 && rowWidth + horizontalSpacing + w > maxWidth) {
                height += rowHeight;
                rows++;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? horizontalSpacing : 0) + w;
            rowHeight = Math.max(rowHeight, h);
            widest = Math.max(widest, rowWidth);
        }
        // Closes the last open row; with no visible children, rows stays 0 and only the padding is
        // left.
        if (rowWidth > 0) {
            height += rowHeight;
            rows++;
        }
        // Gaps go only between rows, so two rows add one verticalSpacing.
        height += Math.max(0, rows - 1) * verticalSpacing + getPaddingTop() + getPaddingBottom();
        int width = widest + getPaddingLeft() + getPaddingRight();
        // resolveSize lets an EXACTLY spec win and caps the wanted size under AT_MOST.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Coordinates are relative to this group, so the right limit is its width minus the right
        // padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Same clamp as in onMeasure, against the room between the two paddings.
            int w = Math.min(child.getMeasuredWidth(), maxRight - getPaddingLeft());
            int h = child.getMeasuredHeight();
            // An x past the left padding means the row already holds a chip; because x already
            // includes the spacing after the previous chip, this test matches the one in
            // onMeasure.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel: 8 dp at density 1.5 gives 12 + 0.5, which truncates to 12,
        // and 3 dp gives 4.5 + 0.5 = 5.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
