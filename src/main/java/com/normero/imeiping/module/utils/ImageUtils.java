/*
 * Bitmap and file helpers built on Glide and RxJava: drawing a bitmap scaled into another,
 * downloading a url to a File with Glide's downloadOnly, loading a Bitmap with results posted to
 * the main thread, saving a bitmap as PNG, and wrapping paths as single-item Observables. The
 * Observable methods are cold, so downloadFileObservable starts a new download for each
 * subscriber.
 */
package com.normero.imeiping.module.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtils {

    /**
     * @param canvas  The area to draw the bitmap into.
     * @param bitmap  The bitmap to be drawn
     * @return The final bitmap
     */
    public static Bitmap drawBitmapScaled(final Bitmap canvas, Bitmap bitmap) {

        // Draws bitmap onto the canvas bitmap itself, which is changed and returned, and must be
        // mutable for the Canvas constructor. One uniform scale, anchored top-left, is taken from
        // whichever side differs less in length, so the other side may be clipped or leave a gap.
        // Example: a 1080 x 1920 canvas and a 1000 x 1000 bitmap differ by 80 in width and 920 in
        // height, so the scale is 1.08 and the drawing covers 1080 x 1080.
        float previewScale = 1;

        final float canvasWidth = canvas.getWidth();
        final float canvasHeight = canvas.getHeight();
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();

        if (Math.abs(canvasWidth - bitmapWidth) < Math.abs(canvasHeight - bitmapHeight)) {
            // width scale
            previewScale = canvasWidth  / bitmapWidth;
        } else {
            // height scale
            previewScale = canvasHeight / bitmapHeight;
        }

        // A scale of zero or less falls back to drawing at the original size.
        if (previewScale <= 0f) {
            previewScale = 1f;
        }

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(previewScale, previewScale);
        Canvas tmpCanvas = new Canvas(canvas);
        tmpCanvas.drawBitmap(bitmap, scaleMatrix, paint);
        return canvas;
    }


    public interface DownloadCallback{
        void onFailure();
        void onSuccess(File file);
    }

    /**
     * Each subscription runs downloadFile once and ends either with one existing file followed by
     * completion, or with an error. The onComplete after onError is ignored by RxJava, since the
     * emitter has already terminated.
     */
    public static Observable<File> downloadFileObservable(Context context, String url) {
        return Observable.create(emitter -> {
            downloadFile(context, url, new DownloadCallback() {
                @Override
                public void onFailure() {
                    emitter.onError(new Exception("下载失败!!"));
                    emitter.onComplete();
                }

                @Override
                public void onSuccess(File file) {
                    if(file != null && file.exists()) {
                        emitter.onNext(file);
                    }else {
                        emitter.onError(new Exception("下载失败!!"));
                    }
                    emitter.onComplete();
                }
            });
        });
    }


    /**
     * 下载文件
     */
    public static void downloadFile(Context context, String url, DownloadCallback callback){

        // Both listener methods return false, so Glide still finishes the request normally. The
        // callback runs on the thread Glide reports on and is not posted to the main thread as in
        // loadBitmap, and the future from submit is not kept.
        Glide.with(context)
                .downloadOnly()
                .load(Uri.parse(url))
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        if(callback != null) {
                            callback.onSuccess(resource);
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        if(callback != null) {
                            callback.onFailure();
                        }
                        if(e != null){
                            e.printStackTrace();
                        }
                        return false;
                    }
                })
                .submit();
    }




    /**
     * 加载图片 bitmap
     */
    public static void loadBitmap(Context context, String url, BitmapLoadCallback callback){
        // Delegates with null options, so Glide's defaults apply.
        loadBitmap(context, url, null, callback);
    }

    /**
     * options may be null to use defaults. A successful load returns true, so the bitmap goes only
     * to the callback and not to the target. submit() reports on Glide's own thread, so the
     * callback is handed to the main thread, where its callers touch views.
     */
    public static void loadBitmap(Context context, String url, RequestOptions options, BitmapLoadCallback callback){
        // Created on the calling thread but bound to the main looper, so posting works whatever
        // thread the caller is on.
        Handler main = new Handler(Looper.getMainLooper());
        RequestBuilder<Bitmap> rb = Glide.with(context).asBitmap();
        (options != null ? rb.apply(options) : rb).load(Uri.parse(url))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if(callback != null) {
                            main.post(() -> callback.onSuccess(resource));
                        }
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if(callback != null) {
                            main.post(callback::onFailure);
                        }
                        if(e != null){
                            e.printStackTrace();
                        }
                        return false;
                    }
                })
                .submit();
    }

    public interface BitmapLoadCallback{
        void onFailure();
        void onSuccess(Bitmap bitmap);
    }



    /**
     * 保存图片
     * @param filePath : 路径
     * @param bm : 图片
     */
    public static boolean saveBitmap(String filePath, Bitmap bm) {
        // Any existing file is deleted first, and the bitmap is written as PNG, which ignores the
        // quality of 100. Returns false on any exception, such as a missing parent folder;
        // try-with-resources closes the stream on both paths.
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Wraps url as a local path in one File without checking that it exists, then completes.
     */
    public static Observable<File> getLocalFileObservable(Context context, String url) {
        return Observable.create(emitter -> {
            emitter.onNext(new File(url));
            emitter.onComplete();
        });
    }
}
