/*
 * Backs a RecyclerView of images, each loaded into a RoundImageView through GlideLoad after
 * UrlUtils.imgUrlToUrl converts its path, with a placeholder. setList swaps the backing list, and
 * an optional item click listener receives the clicked position and view.
 */
package com.drametro.oillogistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class WantBuyImgAdapter extends RecyclerView.Adapter<WantBuyImgAdapter.ViewHolder> {


    /**
     * Starts empty so getItemCount works before setList is called. setList stores the given
     * reference without notifying, so the caller must call a notify method afterwards and must not
     * pass null, since getItemCount calls size on it.
     */
    private List<String> list = new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;


    public WantBuyImgAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate
                (R.layout.gv_wantbuy_images, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    /**
     * 在此处处理绑定item视图数据
     *
     * @param viewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        String url = list.get(position);
        GlideLoad.loadImg(viewHolder.itemView.getContext(), UrlUtils.imgUrlToUrl(url), viewHolder.mImg, R.mipmap.default_goods);
        // The listener is attached only if it was set before binding, so one set later affects
        // only rows bound afterwards.
        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition reads the position at click time, so it stays correct
                    // after items move without a rebind. It can be NO_POSITION (-1) if the holder
                    // is no longer in the data.
                    int pos = viewHolder.getAdapterPosition();
                    mItemClickListener.onItemClick(pos, v);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView mImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // The fiv view in gv_wantbuy_images must be a RoundImageView.
            mImg = itemView.findViewById(R.id.fiv);
        }
    }

    protected WantBuyImgAdapter.OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(WantBuyImgAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
