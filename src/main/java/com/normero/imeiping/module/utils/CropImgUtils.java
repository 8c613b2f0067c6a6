/*
 * Runs one uCrop session inside a short-lived activity and reports the result to a callback.
 * start2 puts the source Uri and CropConfig in the intent and parks the callback in a static
 * field, so only one session can be pending and a later start2 replaces the earlier callback.
 * onCreate asks for storage permission on Android 6.0 and later, cropImage starts uCrop with this
 * activity as the result target, and onActivityResult delivers the outcome. Each path that reports
 * also clears the callback and finishes the activity.
 */
package com.normero.imeiping.module.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.normero.lib.thirdutils.permission.PermissionListener;
import com.normero.lib.thirdutils.permission.TedPermission;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

public class CropImgUtils extends AppCompatActivity {


    private Uri imageUri = null;
    private static CropCallback callback;

    public static void start2(Context from, Uri uri, CropConfig cropConfig, CropCallback callback){
        Intent intent = new Intent();
        intent.setClass(from, CropImgUtils.class);
        // Extras are keyed by class simple names, and onCreate and cropImage read them back with
        // the same keys.
        intent.putExtra(Uri.class.getSimpleName(), uri);
        intent.putExtra(CropConfig.class.getSimpleName(), cropConfig);

        CropImgUtils.callback = callback;
        from.startActivity(intent);
    }


    /**
     * 开始裁剪
     */
    private void cropImage(CropConfig cropConfig) {


        // A null input Uri starts no crop. The output goes to the external cache, or the internal
        // cache when that is missing, under a random UUID name so sessions do not overwrite each
        // other's results.
        Uri inputUri = getIntent().getParcelableExtra(Uri.class.getSimpleName());
        // 剪切的输出图片地址
        if (inputUri != null){
            File outFile;
            File cacheDir = getExternalCacheDir();
            if (cacheDir == null || !cacheDir.exists()){
                cacheDir = getCacheDir();
            }
            outFile = new File(cacheDir , UUID.randomUUID().toString() + ".jpg");

            chmod("777" , outFile.getPath());

            UCrop.of(inputUri, Uri.fromFile(outFile))
                    .withAspectRatio(cropConfig.ratioX, cropConfig.ratioY) // 设置裁剪框宽高比例
                    .withMaxResultSize(cropConfig.maxWidth, cropConfig.maxHeight) // 设置最大裁剪框宽高
                    .start(this);
        }

    }


    /**
     * Runs chmod as a separate process without waiting for it or checking its exit status; only an
     * IOException from starting it is caught.
     */
    public void chmod(String permission, String path) {
        try {
            String command = "chmod " + permission + " " + path;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The callback is cleared after one report, so a second result cannot reach it. The
        // activity finishes whether or not a callback was set.
        if(callback != null) {
            // Any outcome other than a crop result or a crop error, cancel included, reports an
            // exception with an empty message.
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                callback.onSuccess(UCrop.getOutput(intent));
            } else if (resultCode == UCrop.RESULT_ERROR) {
                callback.onError(UCrop.getError(intent));
            } else {
                callback.onError(new Exception(""));
            }
            callback = null;
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CropConfig cropConfig = (CropConfig) getIntent().getSerializableExtra(CropConfig.class.getSimpleName());

        // A recreated host keeps waiting for the session it already started.
        if (savedInstanceState != null && callback != null) {
            return;
        }

        // Without a callback no one would receive the result, so the activity closes at once.
        if(callback != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 大于6.0申请
                new TedPermission(this)
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                cropImage(cropConfig);
                            }

                            @Override
                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                // Denial ends the session here: it reports onError, clears the
                                // static callback and closes the activity.
                                Toast.makeText(CropImgUtils.this, "没有SD卡权限，无法裁剪!", Toast.LENGTH_SHORT).show();
                                callback.onError(new Exception("没有SD卡权限，无法裁剪!"));
                                callback = null;
                                finish();
                            }
                        })
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .check();
            } else {// 小于6.0不用申请
                cropImage(cropConfig);
            }
        }else {
            finish();
        }
    }


    /**
     * Serializable so start2 can put it in the intent extras; onCreate reads it back by the same
     * key.
     */
    public static class CropConfig implements Serializable{
        public float ratioX;
        public float ratioY;
        public int maxWidth;
        public int maxHeight;
    }


    /**
     * Each stored callback gets at most one call: onSuccess with the output Uri, or onError.
     */
    public interface CropCallback{
        void onSuccess(Uri uri);
        void onError(Throwable throwable);
    }
}
