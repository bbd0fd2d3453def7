/*
 * Shows a grid of picked LocalMedia images followed by an add tile while fewer than selectMax
 * images are held, and reports add, tap and delete actions to the owner through callbacks.
 * getItemCount and getItemViewType together decide whether the extra tile exists and where it
 * sits. onBindViewHolder then either draws the add icon or loads the image for that index,
 * choosing the cropped, compressed or original file. The adapter never changes the list itself;
 * the owner supplies it through setList, removes entries on delete callbacks and refreshes the
 * view.
 */
package com.drametro.oillogistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.utils.GlideLoad;

import java.util.ArrayList;
import java.util.List;

public class OrderMultiImgAdapter extends RecyclerView.Adapter<OrderMultiImgAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    protected OnItemClickListener mItemClickListener;
    protected OnItemDeleteClickListener mItemDeleteClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on images; once list.size() reaches it the add tile disappears, and changing it
     * does not refresh the view.
     */
    private int selectMax = 9;
    private Context context;
    /**
     * Invoked without a null check when the add tile is tapped, so the constructor argument must
     * be non-null.
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public OrderMultiImgAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Stores the caller's list without copying it or notifying the view; it must be non-null
     * because getItemCount calls size() on it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // One extra row for the add tile while below the limit: with selectMax 9, three images
        // give four rows, and nine images give exactly nine rows with no tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; the type only changes how the row is bound.
        View view = mInflater.inflate(R.layout.item_orderreturn_images, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * 判断当前的item是否是“添加图片”按钮
     */
    private boolean isShowAddItem(int position) {
        // The add tile is the slot just past the last image, so with three images it is position
        // 3; when the list is full, no row reaches that index.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        //未达到上限时，最后一项显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.add_publichimg);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE hides the delete area on the add tile but keeps its space.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than the bound one, because earlier
                    // deletes may have shifted this row.
                    int position = viewHolder.getAdapterPosition();
                    // getAdapterPosition()可能返回-1，需排除以免下标越界
                    if (position != RecyclerView.NO_POSITION && mItemDeleteClickListener != null) {
                        mItemDeleteClickListener.onItemDeleteClick(position);
                    }
                }
            });
            // Only reached for picture rows, whose position is always below list.size().
            LocalMedia media = list.get(position);
            String path = "";
            // Picks the file to show: cut only gives the cut path, any compressed image gives the
            // compressed path, and anything else gives the original; an image that is both cut and
            // compressed therefore shows the compressed file.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // A mime type of net marks an image already on the server, loaded from a fixed host
            // prefix plus its path; the local path chosen above is not used then.
            if (media.getMimeType().equals("net")) {
                GlideLoad.loadImg(viewHolder.itemView.getContext(), "http://img.app.example/" + media.getPath(), viewHolder.mImg, R.mipmap.default_goods);
            } else {
                GlideLoad.loadPath(viewHolder.itemView.getContext(), path, viewHolder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(position, v);
                    }
                });
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView mImg;
        LinearLayout ll_del;

        public ViewHolder(View view) {
            super(view);
            mImg = (RoundImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener mItemDeleteClickListener) {
        this.mItemDeleteClickListener = mItemDeleteClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnItemDeleteClickListener {
        void onItemDeleteClick(int position);
    }

    //添加图片的点击接口
    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
