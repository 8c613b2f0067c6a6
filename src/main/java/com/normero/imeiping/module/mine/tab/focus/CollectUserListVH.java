/*
 * Binds one followed-user row: a display name, an optional signature line, a round avatar and a
 * follow toggle button. Tapping the button flips the bean's focusByCurrentUser flag in memory,
 * asks the presenter to follow or unfollow by "focus_id", posts a MineFocusEvent (0 after
 * following, 1 after unfollowing) and rebinds the whole list so the button redraws from the
 * changed bean. Tapping elsewhere on the row opens MineActivity for that user.
 */
package com.normero.imeiping.module.mine.tab.focus;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.UserInfoItemBinding2;
import com.normero.imeiping.module.mine.tab.MineActivity;
import com.normero.imeiping.module.mine.tab.MineFocusEvent;
import com.normero.imeiping.module.mine.tab.MinePresenter;
import com.normero.imeiping.module.mine.tab.entity.FocusBean;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.base.eventbus.EventBus;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import java.util.HashMap;

public class CollectUserListVH extends BaseViewHolder<FocusBean> {
    public CollectUserListVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(FocusBean entity) {
        return R.layout.mine_collect_userlist_item;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding viewDataBinding, int position, final FocusBean focusBean) {
        if (viewDataBinding == null) {
            return;
        }
        final UserInfoItemBinding2 binding = (UserInfoItemBinding2) viewDataBinding;
        // The name falls back to account when user_name is empty, e.g. user_name "" and account
        // "abc" shows "abc"; a null bean gives "".
        String nameText = focusBean == null ? "" : TextUtils.isEmpty(focusBean.user_name) ? focusBean.account : focusBean.user_name;
        binding.nameText.setText(Strings.nullToEmpty(nameText));

        // A row without a signature drops the line with GONE so it takes no height; VISIBLE is set
        // explicitly in the other branch so the line reappears if this view was hidden by an
        // earlier bind.
        if (focusBean == null || TextUtils.isEmpty(focusBean.user_sign)) {
            binding.describeText.setVisibility(View.GONE);
        } else {
            binding.describeText.setVisibility(View.VISIBLE);
            binding.describeText.setText(focusBean.user_sign);
        }

        // The same default drawable serves as both the loading placeholder and the error image.
        String url = focusBean == null ? "" : focusBean.user_img;
        GlideImageLoader.getInstance().displayCircleNetImage(
                mContext,
                url,
                R.drawable.personal_profile_pic_default,
                R.drawable.personal_profile_pic_default,
                binding.avatarImage);

        // Only a non-null true focusByCurrentUser counts as followed, so a null Boolean shows the
        // unselected state; the label is then chosen from that selected state.
        binding.focusButton.setSelected(focusBean != null && focusBean.focusByCurrentUser != null && focusBean.focusByCurrentUser);
        binding.focusButton.setText(binding.focusButton.isSelected() ? "已关注" : "关注");
        binding.focusButton.setOnClickListener((focusBtn) -> {
            BasePresenter presenter = getPresenter();
            // The tap does nothing unless there is a bean with a non-empty user_id and a presenter
            // that is a MinePresenter.
            if (focusBean != null && !TextUtils.isEmpty(focusBean.user_id) && presenter != null) {
                if (presenter instanceof MinePresenter) {
                    HashMap<String, String> param = Maps.newHashMap();
                    param.put("focus_id", focusBean.user_id);
                    //切换关注状态并刷新列表
                    if (focusBtn.isSelected()) {
                        focusBean.focusByCurrentUser = false;
                        ((MinePresenter) presenter).cancelFocus(param, null);
                        EventBus.getInstance().postEvent(new MineFocusEvent(1));
                    } else {
                        focusBean.focusByCurrentUser = true;
                        ((MinePresenter) presenter).focusUser(param, null);
                        EventBus.getInstance().postEvent(new MineFocusEvent(0));
                    }
                    // Rebinding re-reads focusByCurrentUser, which is what switches the button's
                    // selected state and label.
                    getCoreAdapter().notifyDataSetChanged();
                }
            }
        });

        //跳转到他人MineActivity
        binding.getRoot().setOnClickListener(view -> {
            // The row click does nothing for a null bean; otherwise user_id goes through
            // String.valueOf before being passed on.
            if (focusBean != null)
                MineActivity.start(view.getContext(), String.valueOf(focusBean.user_id));
        });

    }


}
