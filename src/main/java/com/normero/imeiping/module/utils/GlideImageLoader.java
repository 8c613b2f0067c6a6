package com.normero.imeiping.module.utils;

import android.content.Context;
import android.widget.ImageView;

import com.normero.lib.thirdutils.glide.GlideProxy;

/**
 * 图片加载封装类
 *
 */

public class GlideImageLoader {

    /**
     * Holder class: the instance is created on the first getInstance call, and class
     * initialization makes that thread-safe.
     */
    private static class Holder2{
        private static GlideImageLoader INSTANCE = new GlideImageLoader();
    }


    public static GlideImageLoader getInstance(){
        return GlideImageLoader.Holder2.INSTANCE;
    }

    private GlideImageLoader() {
    }

    /**
     * 加载网络图片
     * @param mContext 上下文
     * @param url  网络地址
     * @param defaultImageID  默认
     * @param failureImageID  失败
     */
    public void displayNetImage(Context mContext, String url, int defaultImageID, int failureImageID, ImageView imageView){
        GlideProxy.getInstance(imageView)
                .isZipViewMaxSize(true)
                .setDefaultDrawableId(defaultImageID)
                .setFailureDrawableId(failureImageID)
                .loadNetImage(url);
    }


    /**
     * 加载网络图片
     * @param mContext 上下文
     * @param url  网络地址
     * @param defaultImageID  默认
     * @param failureImageID  失败
     */
    public void displayCircleNetImage(Context mContext, String url, int defaultImageID, int failureImageID, ImageView imageView){
        GlideProxy.getInstance(imageView)
                .isZipViewMaxSize(true)
                .circleCrop()
                .setDefaultDrawableId(defaultImageID)
                .setFailureDrawableId(failureImageID)
                .loadNetImage(url);
    }


    /**
     * 加载本地图片
     * @param mContext 上下文
     * @param path  本地地址
     * @param defaultImageID  默认
     * @param failureImageID  失败
     */
    public void displayLocalImage(Context mContext, String path, int defaultImageID, int failureImageID, ImageView imageView){
        GlideProxy.getInstance(imageView)
                .isZipViewMaxSize(true)
                .setDefaultDrawableId(defaultImageID)
                .setFailureDrawableId(failureImageID)
                .loadLocalImage(path);
    }
}
