/*
 * Carries a group title row's text, its highlight text and its arrow drawable. It also keeps a
 * soft reference to the ArrowItemBinding that ApesSettingVH last bound it to, so that view can be
 * reached later without the config keeping it alive.
 */
package com.normero.lib.item;

import android.support.annotation.DrawableRes;

import com.normero.lib.databinding.ArrowItemBinding;

import java.lang.ref.SoftReference;

public class ApesGroupTitleConfig extends ApesUIConfig
{
    private CharSequence titleName;
    private CharSequence highlight;
    @DrawableRes
    private int arrowResID;

    //内部属性
    private SoftReference<ArrowItemBinding> viewBinding;

    public ApesGroupTitleConfig(CharSequence titleName)
    {
        setTitleName(titleName);
    }

    public CharSequence getTitleName()
    {
        return titleName;
    }

    public void setTitleName(CharSequence titleName)
    {
        this.titleName = titleName;
    }

    public CharSequence getHighlight()
    {
        return highlight;
    }

    public void setHighlight(CharSequence highlight)
    {
        this.highlight = highlight;
    }

    public int getArrowResID()
    {
        return arrowResID;
    }

    public void setArrowResID(int arrowResID)
    {
        this.arrowResID = arrowResID;
    }

    void setViewBinding(ArrowItemBinding viewBinding)
    {
        // Package-private, and set only by ApesSettingVH after it binds the row. The SoftReference
        // lets the garbage collector reclaim the binding when memory is short.
        this.viewBinding = new SoftReference<>(viewBinding);
    }

    public ArrowItemBinding getViewBinding()
    {
        // Returns null both when the config was never bound and when the referenced binding has
        // been collected.
        if(viewBinding == null){
            return null;
        }else{
            return viewBinding.get();
        }
    }
}
