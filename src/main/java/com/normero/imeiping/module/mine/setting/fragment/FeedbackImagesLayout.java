/*
 * Holds the picked picture Uris and rebuilds the whole row from them on every change. refresh
 * removes all children, adds a 72dp Glide thumbnail per Uri, adds the add cell while under
 * maxCount, and writes "count/max" into the prompt view if one is set. The add cell only forwards
 * taps to the listener. The host then hands the picker's paths back through repleceImgstrs. Each
 * setter calls refresh, so its change shows at once.
 */
package com.normero.imeiping.module.mine.setting.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The row of pictures picked for a feedback: one thumbnail each, then an add cell while fewer than
 * the maximum are picked. The photo picker's result replaces the whole selection.
 */
public class FeedbackImagesLayout extends LinearLayout {

    public interface OnAddImageListener {
        void onAddImage();
    }

    private final List<Uri> images = new ArrayList<>();
    /**
     * setMaxCount does not trim the images already held; it only decides whether the add cell
     * shows and what the prompt reads.
     */
    private int maxCount = 9;
    /**
     * 0 or less gives a plain centre crop; above 0 also rounds the corners by that many dp.
     */
    private int roundSizeDP;
    /**
     * Optional. When set, it shows the count, e.g. "3/9".
     */
    private TextView mPromptTV;
    private OnAddImageListener onAddImageListener;

    public FeedbackImagesLayout(Context context) {
        this(context, null);
    }

    public FeedbackImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // An empty list still gets the add cell right after construction.
        refresh();
    }

    public List<Uri> getSelectedImages() {
        // Returns a copy, so callers cannot change the selection behind refresh's back.
        return new ArrayList<>(images);
    }

    public void setOnAddImageListener(OnAddImageListener listener) {
        this.onAddImageListener = listener;
    }

    /** Replaces the selection with these paths (file paths or uri strings), up to the maximum. */
    public void repleceImgstrs(List<String> paths) {
        images.clear();
        if (paths != null) {
            for (String path : paths) {
                // Empty entries are skipped and entries beyond the maximum are dropped. With max 9
                // and 12 paths, the first 9 non-empty ones are kept.
                if (TextUtils.isEmpty(path) || images.size() >= maxCount) {
                    continue;
                }
                images.add(path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path)));
            }
        }
        refresh();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        refresh();
    }

    public void setmPromptTV(TextView promptTV) {
        this.mPromptTV = promptTV;
        refresh();
    }

    public void setRoundSizeDP(int roundSizeDP) {
        this.roundSizeDP = roundSizeDP;
        refresh();
    }

    private int dp(float value) {
        // The cast truncates: 72dp at density 2.625 gives 189px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private LayoutParams cellParams() {
        // Each cell is a 72dp square with an 8dp gap to its right.
        LayoutParams lp = new LayoutParams(dp(72), dp(72));
        lp.rightMargin = dp(8);
        return lp;
    }

    private void refresh() {
        // The row is rebuilt from scratch, so views never drift from the images list.
        removeAllViews();
        RequestOptions options = roundSizeDP > 0
                ? RequestOptions.bitmapTransform(new com.bumptech.glide.load.MultiTransformation<>(new CenterCrop(), new RoundedCorners(dp(roundSizeDP))))
                : RequestOptions.centerCropTransform();
        for (Uri uri : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
            addView(imageView, cellParams());
            Glide.with(getContext()).load(uri).apply(options).into(imageView);
        }
        // At 9 of 9 the row holds only thumbnails and there is no way to add more.
        if (images.size() < maxCount) {
            TextView addView = new TextView(getContext());
            addView.setText("+ 图片");
            addView.setGravity(Gravity.CENTER);
            addView.setTextColor(Color.parseColor("#FF8D8D8D"));
            addView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            // The listener is read at tap time, so one set after this refresh still receives the
            // tap.
            addView.setOnClickListener(v -> {
                if (onAddImageListener != null) {
                    onAddImageListener.onAddImage();
                }
            });
            addView(addView, cellParams());
        }
        if (mPromptTV != null) {
            mPromptTV.setText(images.size() + "/" + maxCount);
        }
    }
}
