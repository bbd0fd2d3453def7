/*
 * Shows saved phone and password pairs from SharedPreUtil in a dropdown list 250 dp wide. Tapping
 * a row's all view returns that pair through SelectCallBack and dismisses. Tapping its delete icon
 * removes the row, refreshes the list and saves the shortened list, so the removal persists.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.UserHistoryAdapter;
import com.drametro.oillogistics.bean.UserHistoryBean;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.SharedPreUtil;

import java.util.List;

public class UserPhoneHistoryPop extends BasePopup {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SelectCallBack callBack;

    private UserHistoryAdapter adapter;


    public UserPhoneHistoryPop(Activity activity, SelectCallBack callBack) {
        super(activity, R.layout.pop_userphone_history);
        this.callBack = callBack;
        initData();
    }

    @Override

    public void initView() {
        super.initView();
        ButterKnife.bind(this, contentView);
        // 250 dp is converted to pixels for this screen's density; the height follows the content.
        setWidth(DensityUtils.dp2px(activity, 250));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initData() {
        // final so the listener below can read and shrink the same list reference that is passed
        // to the adapter.
        final List<UserHistoryBean> list = SharedPreUtil.getInstance().getUserHistory();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);
        adapter = new UserHistoryAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.all:
                        UserHistoryBean userHistoryBean = list.get(position);
                        callBack.onSelected(userHistoryBean.phone, userHistoryBean.password);
                        dismiss();
                        break;
                    case R.id.iv_delete:
                        // Removal, refresh and save run in this order, so the stored history
                        // matches what the list now shows. The pop stays open for further edits.
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                        SharedPreUtil.getInstance().saveUserHistory(list);
                        break;
                }
            }
        });
    }

    /**
     * The caller implements this. Row selection calls it without a null check, so it must be
     * non-null.
     */
    public interface SelectCallBack {
        void onSelected(String phone, String password);
    }

}
