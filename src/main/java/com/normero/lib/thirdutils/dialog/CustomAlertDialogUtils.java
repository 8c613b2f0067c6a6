/*
 * Builds and shows an alert dialog from the alert binding layout with one or two buttons. The
 * one-button overload forwards to the full one with no negative button. The full method fills in
 * the title and message and hides an empty title. It wires each button through setButton, then
 * sets the transparent window background and the cancel behaviour. The dialog is returned already
 * showing.
 */
package com.normero.lib.thirdutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.normero.lib.thirdutils.databinding.LibThirdCommonDialogAlertBinding;

/**
 * Alert dialogs on the lib_third_common_dialog_alert page: a title, a message and one or two
 * buttons. A button closes the dialog after its listener has run.
 */
public class CustomAlertDialogUtils {

    public static Dialog showCustomAlertDialog(Context context, String title, String message,
                                               String buttonText, DialogInterface.OnClickListener listener,
                                               DialogInterface.OnCancelListener cancelListener, boolean cancelable) {
        // A null negative text makes setButton hide that button, so only the positive button
        // remains.
        return showCustomAlertDialog(context, title, message, null, null, buttonText, listener,
                cancelListener, cancelable);
    }

    public static Dialog showCustomAlertDialog(Context context, String title, String message,
                                               String negativeText, DialogInterface.OnClickListener negativeListener,
                                               String positiveText, DialogInterface.OnClickListener positiveListener,
                                               DialogInterface.OnCancelListener cancelListener, boolean cancelable) {
        final Dialog dialog = new Dialog(context);
        // Has to come before setContentView, because Android only accepts window feature requests
        // before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LibThirdCommonDialogAlertBinding binding = LibThirdCommonDialogAlertBinding.inflate(LayoutInflater.from(context), null, false);
        binding.title.setText(title);
        binding.title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // The divider follows the title, so a null or "" title hides both of them.
        binding.titleDivider.setVisibility(binding.title.getVisibility());
        binding.message.setText(message);
        setButton(dialog, binding.btnNegative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
        setButton(dialog, binding.btnPositive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // With a transparent window background, only the layout's own background is drawn
            // around the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        // One flag controls both cancelling with back and cancelling by a tap outside.
        // cancelListener runs only on a cancel, not when a button dismisses the dialog.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    private static void setButton(final Dialog dialog, Button button, String text,
                                  final DialogInterface.OnClickListener listener, final int which) {
        // A null or empty text hides the button and attaches no click handler.
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, which);
            }
            // dismiss runs after the listener, so the listener is called while the dialog is still
            // showing.
            dialog.dismiss();
        });
    }
}
