/*
 * Binds one like notification: who liked, a thumbnail of the liked content and a relative time,
 * with a row tap opening the liked content. The content kind comes from comment.primaryType, which
 * picks both the thumbnail treatment and the destination: 1 an icon detail, 2 the wallpaper
 * editor, 3 or 4 a group detail.
 */
package com.normero.imeiping.module.mine.setting.fragment;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.ImageUserItemBinding;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.group.details.GroupDetailActivity;
import com.normero.imeiping.module.icon.detail.IconDetailActivity;
import com.normero.imeiping.module.mine.setting.bean.SysMsgListBean;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.module.utils.DensityUtil;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.wallpaper.editor.WallpaperEditorActivity;
import com.normero.imeiping.module.widget.CropTransformation;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.base.Strings;

import java.util.Date;

public class LikeListVH extends BaseViewHolder<SysMsgListBean>
{
    public LikeListVH(final Context mContext)
    {
        super(mContext);
    }

    @Override
    public int getViewType(final SysMsgListBean bean)
    {
        return R.layout.setting_likelist_item;
    }

    @Override
    public void onBindViewHolder(final ViewDataBinding binding, final int position, final SysMsgListBean bean)
    {
        if(binding == null)
            return;
        final ImageUserItemBinding messageItemBinding = (ImageUserItemBinding)binding;
        messageItemBinding.nameText.setText(Strings.nullToEmpty(bean == null|| bean.triggerUser == null ? "": Strings.nullToEmpty(bean.triggerUser.user_name)));
        GlideImageLoader.getInstance().displayCircleNetImage(mContext,(bean == null|| bean.triggerUser == null ? "":bean.triggerUser.user_img), R.drawable.personal_profile_pic_default, R.drawable.personal_profile_pic_default, messageItemBinding.avatarImage);

        // A missing bean, comment or type counts as 0, the default branch; otherwise primaryType
        // must be a decimal integer string, since Integer.valueOf parses it.
        String pt = (bean == null || bean.comment == null || TextUtils.isEmpty(bean.comment.primaryType)) ? "0" : bean.comment.primaryType;
        switch(Integer.valueOf(pt).intValue())
        {
            // Types 3 and 4 crop from the top to 64 by 64 dp; reaching this case means bean and
            // comment are non-null.
            case 3:
            case 4:
                Glide.with(mContext)
                        .load(bean.comment.imageUrl)
                        .apply(RequestOptions.bitmapTransform(new CropTransformation(DensityUtil.dp2px(64.0F), DensityUtil.dp2px(64.0F), CropTransformation.CropType.TOP))
                                .placeholder(R.drawable.placehold_logo).error(R.drawable.placehold_logo))
                        .into(messageItemBinding.contentImage);
                break;
            default:
                // Other types load uncropped, using the profile-sized placeholder instead of the
                // logo used by the comment list.
                GlideImageLoader.getInstance().displayNetImage(mContext,(bean == null|| bean.comment == null ? "":bean.comment.imageUrl), R.drawable.placehold_profile_pic_148, R.drawable.placehold_profile_pic_148, messageItemBinding.contentImage);
                break;
        }


        // If create parses as yyyy-MM-dd HH:mm:ss, the relative time is shown; otherwise, or when
        // formatTimeAgo returns null, the raw create string is shown, empty when null.
        if(bean != null && bean.message != null)
        {
            Date date = AppUtils.parseDate("yyyy-MM-dd HH:mm:ss", bean.message.create);
            String timeFormat = Strings.nullToEmpty(date != null ? (AppUtils.formatTimeAgo(mContext, date.getTime())==null ? Strings.nullToEmpty(bean.message.create) : AppUtils.formatTimeAgo(mContext, date.getTime())):bean.message.create);
            messageItemBinding.timeText.setText(timeFormat);
        }
        messageItemBinding.getRoot().setOnClickListener((v)->{
            // A tap navigates only when imageId and primaryType are both present; types outside 1
            // to 4 fall through and do nothing.
            if(bean != null && bean.comment != null && bean.comment.imageId != null && bean.comment.primaryType != null)
            {
                int pt2 =  TextUtils.isEmpty(bean.comment.primaryType) ? 0 :  Integer.valueOf(bean.comment.primaryType);
                switch(pt2)
                {
                    case 1:
                        //去详情
                        DetailBean detailBean= new DetailBean();
                        // imageId becomes the detail id, with an empty string mapped to 0, e.g.
                        // "42" gives 42.
                        detailBean.id = TextUtils.isEmpty(bean.comment.imageId) ? 0 : Long.valueOf(bean.comment.imageId);
                        IconDetailActivity.launchIconDetail(v.getContext(), detailBean);
                        break;
                    // Type 2 sends the same id-only DetailBean to the wallpaper editor instead of
                    // a detail page.
                    case 2://跳转到编辑页
                        DetailBean geoDetailBean= new DetailBean();
                        geoDetailBean.id = TextUtils.isEmpty(bean.comment.imageId) ? 0 : Long.valueOf(bean.comment.imageId);
                        WallpaperEditorActivity.launch(v.getContext(), geoDetailBean);
                        break;
                    case 3:
                    case 4:
                        // Groups are opened by the imageId string as it stands.
                        GroupDetailActivity.start(v.getContext(), String.valueOf(bean.comment.imageId));
                        break;
                }
            }

        });
    }

}
