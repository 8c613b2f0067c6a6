package com.normero.imeiping.module.widget.picker.util;

import android.content.res.ColorStateList;
import android.support.annotation.ColorInt;

/**
 * 类名称：PickerColors <br/>
 * 描    述：颜色处理工具类 <br/>
 */
public class PickerColors {
	/**
	 * 通过 底色 和 选择的颜色创建一个颜色数组
	 *
	 * @param defaultColor  初始色
	 * @param selectedColor 选中色
	 * @return 颜色数组
	 */
	public static ColorStateList createColorStateList(@ColorInt int defaultColor, @ColorInt int selectedColor) {
		// This overload reuses selectedColor for the disabledColor slot and defaultColor for the
		// selectedOpaqueColor slot.
		return createColorStateList(defaultColor, selectedColor, selectedColor, defaultColor);
	}

	/**
	 * 通过 初始色、选中的主体色、选中的按钮色和禁用色 创建颜色数组
	 *
	 * @param defaultColor        初始色
	 * @param selectedColor       选中色
	 * @param disabledColor       禁用色
	 * @param selectedOpaqueColor 选中的控制按钮文字的颜色
	 * @return 颜色数组
	 */
	public static ColorStateList createColorStateList(@ColorInt int defaultColor, @ColorInt int selectedColor,
													  @ColorInt int disabledColor, @ColorInt int selectedOpaqueColor) {
		// ColorStateList uses the first entry whose states all match, so this order decides the
		// color. Pressed must stay ahead of the plain enabled entry or it would never be chosen.
		final int[] pressed = new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled };
		final int[] selectedEnabled = new int[] { android.R.attr.state_enabled, android.R.attr.state_focused };
		final int[] enabled = new int[] { android.R.attr.state_enabled };
		final int[] selected = new int[] { android.R.attr.state_focused };
		final int[] focused = new int[] { android.R.attr.state_window_focused };

		// Colors pair by index with state1 below. The two arrays must stay the same length and in
		// the same order.
		final int[] color1 = new int[] {
				selectedColor,
				disabledColor,
				defaultColor,
				disabledColor,
				selectedOpaqueColor,
				defaultColor
		};

		// The empty state set matches every view state, so it must stay last as the fallback.
		final int[][] state1 = new int[][] { pressed, selectedEnabled, enabled, selected, focused, new int[0] };
		return new ColorStateList(state1, color1);
	}
}
