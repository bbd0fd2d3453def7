/*
 * Backs a list widget with address search results. Each SearchPoiAdressBean is shown as its
 * address detail over a line built from province, city, district and snippet. getView follows the
 * convertView pattern: a row is inflated, and its views cached in a ViewHolder tag, only when no
 * recycled row is passed in. The list is held by reference, so the caller's changes appear after
 * notifyDataSetChanged.
 */
package com.drametro.oillogistics.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.SearchPoiAdressBean;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class OrderCityAdapter extends BaseAdapter {
    private List<SearchPoiAdressBean> list;
    private Context context;

    public OrderCityAdapter(List<SearchPoiAdressBean> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    public int getCount() {
        // A null list counts as empty.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Recycled rows already carry their ViewHolder as the tag, so the view lookups run once
        // per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_poiaddress_result, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.resultName = (TextView) convertView.findViewById(R.id.result_name);
            viewHolder.cityDetail = (TextView) convertView.findViewById(R.id.city_detail);
            viewHolder.allLl = (LinearLayout) convertView.findViewById(R.id.allLl);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SearchPoiAdressBean cityResultInfo = list.get(position);
        viewHolder.resultName.setText(cityResultInfo.getAdressDetail());
        // When province and city names are equal and both non-empty, the city is left out so the
        // name is not printed twice. For example, province X and city X give X, then district,
        // then snippet. Otherwise province and city both appear, joined without spaces.
        if (!StringUtils.isNullOrEmpty(cityResultInfo.getProvince_name()) && !StringUtils.isNullOrEmpty(cityResultInfo.getCity_name()) && cityResultInfo.getProvince_name().equals(cityResultInfo.getCity_name())){
            viewHolder.cityDetail.setText(cityResultInfo.getProvince_name()+ cityResultInfo.getAd_name() + cityResultInfo.getSnippet());
        }else {
            viewHolder.cityDetail.setText(cityResultInfo.getProvince_name()+cityResultInfo.getCity_name() + cityResultInfo.getAd_name() + cityResultInfo.getSnippet());
        }
        return convertView;
    }

    class ViewHolder {
        TextView resultName;
        TextView cityDetail;
        LinearLayout allLl;
    }
}
