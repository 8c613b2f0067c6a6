package com.normero.imeiping.module.widget.picker.util;

import android.support.annotation.NonNull;
import android.text.format.DateUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 类名称：PickerDateUtils <br/>
 * 描    述：日期处理工具类<br/>
 */
public class PickerDateUtils extends DateUtils {
	/**
	 * 给定年和月 返回这一年这个月的天数
	 *
	 * @param year  年份
	 * @param month 月份
	 * @return 天数
	 */
	public static int getDaysInMonth(int year, int month) {
		// 用数组逐个判断
		String[] maxDayInMonthArray = "1-3-5-7-8-10-12".split("-");
		// Months are 1-based (1 to 12). Any month not in either list, including values outside 1
		// to 12, is treated as February.
		String[] minDayInMonthArray = "4-6-9-11".split("-");
		List<String> maxDayList = Arrays.asList(maxDayInMonthArray);
		List<String> minDayList = Arrays.asList(minDayInMonthArray);

		if (maxDayList.contains(String.valueOf(month))) return 31;
		if (minDayList.contains(String.valueOf(month))) return 30;

		// 闰年 判断Year是不是闰年，也就是2月到底是28还是29天
		// 方式 判断year是400的倍数 | 进一步判断year为4的倍数且不为100的倍数

		// 2 月
		if (year <= 0) return 29;

		// Gregorian leap rule: 2024 gives 29, 1900 gives 28 and 2000 gives 29.
		if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
			return 29;
		} else {
			return 28;
		}
	}

	/**
	 * 去掉字符串开头的一个0，并转为整型
	 *
	 * @param number 带有数字的字符串
	 * @return 整型
	 */
	public static int parseNumber(@NonNull String number) {
		try {
			// Only one leading zero is removed, so "08" gives 8 and "007" gives 7.
			return Integer.parseInt(number.startsWith("0") ? number.substring(1) : number);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			// Empty or non-numeric input yields 0 instead of throwing.
			return 0;
		}
	}

	/**
	 * 如果小于10则前面补零
	 *
	 * @param timeUnit 日期
	 * @return 补零后的日期
	 */
	@NonNull
	public static String padTwoDigits(int timeUnit) {
		// For example, 5 becomes "05" and 12 stays "12".
		return timeUnit < 10 ? "0" + timeUnit : String.valueOf(timeUnit);
	}
}
