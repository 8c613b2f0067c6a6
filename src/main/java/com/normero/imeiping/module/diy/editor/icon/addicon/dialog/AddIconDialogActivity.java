/*
 * Hosts the icon picker as a translucent, full-screen dialog and returns the user's choice to
 * whoever started it for a result. `start` launches it, `initPresenter` wires the presenter to the
 * model, and `onCreateActivity` loads `AddIconDialogFragment` into `fl_container`, where the
 * actual picking happens.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.normero.imeiping.R;
import com.normero.imeiping.module.base.BaseIMPActivity;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;

@ActivityFragmentInject(
        contentViewId = R.layout.add_icon_dialog_activity
)
public final class AddIconDialogActivity extends BaseIMPActivity<AddIconDialogPresenter,AddIconDialogModule> {

    /**
     * The context is cast to `Activity` to call `startActivityForResult`, so passing any other
     * `Context` throws `ClassCastException`.
     */
    public static void start(@NonNull Context context, int requestCode){
        Intent intent = new Intent();
        intent.setClass(context, AddIconDialogActivity.class);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void initPresenter() {
        // The view argument is null because the activity does not implement the dialog view; the
        // fragment registers itself as the view.
        mPresenter.setVM(this, null, mModel);
    }

    @Override
    public void initView(ViewDataBinding view) {
        setTheme(R.style.translucent);
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        StatusBarUtil.setTransparentForImageViewInFragment(this, findViewById(R.id.fl_container));
        new StatusBarUtil();
        StatusBarUtil.setStatusBarFontDark(this,true);
        // On recreation the fragment manager restores the existing fragment, so loading again only
        // when there is no saved state avoids stacking a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, AddIconDialogFragment.newInstance());
        }
    }
}
