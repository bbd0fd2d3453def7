/*
 * Lists recommended product categories, each row showing a picture, a category name and a starting
 * price. Binding loads the picture through GlideLoad with a gray placeholder and sizes it to a
 * third of the usable screen width. It shows the divider only on the last row and attaches an
 * optional click that hands back the row position and its bean. A null list counts as zero rows.
 */
package com.drametro.oillogistics.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.response.IndexResponse;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.GlideLoad;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendProductAdapter extends RecyclerView.Adapter<HomeRecommendProductAdapter.ViewHolder> {

    private List<IndexResponse.RecommendProduct> list = new ArrayList<>();

    private Context context;
    private LayoutInflater mInflater;

    public HomeRecommendProductAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the list reference without notifying, so callers must notify the adapter themselves;
     * null is allowed since getItemCount treats it as empty.
     */
    public void setList(List<IndexResponse.RecommendProduct> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = mInflater.inflate(R.layout.item_recommend_product, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final IndexResponse.RecommendProduct bean = list.get(i);
        // Visibility is set in both branches because holders are recycled; a holder that last
        // showed the final row would otherwise keep its divider. With 4 rows only index 3 shows
        // it.
        if (i == list.size() - 1) {
            viewHolder.lineview.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lineview.setVisibility(View.GONE);
        }
        viewHolder.name.setText(bean.getCategory_name());
        GlideLoad.loadImg(context, "http://img.example/" + bean.getPicture(), viewHolder.img, R.color.grayf8);
        // The floor price is joined to the fixed suffix 元起 as given, with no number formatting.
        viewHolder.price.setText(bean.getFloor_price() + "元起");

        //设置图片宽高
        setLayoutParams(viewHolder.img, 33, 0.33333334f, 0.5701754f);

        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time so the reported position tracks moves after binding,
                    // while the bean stays the one captured when the row was bound.
                    int pos = viewHolder.getAdapterPosition();
                    mItemClickListener.onItemClick(pos, bean);
                }
            });
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView price;
        View lineview;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            price = (TextView) itemView.findViewById(R.id.price);
            name = (TextView) itemView.findViewById(R.id.name);
            lineview = itemView.findViewById(R.id.lineview);
        }
    }

    /**
     * Width is (screen width − dp converted to px) × w and height is width × h. For a 1080 px
     * screen where dp2px(33) returns 99, width = 981 × 0.33333334 ≈ 327 and height = (int)(327 ×
     * 0.5701754) = 186. The image's parent in the row layout must be a RelativeLayout or the cast
     * fails.
     */
    private void setLayoutParams(ImageView img, int dp, float w, float h) {
        //宽度为（屏幕宽度 - dp）* w，高度为宽度 * h
        WindowManager wm1 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics1 = new DisplayMetrics();
        wm1.getDefaultDisplay().getMetrics(outMetrics1);
        int screenWidth = outMetrics1.widthPixels;
        float w2 = (screenWidth - DensityUtils.dp2px(context, dp)) * w;

        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
        mLayoutParams.width = (int) w2;
        mLayoutParams.height = (int) (w2 * h);
        img.setLayoutParams(mLayoutParams);
    }

    protected OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, IndexResponse.RecommendProduct bean);

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

}
