/*
 * Binds one fan row: avatar, name, signature and a follow button whose selected state mirrors
 * focusByCurrentUser. Tapping the button flips that flag at once, sends the matching follow or
 * unfollow request through the list's MinePresenter, posts a MineFocusEvent and rebinds the whole
 * list so the button text updates. Tapping the row opens MineActivity for that user. The presenter
 * is taken from getPresenter, which FansListFragment supplies through setPresenter on the
 * recycler.
 */
package com.normero.imeiping.module.mine.tab.fans;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.FocusUserItemBinding;
import com.normero.imeiping.module.mine.setting.bean.FansListBean;
import com.normero.imeiping.module.mine.tab.MineActivity;
import com.normero.imeiping.module.mine.tab.MineFocusEvent;
import com.normero.imeiping.module.mine.tab.MinePresenter;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import java.util.HashMap;

public class FansListVH extends BaseViewHolder<FansListBean> {

    public FansListVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(FansListBean fansListBean) {
        // Every item uses the same layout, whatever the bean holds.
        return R.layout.setting_fanslist_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position, FansListBean bean) {
        if(binding==null)
            return;

        FocusUserItemBinding itemBinding = (FocusUserItemBinding) binding;

        // A null bean or null user_name shows an empty name.
        itemBinding.nameText.setText(Strings.nullToEmpty((bean == null ? "" : Strings.nullToEmpty(bean.user_name))));
        GlideImageLoader.getInstance().displayCircleNetImage(mContext, (bean == null ? ("") : bean.user_img),R.drawable.personal_profile_pic_default,R.drawable.personal_profile_pic_default,itemBinding.avatarImage);
        itemBinding.signText.setText((bean == null ? ("") : bean.user_sign));
        // focusByCurrentUser is a Boolean: null counts as not followed and is never unboxed.
        itemBinding.focusButton.setSelected(bean!=null&&bean.focusByCurrentUser!=null&&bean.focusByCurrentUser);
        // The text follows the selected state set just above: selected shows 已关注, otherwise 关注.
        itemBinding.focusButton.setText(itemBinding.focusButton.isSelected()?"已关注":"关注");
        itemBinding.focusButton.setOnClickListener(v -> {
            BasePresenter presenter = getPresenter();
            // The click does nothing without a bean, a non-empty user_id and a MinePresenter.
            if (bean != null && !TextUtils.isEmpty(bean.user_id) && presenter != null && presenter instanceof MinePresenter) {

                HashMap hashMap = Maps.newHashMap();
                hashMap.put("focus_id", bean.user_id);
                // Example: a followed fan has a selected button, so a click sets the flag to
                // false, sends cancelFocus and posts MineFocusEvent(1). After the rebind the
                // button reads 关注. The flag keeps its new value whatever the request returns,
                // since no callback is passed.
                if (v.isSelected()) {
                    bean.focusByCurrentUser=false;
                    ((MinePresenter) presenter).cancelFocus(hashMap,null);
                    EventBus.getInstance().postEvent(new MineFocusEvent(1));
                } else {
                    bean.focusByCurrentUser=true;
                    ((MinePresenter) presenter).focusUser(hashMap,null);
                    EventBus.getInstance().postEvent(new MineFocusEvent(0));
                }
                // Rebinding all rows applies the changed flag to this button's selected state and
                // text.
                getCoreAdapter().notifyDataSetChanged();
            }
        });
        itemBinding.getRoot().setOnClickListener(v -> {
            if (bean != null) {
                // This click checks only bean, not user_id; if user_id is null, String.valueOf
                // passes the text "null".
                MineActivity.start(v.getContext(), String.valueOf(bean.user_id));
            }
        });
    }
}
