/*
 * Shows a list of FriendBean entries as rows with an avatar, one or two name lines and an agree
 * state, and reports taps back to the screen through three listener interfaces. The list is held
 * by reference from the constructor or setDatas. onCreateViewHolder inflates one row layout, and
 * ViewHolder caches its views. onBindViewHolder then fills those views from the bean at that
 * position and attaches fresh click handlers that capture the bean. Listeners may be set at any
 * time, because each handler reads its field when the tap happens and does nothing while that
 * field is null.
 */
package com.drametro.oillogistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.FriendBean;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class NewFriendAdapter extends RecyclerView.Adapter<NewFriendAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so changes made by the caller or through getDatas show up at
     * the next bind; null counts as zero rows.
     */
    protected List<FriendBean> mDatas;
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected OnItemClickListener mItemClickListener;
    protected OnAgreeClickListener onAgreeClickListener;
    protected OnLongItemClickListener onLongItemClickListener;

    public interface OnLongItemClickListener {
        void onLongItemClick(View view, FriendBean bean);
    }

    public void setOnLongItemClickListener(OnLongItemClickListener onLongItemClickListener) {
        this.onLongItemClickListener = onLongItemClickListener;
    }

    public void setOnAgreeClickListener(OnAgreeClickListener onAgreeClickListener) {
        this.onAgreeClickListener = onAgreeClickListener;
    }

    public interface OnAgreeClickListener {
        void onAgreeClick(int po, FriendBean bean);
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public NewFriendAdapter(Context context, List<FriendBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(context);

    }

    /**
     * Looks up the row's views once per holder, so repeated binds of a recycled row skip
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNameOne;
        TextView tvNameTwo;
        RoundImageView avatar;
        TextView agree;
        TextView haveAgree;
        View content;

        public ViewHolder(View view) {
            super(view);
            tvNameOne = (TextView) view.findViewById(R.id.tvNameOne);
            tvNameTwo = (TextView) view.findViewById(R.id.tvNameTwo);
            agree = (TextView) view.findViewById(R.id.agree);
            haveAgree = (TextView) view.findViewById(R.id.have_agree);
            avatar = (RoundImageView) view.findViewById(R.id.ivAvatar);
            content = view.findViewById(R.id.content);
        }
    }

    public List<FriendBean> getDatas() {
        return mDatas;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must trigger a
     * refresh; it returns this so calls can be chained.
     */
    public NewFriendAdapter setDatas(List<FriendBean> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    @Override
    public NewFriendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(mInflater.inflate(R.layout.item_add_newfriend, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final NewFriendAdapter.ViewHolder holder, final int position) {
        final FriendBean bean = mDatas.get(position);
        // With a nickname, the nickname becomes the main line and the real name moves to the
        // second line behind a fixed label; otherwise the real name is the only line and the
        // second is hidden. Both branches set visibility, since a recycled row would otherwise
        // keep the previous row's state.
        if (!StringUtils.isNullOrEmpty(bean.getNickname())) {
            holder.tvNameOne.setText(bean.getNickname());
            holder.tvNameTwo.setText("昵称：" + bean.getRelname());
            holder.tvNameTwo.setVisibility(View.VISIBLE);
        } else {
            holder.tvNameOne.setText(bean.getRelname());
            holder.tvNameTwo.setVisibility(View.GONE);
        }
        // The face value is appended to a fixed image host prefix, and head_default is the default
        // image resource handed to the loader.
        GlideLoad.loadImg(mContext, "http://img.app.example/" + bean.getFace(), holder.avatar, R.mipmap.head_default);
        // An is_agree of exactly 1 shows the already-agreed label and hides the agree button; any
        // other value shows the button instead.
        if (bean.getIs_agree() == 1) {
            holder.haveAgree.setVisibility(View.VISIBLE);
            holder.agree.setVisibility(View.GONE);
        } else {
            holder.haveAgree.setVisibility(View.GONE);
            holder.agree.setVisibility(View.VISIBLE);
        }
        // Handlers are replaced on every bind so each one captures this row's bean, not the bean
        // of a row bound earlier into the same holder.
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onLongItemClickListener != null) {
                    onLongItemClickListener.onLongItemClick(holder.content, bean);
                }
                // Returning true consumes the long press, even when no listener is set, so it is
                // not also delivered as a normal click.
                return true;
            }
        });
        holder.content.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.content, bean);
                }
            }
        });
        holder.agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAgreeClickListener != null) {
                    // Passes the position captured at bind time along with the bean.
                    onAgreeClickListener.onAgreeClick(position, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, FriendBean bean);
    }
}
