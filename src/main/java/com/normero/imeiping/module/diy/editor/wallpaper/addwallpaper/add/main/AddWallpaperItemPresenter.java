/*
 * Drives the add-wallpaper screen through its view: it scans device images, loads hot search keys
 * from the server, and forwards detail and message calls. Each load shows the wait progress first
 * and hides it when it finishes or fails, then hands the results to the view. The image scan runs
 * on a plain background thread and posts back to the UI thread, while the hot-key subscription is
 * kept in mRxManage.
 */
package com.normero.imeiping.module.diy.editor.wallpaper.addwallpaper.add.main;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.diy.bean.AddWallpaperLocalBean;
import com.normero.lib.thirdutils.permission.PermissionListener;
import com.normero.lib.thirdutils.permission.TedPermission;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;

public class AddWallpaperItemPresenter extends AddWallpaperItemContract.BaseAddWallpaperItemPresenter {
    public AddWallpaperItemPresenter() {
    }

    /**
     * Progress is shown before the permission check, so every path must hide it; the denial
     * callback and the scan's final UI post both do.
     */
    public void loadLocalWallpapers(final Activity activity) {
        mView.showWaitProgress();
        final Runnable loadImages = new Runnable() {
            @Override
            public void run() {

                final ArrayList<AddWallpaperLocalBean> result = new ArrayList<AddWallpaperLocalBean>();

                // 扫描jpg格式和png格式的图片
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME
                };

                String selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
                String[] selectionArgs = {"image/jpeg", "image/png"};

                // cursor查询本地图片
                Cursor cursor = activity.getContentResolver().query(mImageUri, projection, selection, selectionArgs, MediaStore.Images.Media.DATE_MODIFIED + " desc");
                // A null cursor gives an empty list, which is still delivered so that the progress
                // is hidden.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA); // 获取文件路径
                        String filePath = cursor.getString(dataIndex);
                        AddWallpaperLocalBean item = new AddWallpaperLocalBean();
                        item.url = filePath;
                        result.add(item);
                    }
                    cursor.close();

                }
                // The cursor work runs off the UI thread, so the view updates must be posted back
                // to it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideWaitProgress();
                        mView.showLocalWallpapers(result);
                    }
                });
            }
        };
        // From Android 6.0 on, storage access must be granted at runtime. On older versions it is
        // granted at install, so the scan starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new TedPermission(activity)
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            new Thread(loadImages).start();
                        }

                        @Override
                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                            // On denial the progress is hidden and a toast is shown, and no scan runs.
                            mView.hideWaitProgress();
                            Toast.makeText(activity, "没有SD卡权限，无法操作!", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        } else {
            new Thread(loadImages).start();
        }
    }



    public void loadHotKeys() {
        // Always requests page 1 with size 10 and collection_type MANUAL, all sent as strings.
        HashMap map = Maps.newHashMap();
        map.put("collection_type", "MANUAL");
        map.put("size", String.valueOf(10));
        map.put("page", String.valueOf(1));
        // Progress appears on subscribe, and both outcomes hide it; errors are only printed, and
        // no message reaches the view.
        mRxManage.add(mModel.getHotKeyList(map)
                .doOnSubscribe(disposable -> {
                    // Each callback skips the view when mView is null.
                    if (mView != null) {
                        mView.showWaitProgress();
                    }
                })
                .subscribe(value -> {
                    if (mView != null) {
                        mView.hideWaitProgress();
                        mView.showHotKeys(value);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.hideWaitProgress();
                    }
                    throwable.printStackTrace();
                }));
    }


    /**
     * Both helpers forward to the view only when mView is non-null; otherwise the call does
     * nothing.
     */
    public void showDetail(DetailBean entity) {
        if (mView != null) {
            mView.showDetail(entity);
        }
    }

    public void showMessage(String message) {
        if (mView != null) {
            mView.showMessage(message);
        }
    }
}
