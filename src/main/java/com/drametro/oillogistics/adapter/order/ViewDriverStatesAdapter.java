/*
 * Lists the drivers attached to one order state, one row each with a sequence label, the driver's
 * name, mobile number and plate number. ViewOrderStatesAdapter builds it for its nested driver
 * list. Tapping the mobile number passes it to CallPermission.callPhone.
 */
package com.drametro.oillogistics.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.orderbean.OrderViewStatesBean;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

/*
 * 司机信息列表
 * */
public class ViewDriverStatesAdapter extends RecyclerView.Adapter<ViewDriverStatesAdapter.ViewHolder> {

    protected List<OrderViewStatesBean.DriverBean> mlist;
    protected Context context;

    public ViewDriverStatesAdapter(List<OrderViewStatesBean.DriverBean> list, Context context) {
        mlist = list;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_driverstates, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final OrderViewStatesBean.DriverBean bean = mlist.get(position);

        // The label counts from 1: position 0 gives formatInteger(1) after 货源.
        holder.tvNum.setText("货源" + StringUtils.formatInteger(position + 1));
        holder.tvName.setText("司机：" + bean.getDriver_name());
        holder.mobile.setText(bean.getDriver_mobile());
        holder.tvCarnum.setText("车牌号：" + bean.getLicense_plate_number());


        // bean is final and captured, so the call dials this row's number; each bind replaces the
        // previous listener.
        holder.mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallPermission.callPhone(context, bean.getDriver_mobile());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mlist != null ? mlist.size() : 0;
    }

    /**
     * Views are found by id once per holder; each cast fails if the layout gives that id a view
     * that is not a TextView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvNum;
        TextView tvName;
        TextView mobile;
        TextView tvCarnum;


        public ViewHolder(View view) {
            super(view);

            tvNum = (TextView) view.findViewById(R.id.tv_num);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            mobile = (TextView) view.findViewById(R.id.mobile);
            tvCarnum = (TextView) view.findViewById(R.id.tv_carnum);
        }
    }
}
