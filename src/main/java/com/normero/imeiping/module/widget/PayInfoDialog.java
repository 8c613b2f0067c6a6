/*
 * Builds a payment confirmation dialog whose message is built from the DetailBean's price and
 * name. Cancel only dismisses, while the next-step button calls onConfirm and then dismisses. The
 * dialog is returned without being shown, or null for a null context.
 */
package com.normero.imeiping.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.normero.imeiping.R;
import com.normero.imeiping.module.bean.DetailBean;

public class PayInfoDialog {

	/**
	 * 确认回调接口
	 */
	public interface OnPayConfirmListener {
		void onConfirm();
	}

	/**
	 * 创建支付确认dialog
	 *
	 * @param context 上下文
	 * @param item 支付的item
	 */
	public static Dialog createPayInfoDialog(Context context, DetailBean item, OnPayConfirmListener listener) {

		if(context == null) {
			return null;
		}

		View vw = LayoutInflater.from(context).inflate(
				R.layout.dialog_pay_info, null);
		final Dialog dialog = new Dialog(context, R.style.selectAppDialog);

		dialog.setContentView(vw);

		(dialog.findViewById(R.id.btn_cancel)).setOnClickListener((v)-> {
			dialog.dismiss();
		});

		(dialog.findViewById(R.id.btn_next_step)).setOnClickListener((v)-> {
			if(listener != null) {
				listener.onConfirm();
			}
			dialog.dismiss();
		});
		((TextView)dialog.findViewById(R.id.tv_pay_info)).setText("您即将支付"+item.price+"元购买“"+item.name+"”？");
		return dialog;
	}

}
