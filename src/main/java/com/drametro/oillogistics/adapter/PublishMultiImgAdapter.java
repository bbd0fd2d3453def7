/*
 * Runs the picked-image grid of a publish form: picked LocalMedia images followed by an add tile
 * until selectMax is reached, with add, tap and delete reported to the owner. It uses the same
 * counting and binding scheme as the order image adapter. It also shows the mainimg overlay on the
 * first image, hides the duration label, and makes each picture square with a size taken from the
 * screen width by setSquareLayoutParams. The caller owns the list: it passes the list through
 * setList, acts on delete callbacks and refreshes the adapter.
 */
package com.drametro.oillogistics.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.GlideLoad;

import java.util.ArrayList;
import java.util.List;

public class PublishMultiImgAdapter extends RecyclerView.Adapter<PublishMultiImgAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    protected OnItemClickListener mItemClickListener;
    protected OnItemDeleteClickListener mItemDeleteClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on images; once list.size() reaches it the add tile is no longer counted, and no
     * refresh happens when it changes.
     */
    private int selectMax = 9;
    private Context context;
    /**
     * Invoked without a null check when the add tile is tapped, so the constructor argument must
     * be non-null.
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public PublishMultiImgAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list by reference without notifying the view; it must be non-null because
     * getItemCount calls size() on it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the add tile while below the limit: with selectMax 9, zero images give
        // a single row that is just the tile, and nine images give nine rows with no tile.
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
        // Both view types inflate gv_publish_images; only binding tells them apart.
        View view = mInflater.inflate(R.layout.gv_publish_images, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * 判断当前的item是否是“添加图片”按钮
     */
    private boolean isShowAddItem(int position) {
        // The add tile sits at index list.size(), right after the last image; when the list is
        // full, getItemCount never reaches that index, so every row is a picture.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        //未达到上限时，最后一项显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.publish_addimg);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE hides the delete icon on the add tile while keeping its space.
            viewHolder.iv_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.iv_del.setVisibility(View.VISIBLE);
            // Only position 0 shows the mainimg overlay, and both branches set it because a
            // recycled holder may still carry the overlay from the first row. This uses the bound
            // position, so after a delete the rows must be rebound for the overlay to move to the
            // new first image.
            if (position == 0) {
                viewHolder.mainimg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mainimg.setVisibility(View.GONE);
            }
            viewHolder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Takes the position at click time instead of the bound one, because earlier
                    // deletes may have moved this row.
                    int position = viewHolder.getAdapterPosition();
                    // getAdapterPosition()可能返回-1，需排除以免下标越界
                    if (position != RecyclerView.NO_POSITION && mItemDeleteClickListener != null) {
                        mItemDeleteClickListener.onItemDeleteClick(position);
                    }
                }
            });
            LocalMedia media = list.get(position);
            String path = "";
            // Chooses the file to display: cut only gives the cut path, any compressed image gives
            // the compressed path, and anything else gives the original; a cut and compressed
            // image therefore shows the compressed file.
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

            // The duration label is hidden on every picture row.
            viewHolder.tv_duration.setVisibility(View.GONE);
            // A mime type of net means the image is already on the server and is loaded from a
            // fixed host prefix plus its path; the local path chosen above is not used then.
            if (media.getMimeType().equals("net")) {
                GlideLoad.loadImg(viewHolder.itemView.getContext(), "http://img.app.example/" + media.getPath(), viewHolder.mImg, R.mipmap.default_goods);
            } else {
                GlideLoad.loadPath(viewHolder.itemView.getContext(), path, viewHolder.mImg);
            }
            // Resizes the image on every bind, reserving 116 dp of the screen width and splitting
            // the rest over 4 columns.
            setSquareLayoutParams(context, viewHolder.mImg, 116, 4);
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
        RoundImageView mImg, iv_del;
        RelativeLayout mainimg;
        TextView tv_duration;

        public ViewHolder(View view) {
            super(view);
            mImg = (RoundImageView) view.findViewById(R.id.fiv);
            iv_del = (RoundImageView) view.findViewById(R.id.iv_del);
            tv_duration = (TextView) view.findViewById(R.id.tv_duration);
            mainimg = (RelativeLayout) view.findViewById(R.id.mainimg);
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

    /**
     * 根据屏幕的宽度，更改imageview 的布局高宽,使高和宽一样
     */
    public static void setSquareLayoutParams(Context context, ImageView imageView, int cutwidth, int number) {
        // Uses the full display width in pixels, not the width of the list that holds the image.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        float wi = DensityUtils.dp2px(context, cutwidth);
        // Subtracts the reserved width and divides the rest evenly: if 116 dp comes to 348 px on a
        // 1080 px wide screen with 4 columns, each side is (1080 - 348) / 4 = 183 px, with the
        // fraction dropped by the int cast.
        float res = (widthPixels - wi) / number;
        // The cast requires the image's parent to be a FrameLayout; any other parent type throws
        // ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        params.width = (int) res;
        // Width and height get the same value, which makes the image square.
        params.height = (int) res;
        imageView.setLayoutParams(params);
    }

    //添加图片的点击接口
    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
