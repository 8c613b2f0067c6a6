/*
 * Binds an AddIconCollectBean row by loading its image with a placeholder and showing the
 * selection mark when the presenter's selected set holds an icon with the same id. On tap it reads
 * the mark's current visibility to choose between selecting and deselecting, tells the presenter,
 * and then redraws the whole list so each row re-reads the shared set.
 */
package com.normero.imeiping.module.diy.editor.icon.addicon.add.vh;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.normero.imeiping.R;
import com.normero.imeiping.databinding.IconSelectItemBinding;
import com.normero.imeiping.module.bean.DetailBean;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.bean.AddIconCollectBean;
import com.normero.imeiping.module.diy.editor.icon.addicon.add.main.AddIconItemPresenter;
import com.normero.imeiping.module.utils.GlideImageLoader;
import com.normero.mvp.lib.base.listview.BaseViewHolder;

import java.util.HashSet;

public class AddIconCollectVH extends BaseViewHolder<AddIconCollectBean>{
    public AddIconCollectVH(Context context) {
        super(context);
    }

    @Override
    public int getViewType(AddIconCollectBean addIconCollectBean) {
        return R.layout.add_icon_item;
    }

    @Override
    public void onBindViewHolder(final ViewDataBinding binding, int position, final AddIconCollectBean bean) {
        if(binding == null){
            return;
        }
        final IconSelectItemBinding mBinding = (IconSelectItemBinding)binding;
        GlideImageLoader.getInstance().displayNetImage(mContext,
                bean == null ? "" : bean.url, R.drawable.placehold_logo,R.drawable.placehold_logo,mBinding.image);

        // Show the selection mark when this icon is among the selected ones
        final HashSet<DetailBean> selectedIcons  = ((AddIconItemPresenter)getPresenter()).selectedIcons;
        // Ids are compared as strings, so the types of the two id fields need not match. Each
        // non-matching entry sets the mark to GONE, and the first match sets it to VISIBLE and
        // stops the loop. For example, with ids 5 and 7 selected and row id 7, the mark ends up
        // visible.
        if (selectedIcons!=null&&!selectedIcons.isEmpty()){
            for (DetailBean content : selectedIcons) {
                if ( String.valueOf(content.id).equals(String.valueOf(bean.id))){
                    mBinding.selectIcon.setVisibility(View.VISIBLE);
                    break;
                }else {
                    mBinding.selectIcon.setVisibility(View.GONE);
                }
            }
        }else {
            mBinding.selectIcon.setVisibility(View.GONE);
        }
        mBinding.getRoot().setOnClickListener(v -> {
            if (mBinding.selectIcon.getVisibility()==View.GONE){
                ((AddIconItemPresenter)getPresenter()).selectIcon(bean);
            }else {
                ((AddIconItemPresenter)getPresenter()).deselectIcon(bean);
            }
            // A full refresh is needed because the mark is derived from the presenter's set only
            // during binding, and other rows may have changed too.
            getCoreAdapter().notifyDataSetChanged();
        });
    }
}
