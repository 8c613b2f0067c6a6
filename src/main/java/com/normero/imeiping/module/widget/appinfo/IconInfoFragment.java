/*
 * Shows one icon's details in a fragment. initView disables the action buttons, reads the
 * DetailBean from the arguments and asks the presenter to fetch fresh details by id; the presenter
 * then calls showDetail with the result. showDetail fills the image, name, author and download
 * count, enables the buttons and wires their clicks: like toggles favour status after an optional
 * login, detail and quick use open other screens and pop this fragment, and the author name or
 * avatar open that user's page. showMsg shows presenter messages as short toasts.
 */
package com.normero.imeiping.module.widget.appinfo;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.AppItemBinding3;
import com.normero.imeiping.module.base.BaseLazyFragment;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.icon.detail.IconDetailActivity;
import com.normero.imeiping.module.login.LoginListener;
import com.normero.imeiping.module.mine.tab.MineActivity;
import com.normero.imeiping.module.utils.AppUtils;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.imeiping.module.widget.quickly_use.QuicklyUseActivity;
import com.normero.lib.account.TicketBean;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import java.util.HashMap;

@ActivityFragmentInject(
        contentViewId = R.layout.icon_info_fragment
)
public final class IconInfoFragment extends BaseLazyFragment<IconInfoPresenter,IconInfoModule> implements IconInfoContract.IconInfoView
{
    private AppItemBinding3 binding;

    /**
     * Stores the bean under icon_bean, the same key initView reads back.
     */
    public static IconInfoFragment newInstance(DetailBean detail)
    {
        IconInfoFragment fragment = new IconInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("icon_bean",detail);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void toggleFavor(DetailBean detail)
    {
        // Only beans with a positive id can be liked; all others are ignored without a message.
        if(detail != null && detail.id != null && detail.id > 0)
        {
            HashMap params = Maps.newHashMap();
            // The current selection picks the request: a selected button sends UNFAVOR, an
            // unselected one sends FAVOR.
            params.put("operationType",binding.likeButton.isSelected() ? "UNFAVOR" : "FAVOR");
            params.put("imageId",String.valueOf(detail.id));
            mPresenter.toggleLike(params, null);
            // The button flips at once instead of waiting for the reply, and toggleLike is given
            // no callback.
            binding.likeButton.setSelected(!binding.likeButton.isSelected());
        }
    }

    @Override
    public void showDetail(DetailBean detail)
    {
        if(detail != null)
        {
            // The same placeholder drawable is passed for both drawable arguments.
            GlideImageLoader.getInstance().displayNetImage(mContext,detail.url,R.drawable.placehold_profile_pic_148,R.drawable.placehold_profile_pic_148,binding.appIcon);

            binding.appName.setText(Strings.nullToEmpty(detail.name));

            // With no user, an empty string is passed as the avatar URL.
            GlideImageLoader.getInstance().displayCircleNetImage(mContext,detail.user == null ? "" : detail.user.user_img,R.drawable.personal_profile_pic_default,R.drawable.personal_profile_pic_default,binding.authorAvatar);

            binding.authorName.setText( detail.user == null ? "" : Strings.nullToEmpty(detail.user.user_name) );
            // A missing download count shows as 0.
            binding.downCount.setText( detail.downNum != null ? String.valueOf(detail.downNum) : "0" );

            // Buttons disabled in initView become clickable only once details have arrived.
            binding.detailButton.setClickable(true);
            binding.quicklyUseButton.setClickable(true);
            binding.likeButton.setClickable(true);
            // The initial like state comes from the fetched bean's favor field.
            binding.likeButton.setSelected(detail.favor);
            binding.likeButton.setOnClickListener(view -> {
                TicketBean tick = TicketBean.getInstance(mContext);
                // A missing or empty ticket counts as logged out: the user is sent to log in, and
                // the favour toggles only if that login succeeds.
                if (tick == null || TextUtils.isEmpty(tick.ticket)) {
                    AppUtils.logoutAndLogin(mContext, "请先登录", new LoginListener() {
                        @Override
                        public void onLoginStatus(boolean isLogin, String tips) {
                            //成功
                            if(isLogin)
                            {
                                toggleFavor(detail);
                            }
                        }
                    });
                } else {
                    toggleFavor(detail);
                }
            });

            binding.detailButton.setOnClickListener(view -> {
                IconDetailActivity.launchIconDetailMode(mContext,detail);
                // The fragment pops itself after launching the detail screen.
                pop();
            });

            // A non-free item shows its price after a yen sign, e.g. a price of 6 shows ￥6; a free
            // item shows the quick-use label instead.
            if(!AppUtils.isFree(detail))
                binding.quicklyUseButton.setText("￥" + detail.price);
            else
                binding.quicklyUseButton.setText(R.string.dialog_quickly_use_btn);

            binding.authorName.setOnClickListener(view -> {
                if(detail != null && detail.user != null && detail.user.user_id != null)
                {
                    MineActivity.start(view.getContext(),String.valueOf(detail.user.user_id));
                }
            });

            binding.authorAvatar.setOnClickListener(view -> {
                if(detail != null && detail.user != null && detail.user.user_id != null)
                {
                    MineActivity.start(view.getContext(),String.valueOf(detail.user.user_id));
                }
            });
        }

        // This listener is attached whether or not detail is null, and it passes the bean on as it
        // is.
        binding.quicklyUseButton.setOnClickListener(view -> {
            QuicklyUseActivity.start(mContext,detail);
            pop();
        });
    }

    @Override
    public void initPresenter()
    {
        mPresenter.setVM(mContext,this,mModel);
    }

    @Override
    protected void initView(ViewDataBinding binding)
    {
        this.binding = (AppItemBinding3)binding;
        this.binding.closeButton.setOnClickListener(v -> {
            pop();
        });

        // Clicks stay disabled until showDetail has real data to act on.
        this.binding.detailButton.setClickable(false);
        this.binding.quicklyUseButton.setClickable(false);
        this.binding.likeButton.setClickable(false);

        DetailBean detail = (DetailBean) getArguments().getSerializable("icon_bean");

        // Without a bean there is nothing to load, so the fragment closes itself.
        if(detail == null)
        {
            pop();
            return;
        }

        // The argument bean only supplies the id; the data shown comes from the fetched copy.
        mPresenter.loadDetail(detail);
    }

    @Override
    public void showMsg(String msg)
    {
        Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
    }
}
