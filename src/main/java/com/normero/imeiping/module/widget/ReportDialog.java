/*
 * Builds a report dialog with four reason views. Each sends a fixed integer code, 0 to 3, to
 * onReasonSelected and then dismisses. The cancel button shows the given text and calls onCancel.
 * The dialog is returned without being shown, or null for a null context.
 */
package com.normero.imeiping.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.normero.imeiping.R;

public class ReportDialog {

	/**
	 * 举报选项回调接口
	 */
	public interface OnReportListener {
		void onReasonSelected(int type);
		void onCancel();
	}

	/**
	 * 创建自定义dialog
	 *
	 * @return dialog
	 */
	public static Dialog createReportDialog(Context context, String cancelTxt, OnReportListener listener) {
		if(context == null) {
			return null;
		}

		View vw = LayoutInflater.from(context).inflate(
				R.layout.dialog_report, null);
		final Dialog dialog = new Dialog(context, R.style.selectAppDialog);

		dialog.setContentView(vw);

		// 低俗色情
		(dialog.findViewById(R.id.mSex)).setOnClickListener((v)-> {
				// Codes follow the view: mSex gives 0, mAd 1, mFuck 2 and mOther 3, so receivers
				// must use the same mapping.
				if(listener != null) {
					listener.onReasonSelected(0);
				}
				dialog.dismiss();
		});

		// 广告骚扰
		(dialog.findViewById(R.id.mAd)).setOnClickListener((v)-> {
			if(listener != null) {
				listener.onReasonSelected(1);
			}
			dialog.dismiss();
		});

		(dialog.findViewById(R.id.mFuck)).setOnClickListener((v)-> {
			if(listener != null) {
				listener.onReasonSelected(2);
			}
			dialog.dismiss();
		});

		// 其他
		(dialog.findViewById(R.id.mOther)).setOnClickListener((v)-> {
			if(listener != null) {
				listener.onReasonSelected(3);
			}
			dialog.dismiss();
		});

		// 取消按钮
		((Button)dialog.findViewById(R.id.btn_cancel)).setText(cancelTxt);
		(dialog.findViewById(R.id.btn_cancel)).setOnClickListener((v)-> {
				if(listener != null) {
					listener.onCancel();
				}
				dialog.dismiss();
		});
		return dialog;
	}

}
