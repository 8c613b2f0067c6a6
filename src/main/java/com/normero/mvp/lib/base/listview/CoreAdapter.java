/*
 * Adapter for a RecyclerView whose rows are an optional head row at position 0, then the item
 * list, then an optional foot row at the last position. Each kind of row is delegated to a
 * BaseViewHolder that is built by reflection through a constructor taking a Context. That holder's
 * getViewType returns a layout id, which onCreateViewHolder inflates with DataBinding, and
 * onBindViewHolder routes each position back to the head, item or foot holder. setBeans handles
 * paging: the page size decides whether more data is expected, and page 1 replaces the list while
 * later pages append.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.normero.mvp.lib.base.BasePresenter;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CoreAdapter<HEAD extends IListBean, ITEM extends IListBean, FOOT extends IListBean> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Set by setBeans whenever a page arrives.
     */
    boolean isHasMore = false;
    /**
     * 0 or 1, added straight into getItemCount together with isHasHader.
     */
    int isHasFooter = 0;
    int isHasHader = 0;
    /**
     * Page size used by setBeans to judge whether another page exists.
     */
    int maxPageCount = 10;
    private FOOT mFootData;
    private HEAD mHeadData;
    private List<ITEM> mItemList = new ArrayList<>();
    BasePresenter mBasePresenter;
    private BaseViewHolder mHeadViewHolder;
    private BaseViewHolder mFooterViewHolder;
    BaseViewHolder mItemViewHolder;
    /**
     * The foot object created in setFooterViewType, restored by resetFootData.
     */
    FOOT mLastFootData;
    HEAD mLastHeadData;
    Serializable mParamObject;

    CoreAdapter(Context context){
        mContext=context;
        mLayoutInflater=LayoutInflater.from(mContext);
        // 默认使用通用的foot样式
        setFooterViewType(CommFooterVH.class);
    }
    @Override
    public int getItemCount() {
        if (mItemList == null){
            return 0;
        }
        // For example, 10 items with both a head and a foot give 12 rows.
        return mItemList.size() + isHasFooter + isHasHader;
    }
    public List<ITEM> getBeans(){
        return mItemList;
    }
    public List<ITEM> getALLItem(){
        return Collections.unmodifiableList(mItemList);
    }
    void setBeans(List<ITEM> data, int pageNo){
        if(data==null)data=new ArrayList<>();
        //返回条数达到分页数时，认为还有下一页
        isHasMore = data.size() >= maxPageCount;
        //没有更多数据时，清空FOOT数据
        if(!isHasMore){
            mFootData = null;
        }
        //第一次加入数组的时候，移除全部元素
        if(pageNo<=1)mItemList.clear();
        //添加数据集合
        mItemList.addAll(data);

        //更新数据
        notifyDataSetChanged();
    }

    void updateHeadData(HEAD footerData){
        //如果存在head
        if(mHeadViewHolder!=null){
            //加入新的 head数据
            this.mHeadData = footerData;
            //更新
            notifyItemChanged(0);
        }
    }
    void resetFootData(){
        //恢复为最初的FOOT数据
        this.mFootData = mLastFootData;
    }
    void updateFootData(FOOT footerData){
        //如果存在footer
        if(mFooterViewHolder!=null){
            //加入新的 foot数据
            this.mFootData = footerData;
            //更新最后的数据Item
            notifyItemChanged(getItemCount()-1);
        }
    }
    void setParam(Serializable mParamObject){
        //初始化映射配置的参数
        this.mParamObject = mParamObject;
    }
    void setBasePresenter(BasePresenter mBasePresenter){
        this.mBasePresenter = mBasePresenter;
    }
    void setFooterViewType(Class<? extends BaseViewHolder> FooterViewHolder){
        //更新foot样式
        mFooterViewHolder = createBaseViewHolder(FooterViewHolder);
        //如果没有，或者mFooterViewHolder创建失败，那么isHasFooter为不存在状态
        if (FooterViewHolder == null||mFooterViewHolder==null) {
            isHasFooter = 0;
            mFooterViewHolder = null;
            mFootData=null;
        }else{
            try {
                //通过泛型参数初始化FOOT数据对象
                Class<FOOT> FOOTClass = (Class<FOOT>) ((ParameterizedType) FooterViewHolder.getGenericSuperclass()).getActualTypeArguments()[0];
                mLastFootData = mFootData = FOOTClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set even when the catch above ran, which leaves mFootData as it was.
            isHasFooter = 1;
        }
    }
    void setHeadViewType(Class<? extends BaseViewHolder> ViewHolderClass){
        //更新head样式
        mHeadViewHolder = createBaseViewHolder(ViewHolderClass);
        //如果没有，或者mHeadViewHolder创建失败，那么isHasHader为不存在状态
        if (ViewHolderClass == null||mHeadViewHolder==null) {
            isHasHader = 0;
            mHeadViewHolder = null;
            mHeadData=null;
        }else{
            try {
                //通过泛型参数初始化HEAD数据对象
                Class<HEAD> HEADClass = (Class<HEAD>) ((ParameterizedType) ViewHolderClass.getGenericSuperclass()).getActualTypeArguments()[0];
                mLastHeadData=mHeadData = HEADClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            isHasHader = 1;
        }
    }
    @Override
    public int getItemViewType(int position) {
        // With an empty list and both head and foot, position 0 is the head and position 1 the
        // foot.
        if (position == 0&&mHeadViewHolder!=null){
            return mHeadViewHolder.getViewType(mHeadData);
        }else if (position == getItemCount() - 1&&mFooterViewHolder!=null){
            return mFooterViewHolder.getViewType(mFootData);
        }else if(mItemViewHolder==null){
            // Type 0 makes onCreateViewHolder build a holder with no binding, which
            // onBindViewHolder then skips.
            return 0;
        } else {
            //减去head头
            int offPos = position - isHasHader;
            ITEM itemData = position < 0 ? null : getBeans().get(offPos);
            return mItemViewHolder.getViewType(itemData);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType<=0){
            return new ApesViewHolder(mContext,null);
        }
        // 绑定layout和数据绑定类
        return new ApesViewHolder(mContext,DataBindingUtil.inflate(mLayoutInflater, viewType, parent, false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder==null)return;
        ApesViewHolder baseVH = ((ApesViewHolder)holder);
            if(baseVH.getViewDataBinding()==null)return;
            if (position == 0&&mHeadViewHolder!=null){
                // The head is bound with position -1, since it has no list index.
                mHeadViewHolder.onBindViewHolder(baseVH.getViewDataBinding(),-1,mHeadData);
            }else if (position == getItemCount() - 1&&mFooterViewHolder!=null){
                // With a head present, the footer receives position minus one, which equals the
                // list size.
                mFooterViewHolder.onBindViewHolder(baseVH.getViewDataBinding(),position-isHasHader,mFootData);
            }else{
                //判断是否存在head，如果存在这减去head头(减一)，不存在不减
                int offPos = position-isHasHader;
                mItemViewHolder.onBindViewHolder(baseVH.getViewDataBinding(),offPos,position < 0 ? null : getBeans().get(offPos));
            }
    }

    private BaseViewHolder createBaseViewHolder(Class<? extends BaseViewHolder> ViewHolderClass){
        if(ViewHolderClass ==null)return null;
        try {
            // Holders need a public constructor taking a Context; setCoreAdapter returns the
            // holder, which is handed back here.
            Constructor<? extends BaseViewHolder> constructor = ViewHolderClass.getConstructor(Context.class);
            return constructor.newInstance(mContext).setCoreAdapter(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    void setItemViewType(Class<? extends BaseViewHolder> ViewHolderClass){
        // Replaces the list with a new one, so a list taken from getBeans before this call no
        // longer belongs to the adapter.
        this.mItemList = new ArrayList<>();
        mItemViewHolder = createBaseViewHolder(ViewHolderClass);
    }

    void removeItem(int pos){
        mItemList.remove(pos);
        // The list index is shifted by the head row to get the adapter position.
        notifyItemRemoved(pos + isHasHader);
    }
    void updateItem(int pos,ITEM bean){
        // Replaces the element in place; pos must be a valid list index.
        mItemList.remove(pos);
        mItemList.add(pos,bean);
        notifyItemChanged(pos + isHasHader);
    }
    void setMaxPageCount(int maxPageCount) {
        this.maxPageCount = maxPageCount;
    }
}
