/*
 * Shows a two-column picker: the left list holds first-level category names and the right list
 * holds the child names of the chosen first-level item. A tap on the left refills the right list.
 * A tap on the right joins the two chosen names, passes them to the callback and dismisses.
 * initData needs firstLv and lastLv to be bound by initView. Both columns use one adapter class,
 * and its lev field decides which column styling a row gets.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dream.life.library.throwable.utils.CheckUtil;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.response.ProductClassResponsse;

import java.util.ArrayList;
import java.util.List;

public class SelectCityPop extends BasePopup {


    @BindView(R.id.home_oil_first_lv)
    ListView firstLv;
    @BindView(R.id.home_oil_last_lv)
    ListView lastLv;

    /**
     * Style selector read by ListAdapter.getView. Values 1 and 2 render alike, and 3 only
     * highlights the clicked row's text and line. Any other value applies no styling, so rows keep
     * the layout's look.
     */
    private int type = 0;
    private int oil = 0;//所选一级分类下标
    private String oilStr = "";//所选一级分类名称
    private int oilModel = 0;//所选二级分类下标
    private String oilModelStr = "";//所选二级分类名称
    private SelectCallBack callBack;
    private List<ProductClassResponsse.DataBean> firstList;
    /**
     * initData overwrites this with the children of the chosen first-level item, so the list
     * passed in is not what gets displayed.
     */
    private List<ProductClassResponsse.DataBean.ChildBean> secondList;

    public SelectCityPop(Activity context, SelectCallBack callBack, int type, List<ProductClassResponsse.DataBean> firstList, List<ProductClassResponsse.DataBean.ChildBean> secondList) {
        super(context, R.layout.pop_selectcity);
        this.callBack = callBack;
        this.firstList = firstList;
        this.secondList = secondList;
        this.type = type;
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initData() {
        // An empty or missing first-level list leaves both columns without adapters.
        if (firstList == null||firstList.size()==0){
            return;
        }
        ListAdapter firstAdapter = new ListAdapter();
        ListAdapter lastAdapter = new ListAdapter();
        firstAdapter.setLev(1);
        lastAdapter.setLev(2);

        // Example: first-level items A and B give productNames of A and B, and with oil at 0 the
        // right column starts with A's children.
        ArrayList<String> productNames = new ArrayList<>();
        for (int i=0;firstList!=null&&i<firstList.size();i++){
            productNames.add(firstList.get(i).getName());
        }
        ArrayList<String> productTypes=new ArrayList<>();
        if (firstList!=null){
            secondList=firstList.get(oil).getChild();
        }
        for (int i=0;secondList!=null&&i<secondList.size();i++){
            productTypes.add(secondList.get(i).getName());
        }

        if (CheckUtil.isNull(productNames)) {

            return;
        }

        String[] firstLvClickStr = new String[]{productNames.get(0)};
        firstAdapter.setList(productNames);
        lastAdapter.setList(productTypes);
        firstAdapter.setClickLoc(oil);
        firstLv.setAdapter(firstAdapter);
        // oilStr defaults to the first name, so a right-column tap with no left tap still has a
        // prefix; for example, "A" plus a child "x" reports "Ax".
        if (TextUtils.isEmpty(oilStr)) {
            oilStr = productNames.get(0);
        }

        firstLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                firstAdapter.setClickLoc(position);
                oil = position;

                // productTypes is the same list object the right adapter holds, so it is cleared
                // and refilled in place, and setList then redraws the right column.
                productTypes.clear();
                if (firstList!=null){
                    secondList=firstList.get(oil).getChild();
                }
                for (int i=0;secondList!=null&&i<secondList.size();i++){
                    productTypes.add(secondList.get(i).getName());
                }
                lastAdapter.setList(productTypes);
                // The right column's highlight moves back to its first row for the new category.
                lastAdapter.setClickLoc(0);
                firstLvClickStr[0] = productNames.get(position);
                oilStr = productNames.get(position);
            }
        });

        lastAdapter.setClickLoc(oilModel);
        lastLv.setAdapter(lastAdapter);
        lastLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lastAdapter.setClickLoc(position);
                oilModel = position;
                // The name is read from productTypes, so it matches the row tapped in the child
                // list that is currently shown.
                oilModelStr = productTypes.get(position);

                // The two names are joined with no separator, and callBack must be non-null at
                // this point.
                callBack.onSelected(oilStr + oilModelStr);
                dismiss();
            }
        });
    }


    /**
     * 确认选择
     */
    public interface SelectCallBack {
        void onSelected(String name);
    }

    /**
     * Shared adapter for both columns that holds the names, the highlighted position and the
     * column level; setList and setClickLoc each refresh the list. getItem returns null and every
     * id is 0, so callers work by position only.
     */
    class ListAdapter extends BaseAdapter {
        private ArrayList<String> list;
        private int clickLoc = 0;
        private int lev;
        public String contant = "";

        public ListAdapter() {

        }

        public void setList(ArrayList<String> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public void setLev(int lev) {
            this.lev = lev;
        }

        public void setClickLoc(int clickLoc) {
            this.clickLoc = clickLoc;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // setList must run before the list view asks for a count, because list starts out
            // null.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListViewHolder viewHolder = null;
            // Rows are recycled through the holder stored in the tag, so each styling branch below
            // sets both the highlighted and the plain state, overwriting whatever a reused row
            // carried.
            if (convertView == null) {
                viewHolder = new ListViewHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_home_oil, parent, false);
                viewHolder.allLl = convertView.findViewById(R.id.item_home_oil_all_ll);
                viewHolder.nameTv = convertView.findViewById(R.id.item_home_oil_tv);
                viewHolder.lineV = convertView.findViewById(R.id.item_home_bottom_line_v);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ListViewHolder) convertView.getTag();
            }
            viewHolder.nameTv.setText(list.get(position));
            switch (type) {
                case 1:
                    // Left column: every row gets the plain background first, then the clicked row
                    // is given the highlight background.
                    if (lev == 1) {
                        viewHolder.allLl.setBackgroundColor(0xfff9f9f9);
                        if (clickLoc == position) {
                            viewHolder.allLl.setBackgroundColor(0xffffffff);
                        }
                    } else {
                        // Right column: the clicked row gets the highlight text color and a
                        // visible line, while the others get the plain color and an invisible line
                        // that still keeps its space.
                        if (clickLoc == position) {
                            viewHolder.nameTv.setTextColor(0xfffc4f4f);
                            viewHolder.lineV.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.nameTv.setTextColor(0xff545454);
                            viewHolder.lineV.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;
                case 2:
                    if (lev == 1) {
                        viewHolder.allLl.setBackgroundColor(0xfff9f9f9);
                        if (clickLoc == position) {
                            viewHolder.allLl.setBackgroundColor(0xffffffff);
                        }
                    } else {
                        if (clickLoc == position) {
                            viewHolder.nameTv.setTextColor(0xfffc4f4f);
                            viewHolder.lineV.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.nameTv.setTextColor(0xff545454);
                            viewHolder.lineV.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;
                // Type 3 ignores lev, so both columns use the text-and-line highlight.
                case 3:
                    if (clickLoc == position) {
                        viewHolder.nameTv.setTextColor(0xfffc4f4f);
                        viewHolder.lineV.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.nameTv.setTextColor(0xff545454);
                        viewHolder.lineV.setVisibility(View.INVISIBLE);
                    }
                    break;
            }

            return convertView;
        }

        class ListViewHolder {
            LinearLayout allLl;
            TextView nameTv;
            View lineV;
        }
    }
}
