/*
 * Shows a list of special-show images, one wide banner per row. setList swaps in the data and
 * onCreateViewHolder inflates item_home_image. onBindViewHolder loads each image through
 * GlideLoad, resizes it with setLayoutParams and wires an optional click that reports the row
 * position and its bean. The listener must be set before rows are bound, because a row bound while
 * it is null gets no click handler.
 */
package com.drametro.oillogistics.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.response.IndexResponse;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.GlideLoad;

import java.util.ArrayList;
import java.util.List;

public class HomeImageAdapter extends RecyclerView.Adapter<HomeImageAdapter.ViewHolder> {

    private List<IndexResponse.SpecialShowBean> list = new ArrayList<>();

    private Context context;
    private LayoutInflater mInflater;

    public HomeImageAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference and sends no change notice, so the caller must notify
     * the adapter afterwards for the RecyclerView to show the new rows.
     */
    public void setList(List<IndexResponse.SpecialShowBean> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = mInflater.inflate(R.layout.item_home_image, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final IndexResponse.SpecialShowBean bean = list.get(i);
        GlideLoad.loadImg(context, "http://img.example/" + bean.getImg(), viewHolder.img, R.mipmap.default_banner);

        //设置图片的布局参数
        setLayoutParams(viewHolder.img);

        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than taken from the bound
                    // index, so it follows later moves, while the bean stays the one captured at
                    // bind time.
                    int pos = viewHolder.getAdapterPosition();
                    mItemClickListener.onItemClick(pos, bean);
                }
            });
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
        }
    }

    /**
     * Makes the image width the screen width less 30 dp and the height 0.184 of that width; for a
     * 1080 px screen where dp2px returns 90, the width is 990 and the height (int)(990 × 0.184) =
     * 182. The cast requires the image's parent in the row layout to be a LinearLayout.
     */
    private void setLayoutParams(ImageView img) {
        //宽度为屏幕宽度减去30dp；高度按比例
        WindowManager wm1 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics1 = new DisplayMetrics();
        wm1.getDefaultDisplay().getMetrics(outMetrics1);
        int screenWidth = outMetrics1.widthPixels;
        float w2 = screenWidth - DensityUtils.dp2px(context, 30);

        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
        mLayoutParams.width = (int) w2;
        mLayoutParams.height = (int) (w2 * 0.184f);
        img.setLayoutParams(mLayoutParams);
    }

    protected OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, IndexResponse.SpecialShowBean bean);

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

}
