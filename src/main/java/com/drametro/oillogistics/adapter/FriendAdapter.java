/*
 * Renders a contact list in which each FriendBean is one of three kinds: the top new-friends entry
 * with a count badge, the bottom entry that shows a summary line taken from its relname, or an
 * ordinary friend row with an avatar and names. All three kinds share one inflated layout whose
 * sections are shown or hidden on each bind. The hosting screen registers listeners that receive
 * the bean; every kind forwards clicks with its position, but long clicks reach the listener only
 * from ordinary friend rows.
 */
package com.drametro.oillogistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.FriendBean;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

/**
 * 通讯录列表
 */
public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * The list is held by reference, not copied, so changes made by the caller show up after the
     * adapter is refreshed.
     */
    protected List<FriendBean> mDatas;
    protected OnItemClickListener mItemClickListener;

    /**
     * Both listeners may stay null; they are checked when the click happens, so they can be set
     * after rows are already bound.
     */
    protected OnItemLongClickListener onItemLongClickListener;

    public void setmItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }


    public FriendAdapter(Context context, List<FriendBean> datas) {
        mContext = context;
        mDatas = datas;
        // One inflater is built from the context here and reused for every holder.
        mInflater = LayoutInflater.from(mContext);
    }

    public List<FriendBean> getDatas() {
        return mDatas;
    }

    /**
     * Only the reference is swapped; the caller must still refresh the adapter for the list to
     * redraw. Returning this allows chained calls.
     */
    public FriendAdapter setDatas(List<FriendBean> datas) {
        this.mDatas = datas;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // The parent is passed with attachToRoot false so the row gets the parent's layout params
        // while RecyclerView does the attaching itself.
        ViewHolder holder = new ViewHolder(mInflater.inflate(
                R.layout.item_friend, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FriendBean bean = mDatas.get(position);
        // The long-click listener is cleared first because holders are recycled; a top or bottom
        // row bound into a former friend row would otherwise keep that row's listener.
        holder.content.setOnLongClickListener(null);
        // isTop is checked before isBottom, so a bean flagged as both renders as the new-friends
        // entry.
        if (bean.isTop()) {//新的朋友
            holder.line.setVisibility(View.VISIBLE);
            holder.newfriend.setVisibility(View.VISIBLE);
            holder.friend.setVisibility(View.GONE);
            holder.friendNum.setVisibility(View.GONE);
            // The badge shows only for a positive count; for example, 3 shows "3", while 0 hides
            // the badge.
            if (bean.getNew_friend() > 0) {
                holder.newnum.setVisibility(View.VISIBLE);
                holder.newnum.setText(String.valueOf(bean.getNew_friend()));
            } else {
                holder.newnum.setVisibility(View.GONE);
            }
        } else if (bean.isBottom()) {//好友数量
            holder.line.setVisibility(View.GONE);
            holder.newfriend.setVisibility(View.GONE);
            holder.friend.setVisibility(View.GONE);
            holder.friendNum.setVisibility(View.VISIBLE);
            holder.friendNum.setText(bean.getRelname());
        } else {//好友列表
            // The avatar address is a fixed prefix plus the bean's face value, with head_default
            // passed as the fallback image.
            GlideLoad.loadImg(mContext, "http://img.example/" + bean.getFace(), holder.avatar, R.mipmap.head_default);
            holder.line.setVisibility(View.VISIBLE);
            holder.newfriend.setVisibility(View.GONE);
            holder.friend.setVisibility(View.VISIBLE);
            holder.friendNum.setVisibility(View.GONE);
            // With a nickname, the nickname is the main line and the relname appears under it with
            // the "昵称：" prefix; for example, nickname "A" and relname "B" show "A" over "昵称：B".
            // Without one, only the relname shows.
            if (!StringUtils.isNullOrEmpty(bean.getNickname())) {
                holder.tvNameOne.setText(bean.getNickname());
                holder.tvNameTwo.setText("昵称：" + bean.getRelname());
                holder.tvNameTwo.setVisibility(View.VISIBLE);
            } else {
                holder.tvNameOne.setText(bean.getRelname());
                holder.tvNameTwo.setVisibility(View.GONE);
            }
            holder.content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(holder.content, bean);
                    }
                    // Returning true consumes the long press even when no listener is set, so no
                    // ordinary click fires after it.
                    return true;
                }
            });
        }
        // Every kind of row gets a click listener, and the position passed is the one captured at
        // bind time.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the adapter can be created before data arrives.
        if (mDatas != null) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View line;
        TextView tvNameOne;
        TextView tvNameTwo;
        RoundImageView avatar;
        LinearLayout friend;
        LinearLayout newfriend;
        TextView newnum;
        TextView friendNum;
        View content;

        /**
         * All child views are looked up once here, so binding does no lookups.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            tvNameOne = itemView.findViewById(R.id.tvNameOne);
            tvNameTwo = itemView.findViewById(R.id.tvNameTwo);
            avatar = itemView.findViewById(R.id.ivAvatar);
            friend = itemView.findViewById(R.id.friend);
            newfriend = itemView.findViewById(R.id.newfriend);
            newnum = itemView.findViewById(R.id.newnum);
            friendNum = itemView.findViewById(R.id.friend_num);
            content = itemView.findViewById(R.id.content);
        }
    }

    public interface OnItemClickListener {
        /**
         * 带数据
         */
        void onItemClick(int position, FriendBean bean);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, FriendBean bean);
    }
}
