/*
 * Builds the center of a date bottom sheet from three WheelViews laid out in one row. The
 * selection lives in year, month and day; clampAndFill keeps them inside the range and refills the
 * month and day wheels whenever the year or month changes, while the year wheel is filled once
 * when the sheet is built. Range, selection, cycle and padding setters must run before show, since
 * makeCenterView reads them then. onSubmit hands the current fields to the OnDatePickListener.
 */
package com.normero.imeiping.module.widget.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normero.imeiping.module.widget.picker.util.PickerDateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a date between the range start and end on three wheels (年, 月, 日). Months and days
 * offered follow the year and month chosen; values come out as two-digit strings ("1990", "01").
 */
public class DatePicker extends PickerConfig {

    public interface OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String item);

        void onMonthWheeled(int index, String item);

        void onDayWheeled(int index, String item);
    }

    /**
     * Defaults used when setRangeStart, setRangeEnd or setSelectedItem is not called.
     */
    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2050, endMonth = 12, endDay = 31;
    private int year = 1990, month = 1, day = 1;
    private boolean cycleDisable = true;
    private boolean resetWhileWheel = true;
    private int textPadding;
    private WheelView yearWheel, monthWheel, dayWheel;
    private OnDatePickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /**
     * Only stores the values; they are clamped into the range when the wheels are built.
     */
    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * @param reset true: turning the year (month) goes back to the first month (day); false: keeps
     *              them as near as the new range allows
     */
    public void setResetWhileWheel(boolean reset) {
        resetWhileWheel = reset;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return PickerDateUtils.padTwoDigits(month);
    }

    public String getSelectedDay() {
        return PickerDateUtils.padTwoDigits(day);
    }

    /**
     * Month bounds depend on the year: only the range's first and last years are cut short.
     */
    private int firstMonth() {
        return year == startYear ? startMonth : 1;
    }

    private int lastMonth() {
        return year == endYear ? endMonth : 12;
    }

    private int firstDay() {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int lastDay() {
        int days = PickerDateUtils.getDaysInMonth(year, month);
        // The end day is also capped by the month's day count from PickerDateUtils, so an end day
        // of 31 never goes past that month's last day.
        return year == endYear && month == endMonth ? Math.min(endDay, days) : days;
    }

    /** brings the selection inside the range, then refills the month and day wheels */
    private void clampAndFill() {
        // Taking the min and max keeps the year bounds valid even when start and end are given in
        // reverse order.
        int lowYear = Math.min(startYear, endYear), highYear = Math.max(startYear, endYear);
        year = Math.max(lowYear, Math.min(year, highYear));
        // Order matters, because the month bounds depend on the clamped year and the day bounds on
        // both: with a range from 2000-03-15 to 2005-06-20, a selection of 2000-01-01 becomes
        // 2000-03-15.
        month = Math.max(firstMonth(), Math.min(month, lastMonth()));
        day = Math.max(firstDay(), Math.min(day, lastDay()));
        // Before makeCenterView runs the wheels do not exist, so only the fields are clamped.
        if (monthWheel != null) {
            // Indexes count from the first value offered: month 5 with firstMonth 3 sits at index
            // 2.
            monthWheel.setItems(numbers(firstMonth(), lastMonth()), month - firstMonth());
            dayWheel.setItems(numbers(firstDay(), lastDay()), day - firstDay());
        }
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(PickerDateUtils.padTwoDigits(i));
        }
        return list;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        yearWheel = addWheel(layout, "年");
        monthWheel = addWheel(layout, "月");
        dayWheel = addWheel(layout, "日");
        int lowYear = Math.min(startYear, endYear);
        // Runs before the year list is built, so year already lies between the bounds and year -
        // lowYear is a valid index.
        clampAndFill();
        List<String> years = new ArrayList<>();
        for (int y = lowYear; y <= Math.max(startYear, endYear); y++) {
            years.add(String.valueOf(y));
        }
        yearWheel.setItems(years, year - lowYear);
        // Fires when the finger leaves the wheel. Without reset, the old month and day are only
        // clamped, e.g. day 31 drops to the new month's last day.
        yearWheel.setOnItemSelectListener((index, item) -> {
            year = Integer.parseInt(item);
            if (resetWhileWheel) {
                month = firstMonth();
                // day = 1 is lifted to firstDay by clampAndFill when the new year starts the
                // range.
                day = 1;
            }
            clampAndFill();
            if (onWheelListener != null) {
                onWheelListener.onYearWheeled(index, item);
            }
        });
        monthWheel.setOnItemSelectListener((index, item) -> {
            month = PickerDateUtils.parseNumber(item);
            if (resetWhileWheel) {
                day = 1;
            }
            clampAndFill();
            if (onWheelListener != null) {
                onWheelListener.onMonthWheeled(index, item);
            }
        });
        dayWheel.setOnItemSelectListener((index, item) -> {
            // The day wheel holds only valid days for the current year and month, so no clamping
            // is needed here.
            day = PickerDateUtils.parseNumber(item);
            if (onWheelListener != null) {
                onWheelListener.onDayWheeled(index, item);
            }
        });
        return layout;
    }

    private WheelView addWheel(LinearLayout layout, String label) {
        WheelView wheel = makeWheel();
        wheel.setCycleDisable(cycleDisable);
        wheel.setTextPadding(textPadding);
        // With useWeight each wheel gets an equal share of the row's width; otherwise each wraps
        // its content. A label follows each wheel.
        layout.addView(wheel, useWeight ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView labelView = new TextView(activity);
        labelView.setText(label);
        labelView.setTextColor(labelTextColor);
        layout.addView(labelView);
        return wheel;
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }
}
