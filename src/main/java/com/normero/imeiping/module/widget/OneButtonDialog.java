/*
 * Builds a single-button notice dialog. It inflates the layout, sets the title, message and button
 * text, and returns the dialog without showing it, or null when the context is null.
 */
package com.normero.imeiping.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.normero.imeiping.R;

public class OneButtonDialog {

	/**
	 * dialog单按钮回调接口
	 */
	public interface OnOkClickListener {
		void onConfirm();
	}



	/**
	 * 创建单按钮dialog
	 *
	 * @param context 上下文
	 * @param title 标题
	 * @param content 内容
	 * @param okTxt 确认按钮文字
	 * @return dialog
	 */
	public static Dialog createOneButtonDialog(Context context, String title, String content, String okTxt, OnOkClickListener listener) {

		if(context == null) {
			return null;
		}

		View vw = LayoutInflater.from(context).inflate(
				R.layout.dialog_one_buttom, null);
		final Dialog dialog = new Dialog(context, R.style.selectAppDialog);

		dialog.setContentView(vw);

		((TextView)dialog.findViewById(R.id.title)).setText(title);
		((TextView)dialog.findViewById(R.id.message)).setText(content);
		((Button)dialog.findViewById(R.id.btn_ok)).setText(okTxt);


		(dialog.findViewById(R.id.btn_ok)).setOnClickListener((v)-> {
				// Without a listener the button only closes the dialog; with one, onConfirm runs
				// before dismiss.
				if(listener != null) {
					listener.onConfirm();
				}
				dialog.dismiss();
		});
		return dialog;
	}

}
