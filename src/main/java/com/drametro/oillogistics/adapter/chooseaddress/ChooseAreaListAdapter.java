/*
 * Feeds a single-column list of area choices whose text view is stretched to a third of the screen
 * width. The selected item's text is shown in the red main colour and the rest in the normal text
 * colour. Two setters replace the backing list, and only setmList also asks the list to redraw.
 */
package com.drametro.oillogistics.adapter.chooseaddress;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.AllCityBean;

import java.util.List;

public class ChooseAreaListAdapter extends BaseAdapter {

    private Context context;
    private List<AllCityBean.DataBean.ThreeCityBean> list;

    /**
     * Swaps the list without notifying, so the caller must refresh the view afterwards.
     */
    public void setList(List<AllCityBean.DataBean.ThreeCityBean> list) 
{
        this.list = list;
    }

    public ChooseAreaListAdapter(List<AllCityBean.DataBean.ThreeCityBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setmList(List<AllCityBean.DataBean.ThreeCityBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView and getItem are not reached through the list
        // view.
        return list != null ? list.size() : 0;

    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_list_choosearea, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.cartype = view.findViewById(R.id.cartype);
            viewHolder.allLl = view.findViewById(R.id.allLl);
           
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Width is recomputed from the display on each bind. widthPixels times 1 stays an int,
        // dividing by 3f makes it a float, and the cast truncates, so 1080 px gives 360 and 1081
        // px also gives 360.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        float width = dm.widthPixels * 1 / 3f;
        // The cast requires cartype to sit directly inside a LinearLayout in item_list_choosearea;
        // any other parent type makes it throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.cartype.getLayoutParams();
        layoutParams.width= (int) width;
        viewHolder.cartype.setLayoutParams(layoutParams);
       
        AllCityBean.DataBean.ThreeCityBean cardata = list.get(i);
        viewHolder.cartype.setText(cardata.getPickerViewText());
        // Unlike the grid adapters, selection changes only the text colour and never the
        // background.
        if (cardata.selected) {
            viewHolder.cartype.setTextColor(context.getResources().getColor(R.color.main_red_color));
        } else {
            viewHolder.cartype.setTextColor(context.getResources().getColor(R.color.maintextcolor));
        }

        return view;
    }

    class ViewHolder {
        TextView cartype;
        LinearLayout allLl;
        
    }
}
