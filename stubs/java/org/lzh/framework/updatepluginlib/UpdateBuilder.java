// Stand-in for org.lzh.framework.updatepluginlib.UpdateBuilder (UpdatePlugin library): one update
// check. The configured worker fetches the configured url off the main thread, the configured parser
// reads it, and on the main thread an Update newer than the installed version code goes to the
// callback and, when the strategy asks for it, to a plain dialog whose button opens the download
// link (the stand-in downloads and installs nothing itself).
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.lzh.framework.updatepluginlib.callback.UpdateCheckCB;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;

public class UpdateBuilder {

    private UpdateStrategy strategy;
    private UpdateCheckCB checkCB;

    private UpdateBuilder() {
    }

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public UpdateBuilder strategy(UpdateStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public UpdateBuilder checkCB(UpdateCheckCB checkCB) {
        this.checkCB = checkCB;
        return this;
    }

    public void check() {
        final UpdateConfig config = UpdateConfig.getConfig();
        final Handler main = new Handler(Looper.getMainLooper());
        if (checkCB != null) {
            checkCB.onCheckStart();
        }
        new Thread(() -> {
            try {
                if (config.getUrl() == null || config.getCheckWorker() == null || config.getJsonParser() == null) {
                    throw new IllegalStateException("UpdateConfig needs url, checkWorker and jsonParser");
                }
                String response = config.getCheckWorker().request(new CheckEntity(config.getUrl()));
                Update update = config.getJsonParser().parse(response);
                if (update == null) {
                    throw new IllegalStateException("jsonParser returned no update");
                }
                main.post(() -> onChecked(update));
            } catch (Throwable t) {
                main.post(() -> {
                    if (checkCB != null) {
                        checkCB.onCheckError(t);
                    }
                });
            }
        }, "update-check").start();
    }

    private void onChecked(Update update) {
        Application application = ForegroundActivity.application();
        if (application == null) {
            if (checkCB != null) {
                checkCB.onCheckError(new IllegalStateException("No application to compare versions with"));
            }
            return;
        }
        int installed;
        try {
            installed = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            if (checkCB != null) {
                checkCB.onCheckError(e);
            }
            return;
        }
        // No ignored-version check happens before this comparison, so onCheckIgnore is never
        // called. The library reports a version the user chose to skip through that callback.
        if (update.getVersionCode() <= installed) {
            if (checkCB != null) {
                checkCB.noUpdate();
            }
            return;
        }
        if (checkCB != null) {
            checkCB.hasUpdate(update);
        }
        // Of the strategy's choices, only isShowUpdateDialog is read. In this stub,
        // isShowDownloadDialog and isAutoInstall change nothing. In the library they decide
        // whether a download progress dialog appears and whether the package installs itself when
        // the download ends.
        if (strategy != null && strategy.isShowUpdateDialog(update)) {
            Activity activity = ForegroundActivity.current();
            if (activity != null) {
                showUpdateDialog(activity, update);
            }
        }
    }

    private void showUpdateDialog(Activity activity, Update update) {
        String title = "发现新版本" + (TextUtils.isEmpty(update.getVersionName()) ? "" : " " + update.getVersionName());
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(TextUtils.isEmpty(update.getUpdateContent()) ? "" : update.getUpdateContent())
                .setCancelable(!update.isForced())
                .setPositiveButton("立即更新", (d, which) -> openDownload(activity, update));
        if (!update.isForced()) {
            dialog.setNegativeButton("以后再说", (d, which) -> {
                if (checkCB != null) {
                    checkCB.onUserCancel();
                }
            });
            dialog.setOnCancelListener(d -> {
                if (checkCB != null) {
                    checkCB.onUserCancel();
                }
            });
        }
        dialog.show();
    }

    private void openDownload(Activity activity, Update update) {
        if (TextUtils.isEmpty(update.getUpdateUrl())) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUpdateUrl())));
        } catch (ActivityNotFoundException e) {
            if (checkCB != null) {
                checkCB.onCheckError(e);
            }
        }
    }
}
