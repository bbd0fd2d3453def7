/*
 * Binds CarServiceBean items into item_car_service rows. convert sets the owner buttons'
 * visibility from the showEdit flag and service_status, and loads the picture. It shows one flag
 * per digit in service_type, joins the address parts and formats the update time. Finally it
 * registers the child click and long-click ids, which the adapter reports to its listeners.
 */
package com.drametro.oillogistics.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.main.CarServiceBean;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.UrlUtils;

import java.util.List;

/**
 * Car-service row (tank steaming/washing, repair): picture, title, service-type flags, address
 * and update time. With showEdit the owner's buttons appear: share/refresh/edit/off-shelf for a
 * listed service (service_status 1), re-list/reason/delete for one taken down (2).
 */
public class CarServiceListAdapter extends BaseQuickAdapter<CarServiceBean, BaseViewHolder> {

    private boolean showEdit;

    public CarServiceListAdapter(List<CarServiceBean> list) {
        super(R.layout.item_car_service, list);
    }

    /**
     * The flag takes effect as rows are bound next; rows already on screen keep their buttons
     * until the adapter is notified.
     */
    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarServiceBean item) {
        LinearLayout llEdit = helper.getView(R.id.ll_edit);
        LinearLayout llOff = helper.getView(R.id.ll_off);
        if (showEdit) {
            // Only status 2 counts as taken down. Any other value, including 0, shows the edit
            // row.
            boolean off = item.getService_status() == 2;
            llOff.setVisibility(off ? View.VISIBLE : View.GONE);
            llEdit.setVisibility(off ? View.GONE : View.VISIBLE);
        } else {
            llOff.setVisibility(View.GONE);
            llEdit.setVisibility(View.GONE);
        }

        RoundImageView img = helper.getView(R.id.img);
        // A null image is passed on as an empty string. default_goods is the fallback picture
        // given to the loader.
        GlideLoad.loadImg(mContext, UrlUtils.imgUrlToUrl(item.getService_image() == null ? "" : item.getService_image()),
                img, R.mipmap.default_goods);

        TextView title = helper.getView(R.id.title);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        helper.setText(R.id.title, item.getService_title());

        // service_type holds the codes run together, e.g. "13" is steaming and repair.
        String type = item.getService_type() == null ? "" : item.getService_type();
        // setGone shows the view when the flag is true and hides it otherwise, so a type of "2"
        // shows only tv_flag_xg.
        helper.setGone(R.id.tv_flag_zg, type.contains("1"));
        helper.setGone(R.id.tv_flag_xg, type.contains("2"));
        helper.setGone(R.id.tv_flag_wx, type.contains("3"));

        // Null parts drop out, e.g. a null area with province and city set shows only those two,
        // joined.
        helper.setText(R.id.address, nonNull(item.getProvince()) + nonNull(item.getCity()) + nonNull(item.getArea()));
        // A zero or negative time leaves the text blank instead of formatting it.
        helper.setText(R.id.time, item.getUpdate_time() > 0
                ? DateTimeUtil.getStandardDate(item.getUpdate_time() + "") : "");

        TextView refresh = helper.getView(R.id.refresh);
        // Status 1 marks an item that is already refreshed, shown in grey. Any other value shows
        // the plain refresh label.
        if (item.getRefresh_status() == 1) {
            refresh.setText("已刷新");
            refresh.setTextColor(mContext.getResources().getColor(R.color.gray99));
        } else {
            refresh.setText("刷新");
            refresh.setTextColor(mContext.getResources().getColor(R.color.maintextcolor));
        }
        helper.addOnLongClickListener(R.id.all);
        // These ids are registered on every bind, even for buttons hidden above. Gone views cannot
        // be tapped, so only the visible ones report clicks.
        helper.addOnClickListener(R.id.share, R.id.refresh, R.id.edit, R.id.offshelf,
                R.id.reonshelf, R.id.offreason, R.id.delete);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
