/*
 * Builds two styled dialogs from layouts: a confirm dialog with a title, a message and two
 * buttons, and an edit dialog that fills an EditText from an ApesSettingItemConfig and writes the
 * edited text back into it on confirm. Each factory inflates its layout, sets the texts and wires
 * the button clicks. Each click calls the listener first and then dismisses the dialog. The dialog
 * is returned without being shown, so the caller must call show().
 */
package com.normero.imeiping.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.lib.item.ApesSettingItemConfig;

public class MessageDialog {

	/**
	 * dialog双按钮回调接口
	 */
	public interface OnTwoButtonListener {
		void onOk();
		void onCancel();
	}

	/**
	 * 输入框dialog回调接口
	 */
	public interface OnEditConfirmListener {
		void onConfirm(ApesSettingItemConfig itemConfig);
		void onCancel();
	}

	/**
	 * 创建双按钮dialog
	 *  @param context 上下文
	 * @param title 标题
	 * @param content 内容
	 * @param okTxt ok按钮文字
	 * @param cancelTxt 取消按钮文字
	 * @param listener 回调
	 * @return dialog
	 */
	public static Dialog createTwoButtonDialog(Context context, String title, String content, String okTxt, String cancelTxt, OnTwoButtonListener listener) {

		// A null context yields null instead of a dialog, so callers have to check the result
		// before showing it.
		if(context == null) {
			return null;
		}

		View vw = LayoutInflater.from(context).inflate(
				R.layout.dialog_two_buttom, null);
		final Dialog dialog = new Dialog(context, R.style.selectAppDialog);

		dialog.setContentView(vw);

		((TextView)dialog.findViewById(R.id.title)).setText(title);
		((TextView)dialog.findViewById(R.id.message)).setText(content);
		((Button)dialog.findViewById(R.id.btn_ok)).setText(okTxt);
		((Button)dialog.findViewById(R.id.btn_cancel)).setText(cancelTxt);

		(dialog.findViewById(R.id.btn_cancel)).setOnClickListener((v)->{
				// The listener is optional; when it is null, either button only dismisses the
				// dialog.
				if(listener != null) {
					listener.onCancel();
				}
				dialog.dismiss();
		});

		(dialog.findViewById(R.id.btn_ok)).setOnClickListener((v)->{
				if(listener != null) {
					listener.onOk();
				}
				dialog.dismiss();
		});
		return dialog;
	}


	/**
	 * 创建带输入框的dialog
	 *
	 * @param context 上下文
	 * @param title 标题
	 * @param okTxt ok按钮文字
	 * @param cancelTxt 取消按钮文字
	 * @param listener 回调
	 * @return dialog
	 */
	public static Dialog createEditDialog(Context context, String title, ApesSettingItemConfig itemConfig, String okTxt, String cancelTxt, OnEditConfirmListener listener) {

		if(context == null) {
			return null;
		}

		View vw = LayoutInflater.from(context).inflate(
				R.layout.dialog_edit_two_buttom, null);
		final Dialog dialog = new Dialog(context, R.style.selectAppDialog);

		dialog.setContentView(vw);

		// getAffiliate() is read through toString() three times here, so it must not return null.
		EditText message = ((EditText)dialog.findViewById(R.id.message));
		message.setHint("请输入");
		message.setText(itemConfig.getAffiliate().toString());
		// Puts the cursor after the prefilled text so typing appends to it. For example, a
		// 5-character value puts it at 5, and empty text puts it at 0.
		message.setSelection(TextUtils.isEmpty(itemConfig.getAffiliate().toString()) ? 0 : itemConfig.getAffiliate().toString().length());
		((TextView)dialog.findViewById(R.id.title)).setText(title);
		((Button)dialog.findViewById(R.id.btn_ok)).setText(okTxt);
		((Button)dialog.findViewById(R.id.btn_cancel)).setText(cancelTxt);

		(dialog.findViewById(R.id.btn_cancel)).setOnClickListener((v)-> {
			if(listener != null) {
				listener.onCancel();
			}
			((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(message.getWindowToken(),0);
			// The keyboard is hidden with the EditText's window token before dismiss, while that
			// window is still showing.
			dialog.dismiss();
		});

		(dialog.findViewById(R.id.btn_ok)).setOnClickListener((v)->{
			// The edited text is written into itemConfig only when a listener exists. The same
			// config object is then passed to onConfirm, so the caller sees the change in place.
			if(listener != null) {
				itemConfig.setAffiliate(message.getText());
				listener.onConfirm(itemConfig);
			}
			((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(message.getWindowToken(),0);
			dialog.dismiss();
		});
		return dialog;
	}
}
