/*
 * Hosts the login flow. The static start methods build the intent, optionally marking that a
 * caller waits for a result and that the user was forced out with a message. The caller's
 * LoginListener never goes into the intent; a LoginListener.Runnable marker does, and calling its
 * onPost reaches the listener through the event bus. onCreate loads LoginFragment as the root on
 * first creation and shows the forced-out dialog, and onNewIntent passes a new marker to the login
 * fragment on top. onActivityResult forwards results to UMShareAPI, which is released on destroy.
 */
package com.normero.imeiping.module.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.normero.imeiping.R;
import com.normero.lib.thirdutils.dialog.CustomAlertDialogUtils;
import com.normero.lib.thirdutils.utils.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;

public class LoginActivity extends SupportActivity {

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        start(context, (LoginListener) null);
    }

    public static void start(Context context, LoginListener listener) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        if (listener != null) {
            // Only a fresh Runnable is stored, keyed by the listener class's simple name. The
            // listener itself is already registered on the event bus from its constructor, and a
            // non-null listener merely switches on result reporting.
            intent.putExtra(LoginListener.class.getSimpleName(), new LoginListener.Runnable());
        }
        context.startActivity(intent);
    }

    public static void start(Context context, boolean iskicked, String errorMsg) {
        if (context == null) {
            return;
        }
        start(context, iskicked, errorMsg, null);
    }

    public static void start(Context context, boolean iskicked, String errorMsg, LoginListener listener) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        if (listener != null) {
            intent.putExtra(LoginListener.class.getSimpleName(), new LoginListener.Runnable());
        }
        // The extras are added only when kicked, so onCreate reads the default false and shows no
        // dialog otherwise.
        if(iskicked){
            intent.putExtra("isKicked",iskicked);
            intent.putExtra("errorMsg",errorMsg);
        }
        context.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Third-party authorization returns to this activity. UMShareAPI needs these results to
        // call its auth listener, such as MyAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login_activity);

        StatusBarUtil.setTransparentForImageViewInFragment(this, null);

        Intent intent = getIntent();
        if (intent != null) {
            // Only on first creation: after recreation the fragment stack is restored, and loading
            // again would add a second root.
            if (savedInstanceState == null) {
                // The listener is null when the activity was started without one, and
                // LoginFragment then receives null.
                LoginListener.Runnable listener = (LoginListener.Runnable) intent.getSerializableExtra(LoginListener.class.getSimpleName());
                loadRootFragment(R.id.fl_container, LoginFragment.newInstance(listener));
            }
            boolean iskicked = intent.getBooleanExtra("isKicked",false);
            if(iskicked){
                String errorMsg = intent.getStringExtra("errorMsg");
                // The dialog's button has no action beyond the dialog's own handling.
                CustomAlertDialogUtils.showCustomAlertDialog(this, "提示",  errorMsg , "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, null, false);

                return;
            }
        } else {
            // Without an intent the root fragment gets no listener.
            if (savedInstanceState == null) {
                loadRootFragment(R.id.fl_container, LoginFragment.newInstance(null));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the shared key makes any still-registered listener ignore later results,
        // because its key no longer equals the latest key.
        LoginListener.cleanKey();
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LoginListener.Runnable listener = (LoginListener.Runnable) intent.getSerializableExtra(LoginListener.class.getSimpleName());
        ISupportFragment topFragment = getTopFragment();
        // Nothing is passed on when the new intent has no marker or no fragment is shown.
        if (listener == null || topFragment == null) {
            return;
        }
        if (topFragment instanceof LoginFragment) {
            ((LoginFragment) topFragment).setLoginListener(listener);
        } else if (topFragment instanceof LoginStartFragment) {
            ((LoginStartFragment) topFragment).setLoginListener(listener);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
