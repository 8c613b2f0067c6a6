/*
 * Turns the library's ConvenientBanner into a carousel of image URL strings whose page views come
 * from a holder creator that each subclass supplies. Every constructor runs init, which fetches
 * that creator, sets the two indicator drawables, centres the indicator and binds the banner to an
 * internal list that starts empty. setImages later refills that same list, stores the click
 * listener and re-pages the banner, so clicks are forwarded only once a listener has been set.
 */
package com.normero.imeiping.module.widget.ConvenientBanner;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.normero.imeiping.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseConvenientBanner extends ConvenientBanner<String>
{
    /**
     * Fetched once in init and reused by every later setPages call.
     */
    private CBViewHolderCreator holderCreator;
    /**
     * Owned by the banner: setImages copies into it, so later edits to the caller's list do not
     * reach the pages.
     */
    private List<String> images;
    private OnItemClickListener itemClickListener;

    public BaseConvenientBanner(Context context) {
        super(context, null);
        init();
    }

    public BaseConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs);
        init();
    }

    private void init() {
        images=new ArrayList<>();
        holderCreator=getCBViewHolderCreator();
        setPageIndicator(new int[]{
                R.drawable.banner_point,R.drawable.banner_point_on});

        setPageIndicatorAlign(PageIndicatorAlign.CENTER_HORIZONTAL);

        // The library listener is installed once and reads the field at click time, so a listener
        // passed later to setImages takes effect without registering again; while the field is
        // null, clicks are ignored.
        setOnItemClickListener((position) ->{if(itemClickListener!=null)itemClickListener.onItemClick(position);});
        // Pages are set with the empty list so the banner is usable before any images arrive.
        setPages(holderCreator,images);
    }

    public void setImages(List<String> images, OnItemClickListener itemClickListener)
    {
        // A null list fails at once; an empty list is accepted and leaves the banner with no
        // pages.
        if(images==null)throw new NullPointerException(" images = null");
        this.images.clear();
        this.images.addAll(images);
        this.itemClickListener=itemClickListener;
        setPages(holderCreator,this.images);
        this.notifyDataSetChanged();
        // Each reload restarts at the first page, e.g. a banner showing page 3 goes back to page 0
        // after new URLs are set.
        setcurrentitem(0);
    }

    public void setImages(String[] images, OnItemClickListener itemClickListener)
    {
        if(images==null)throw new NullPointerException(" images = null");
        this.images.clear();
        this.images.addAll(Arrays.asList(images));
        this.itemClickListener=itemClickListener;
        setPages(holderCreator,this.images);
        this.notifyDataSetChanged();
        setcurrentitem(0);
    }

    protected abstract CBViewHolderCreator getCBViewHolderCreator();
}
