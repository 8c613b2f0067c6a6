/*
 * Binds one comment or reply notification: who triggered it, the comment text, a thumbnail of the
 * commented content, a relative time and whether it was a reply. Taps on the avatar or name open
 * that user's profile page, and a tap on the row opens the commented content chosen by the
 * comment's primaryType. Missing bean parts fall back to empty text or placeholder images.
 */
package com.normero.imeiping.module.mine.setting.fragment;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.MessageItemBinding;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.group.details.GroupDetailActivity;
import com.normero.imeiping.module.icon.detail.IconDetailActivity;
import com.normero.imeiping.module.mine.setting.bean.SysMsgListBean;
import com.normero.imeiping.module.mine.tab.MineActivity;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.module.utils.DensityUtil;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.widget.CropTransformation;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.base.Strings;

import java.util.Date;

public class CommonListVH extends BaseViewHolder<SysMsgListBean>
{

    public CommonListVH(final Context mContext)
    {
        super(mContext);
    }

    @Override
    public int getViewType(final SysMsgListBean bean)
    {
        return R.layout.setting_commonlist_item;
    }

    @Override
    public void onBindViewHolder(final ViewDataBinding binding, final int position, final SysMsgListBean bean)
    {
        if(binding == null)
            return;
        final MessageItemBinding messageItemBinding = (MessageItemBinding)binding;
        messageItemBinding.name.setText(Strings.nullToEmpty(bean == null||bean.triggerUser == null ? "": Strings.nullToEmpty(bean.triggerUser.user_name)));
        GlideImageLoader.getInstance().displayCircleNetImage(mContext,(bean == null ||bean.triggerUser == null ? "":bean.triggerUser.user_img), R.drawable.personal_profile_pic_default, R.drawable.personal_profile_pic_default, messageItemBinding.avatar);
        messageItemBinding.content.setText(bean == null ||bean.comment == null ? "": Strings.nullToEmpty(bean.comment.content));
        // A missing bean, comment or primaryType counts as type 0, which takes the default image
        // path; otherwise primaryType must be a decimal integer string, since Integer.valueOf
        // parses it.
        String pt =  bean == null || bean.comment == null || TextUtils.isEmpty(bean.comment.primaryType) ? "0" :  bean.comment.primaryType;
        switch(Integer.valueOf(pt).intValue())
        {
            // Types 3 and 4 load the image cropped from the top to 64 by 64 dp with a logo
            // placeholder; bean and comment are non-null here because pt was not defaulted to 0.
            case 3:
            case 4:
                Glide.with(mContext)
                        .load(bean.comment.imageUrl)
                        .apply(RequestOptions.bitmapTransform(new CropTransformation(DensityUtil.dp2px(64.0F), DensityUtil.dp2px(64.0F),CropTransformation.CropType.TOP))
                        .placeholder(R.drawable.placehold_logo)
                        .error(R.drawable.placehold_logo))
                        .into(messageItemBinding.contentImage);
                break;
            default:
                // Other types load the image uncropped through the shared loader, with the same
                // logo as placeholder and error image.
                GlideImageLoader.getInstance().displayNetImage(mContext,(bean == null || bean.comment == null ? "":bean.comment.imageUrl), R.drawable.placehold_logo, R.drawable.placehold_logo, messageItemBinding.contentImage);
                break;
        }

        if(bean != null && bean.message != null)
        {
            // create is expected as yyyy-MM-dd HH:mm:ss; if it parses, the relative time from
            // formatTimeAgo is shown, and if parsing fails or formatTimeAgo returns null the raw
            // string is shown, with null turned into empty text.
            Date date = AppUtils.parseDate("yyyy-MM-dd HH:mm:ss", bean.message.create);
            String timeFormat = Strings.nullToEmpty(date != null ? (AppUtils.formatTimeAgo(mContext, date.getTime())==null ? Strings.nullToEmpty(bean.message.create) : AppUtils.formatTimeAgo(mContext, date.getTime())):bean.message.create);
            messageItemBinding.time.setText(timeFormat);
            // Only a title exactly equal to the reply keyword shows the replied-to-you label; any
            // other or missing title shows the commented-on-you label.
            if(!TextUtils.isEmpty(bean.message.title) && "回复".equals(bean.message.title))
                messageItemBinding.messageInfo.setText("回复了你");
            else
                messageItemBinding.messageInfo.setText("评论了你");
        }

        // Avatar and name both open the trigger user's profile, and only when that user's id is
        // present.
        messageItemBinding.avatar.setOnClickListener(v->{if(bean != null && bean.triggerUser !=null && bean.triggerUser.id!=null)MineActivity.start(v.getContext(), String.valueOf(bean.triggerUser.id));});
        messageItemBinding.name.setOnClickListener(v->{if(bean != null && bean.triggerUser !=null && bean.triggerUser.id!=null)MineActivity.start(v.getContext(), String.valueOf(bean.triggerUser.id));});
        messageItemBinding.getRoot().setOnClickListener((v)->{



            // Navigation needs both an imageId and a primaryType; rows lacking either ignore the
            // tap.
            if(bean != null && bean.comment != null && bean.comment.imageId != null && bean.comment.primaryType != null)
            {
                int pt2 =  TextUtils.isEmpty(bean.comment.primaryType) ? 0 :  Integer.valueOf(bean.comment.primaryType);
                switch(pt2)
                {
                    // Type 1 opens the icon detail with only the id filled in, parsed from
                    // imageId, where an empty string becomes 0.
                    case 1:
                        //去详情
                        DetailBean detailBean= new DetailBean();
                        detailBean.id = TextUtils.isEmpty(bean.comment.imageId) ? 0 : Long.valueOf(bean.comment.imageId);
                        IconDetailActivity.launchIconDetail(v.getContext(), detailBean);
                        break;
                    // Types 3 and 4 open the group detail by imageId; any other type, including 2,
                    // does nothing in this list.
                    case 3:
                    case 4:
                        GroupDetailActivity.start(v.getContext(), String.valueOf(bean.comment.imageId));
                        break;
                }
            }

        });
    }
}
