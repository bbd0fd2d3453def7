/*
 * Renders an order's logistics trail as a vertical timeline. Each row shows a title, plus a date
 * and a time built from the entry's create time. It also shows either a text body or, when the
 * entry carries image names, a grid of thumbnails filled by the inner GridListAdapter. The first
 * row is drawn in the main text color and the rest in gray, and the connector lines are hidden
 * above the first row and below the last. Tapping a thumbnail opens BigImgOrLocationActivity with
 * the whole image list and the tapped index.
 */
package com.drametro.oillogistics.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.BigImgOrLocationActivity;
import com.drametro.oillogistics.bean.orderbean.OrderLogisticDetailBean;
import com.drametro.oillogistics.customview.NoSlidingGridView;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.DateTimeUtils;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.ViewHolder> {

    private List<OrderLogisticDetailBean.OrderLogisticsBean> list = new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;

    public LogisticsAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference and does not notify, so the caller must refresh the
     * adapter after setting it.
     */
    public void setList(List<OrderLogisticDetailBean.OrderLogisticsBean> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = mInflater.inflate(R.layout.item_order_logistics, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        OrderLogisticDetailBean.OrderLogisticsBean bean = list.get(i);

        // Colors are set in both branches because recycled holders keep whatever color they last
        // had.
        if (i == 0) {
            //第一项要变色
            viewHolder.time1.setTextColor(context.getResources().getColor(R.color.maintextcolor));
            viewHolder.time2.setTextColor(context.getResources().getColor(R.color.maintextcolor));
            viewHolder.tvStates.setTextColor(context.getResources().getColor(R.color.maintextcolor));
            viewHolder.tvContent.setTextColor(context.getResources().getColor(R.color.maintextcolor));
        } else {
            viewHolder.time1.setTextColor(context.getResources().getColor(R.color.gray99));
            viewHolder.time2.setTextColor(context.getResources().getColor(R.color.gray99));
            viewHolder.tvStates.setTextColor(context.getResources().getColor(R.color.gray99));
            viewHolder.tvContent.setTextColor(context.getResources().getColor(R.color.gray99));
        }

        // Lines use INVISIBLE rather than GONE so the timeline column keeps its width. With 3
        // entries, row 0 hides line1 only, row 1 shows all three, and row 2 hides line2 and line3.
        // With 1 entry the first branch hides all three, so the last-row branch is never reached
        // for it.
        if (i == 0) {
            viewHolder.line1.setVisibility(View.INVISIBLE);
            viewHolder.line2.setVisibility(list.size() == 1 ? View.INVISIBLE : View.VISIBLE);
            viewHolder.line3.setVisibility(list.size() == 1 ? View.INVISIBLE : View.VISIBLE);
        } else if (i == list.size() - 1) {
            viewHolder.line1.setVisibility(View.VISIBLE);
            viewHolder.line2.setVisibility(View.INVISIBLE);
            viewHolder.line3.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.line1.setVisibility(View.VISIBLE);
            viewHolder.line2.setVisibility(View.VISIBLE);
            viewHolder.line3.setVisibility(View.VISIBLE);
        }

        viewHolder.tvStates.setText(bean.getTitle());
        // A non-empty param list wins over the text content; a fresh GridListAdapter is built on
        // every bind, so the grid always reflects the bound entry.
        if (bean.getParam() != null && bean.getParam().size() > 0) {
            //多图
            viewHolder.tvContent.setVisibility(View.GONE);
            viewHolder.gridview.setVisibility(View.VISIBLE);
            //多图的
            GridListAdapter gridListAdapter = new GridListAdapter(context, bean.getParam());
            viewHolder.gridview.setAdapter(gridListAdapter);
        } else {
            //单文本
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            viewHolder.gridview.setVisibility(View.GONE);
            // Empty or null content shows 无, so a recycled view never keeps the previous row's
            // text.
            if (StringUtils.isNullOrEmpty(bean.getContent())) {
                viewHolder.tvContent.setText("无");
            } else {
                viewHolder.tvContent.setText(bean.getContent());
            }
        }
        // Appending "000" turns a create time in seconds into a millisecond string before
        // formatting; 1500 becomes "1500000". The two calls format the same instant with two
        // different patterns, one for each time line.
        viewHolder.time1.setText(DateTimeUtils.getDate(bean.getCreate_time() + "000", DateTimeUtils.FORMAT_SHORT_YR));
        viewHolder.time2.setText(DateTimeUtils.getDate(bean.getCreate_time() + "000", DateTimeUtils.FORMAT_SHORT_SF));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView time1;
        TextView time2;
        View line1;
        View line2;
        View line3;
        TextView tvStates;
        NoSlidingGridView gridview;
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            time1 = (TextView) itemView.findViewById(R.id.time1);
            time2 = (TextView) itemView.findViewById(R.id.time2);
            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);
            line3 = itemView.findViewById(R.id.line3);
            tvStates =
                (TextView) itemView.findViewById(R.id.tv_states);
            gridview =
                (NoSlidingGridView) itemView.findViewById(R.id.gridview);
            tvContent =
                (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    //物流轨迹里面的点击大图
    class GridListAdapter extends BaseAdapter {

        private Context context;
        /**
         * Declared as ArrayList rather than List because it is passed to Bundle.putSerializable on
         * click, which needs a Serializable value.
         */
        ArrayList<String> imageList;
        private LayoutInflater inflater;

        /**
         * Holds the image name list by reference; a null list yields an empty grid through
         * getCount.
         */
        public GridListAdapter(Context context, ArrayList<String> imageList) {
            this.context = context;
            this.imageList = imageList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (imageList != null) {
                return imageList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a cell each call and loads the image name, prefixed with the image host, with
         * default_goods as the placeholder. The click bundle carries the full list, the tapped
         * position and type 2 under fixed keys.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.item_logistic_image, parent, false);
            ImageView img = (ImageView) view.findViewById(R.id.riv);
            GlideLoad.loadImg(context, "http://img.example/" + imageList.get(position), img, R.mipmap.default_goods);

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("imageList", imageList);
                    bundle.putInt("position", position);
                    bundle.putInt("type", 2);
                    ActivitySkipUtil.skip(context, BigImgOrLocationActivity.class, bundle);
                }
            });

            return view;
        }

    }

}
