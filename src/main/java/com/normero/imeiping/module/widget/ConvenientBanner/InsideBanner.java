/*
 * Concrete banner whose pages are InsideImageHolder views that fit each whole image inside the
 * page; the constructors leave everything to the base, whose init calls getCBViewHolderCreator.
 */
package com.normero.imeiping.module.widget.ConvenientBanner;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public class InsideBanner extends BaseConvenientBanner {
    public InsideBanner(Context context) {
        super(context);
    }

    public InsideBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InsideBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public InsideBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs);
    }

    @Override
    protected CBViewHolderCreator getCBViewHolderCreator() {
        return new CBViewHolderCreator()
        {
            // Created lazily on the first request and then kept for the life of this creator.
            InsideImageHolder holder;
            public InsideImageHolder getHolder()
            {
                if(holder==null)holder=new InsideImageHolder();
                return holder;
            }

            @Override
            public Object createHolder() {
                return getHolder();
            }
        };
    }
}
