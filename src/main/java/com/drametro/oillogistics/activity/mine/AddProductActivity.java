/*
 * Screen where the user keeps a server-side list of product categories, with up to a history list
 * shown below it. Setup builds two three-column grids and fetches the current list and the history
 * list. Adding goes through a category popup that is built lazily from a category request and then
 * reused; deleting uses an item child click. Both actions post to the server and then re-fetch the
 * current list, which refreshes the count and the add row. On every resume the screen rechecks a
 * permission and shows or hides a tips row.
 */
package com.drametro.oillogistics.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.AddTradeProductAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.ProductClassFSResponsse;
import com.drametro.oillogistics.bean.ProductTypeListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.myPopup.PublishSelectClassifyPop;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class AddProductActivity extends BaseActivity {
    /**
     * Adapter for the current list, with delete buttons enabled; its positions are used as indexes
     * into productList.
     */
    private AddTradeProductAdapter adapter;

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    private AddTradeProductAdapter histroyAdapter;

    @BindView(R.id.histroy_recyclerView)
    RecyclerView histroyRecyclerView;

    @BindView(R.id.ll_add)
    LinearLayout llAdd;

    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    /**
     * Local copy of the current list, cleared and refilled on each successful fetch; the delete
     * handler reads ids from it by adapter position.
     */
    private List<ProductTypeListBean> productList = new ArrayList();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Stays null until the first category fetch succeeds; after that, the same popup is shown
     * again without a new request.
     */
    private PublishSelectClassifyPop selectClassifyPop;

    @BindView(R.id.tv_none)
    TextView tvNone;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_see)
    TextView tvSee;

    @Override
    protected int setLayout() {
        return R.layout.activity_addproduct;
    }

    @Override
    protected void initData() {
        getProductList();
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Sends an analytics event, then a point call with a fixed code, before any view setup.
        MobclickAgent.onEvent(this, "frequently_buy_products");
        BaseApplication.getInstance().point(this, 63);
        this.actionbar.setLeftListener(new Actionbar.ActionbarLeftClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                AddProductActivity.this.finish();
            }
        });
        // Three columns with 10dp spacing between cells and no spacing at the outer edges (the
        // false argument); the history grid below is set up the same way.
        this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(this, 10.0f), false));
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.recyclerView.setHasFixedSize(true);
        this.adapter = new AddTradeProductAdapter();
        this.adapter.setShowDelete(true);
        // Any child click in an item deletes it; the id comes from productList at that position,
        // so the list must match the adapter's data, which holds because setNewData is given this
        // same list.
        this.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id sent is the entry's purchase product id, not its category id; that is the
                // key the delete endpoint takes.
                deleteProduct(productList.get(position).getPurchase_product_id());
            }
        });
        this.recyclerView.setAdapter(this.adapter);
        this.histroyRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(this, 10.0f), false));
        this.histroyRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.histroyRecyclerView.setHasFixedSize(true);
        this.histroyAdapter = new AddTradeProductAdapter();
        // The history adapter gets no delete flag and no click listener, so its items are display
        // only.
        this.histroyRecyclerView.setAdapter(this.histroyAdapter);
        getProductList();
        getHistoryList();
    }

    @OnClick({R.id.tv_open, R.id.ll_add, R.id.tv_see})
    public void onViewClicked(View view) {
        // One handler serves three views; ids outside these cases are ignored.
        switch (view.getId()) {
            case R.id.ll_add:
                showPop();
                return;
            case R.id.tv_open:
                setOpen();
                return;
            case R.id.tv_see:
                ActivitySkipUtil.skip(this, RecommendProductActivity.class);
                return;
            default:
                return;
        }
    }

    /**
     * The first tap triggers a category fetch that builds and shows the popup; if that fetch
     * returns null data, the popup stays null and the next tap retries.
     */
    private void showPop() {
        if (this.selectClassifyPop != null) {
            this.selectClassifyPop.showAsDropDown(this.tvSee);
        } else {
            getTypeList();
        }
    }

    /**
     * id is the second-level category id chosen in the popup; on success the list is fetched
     * again, so the count and the add row reflect the new entry.
     */
    private void addProduct(int id) {
        OkGo.<BaseResponse<String>>post("https://www.oil-trade.example/api/purchaseProduct/saveProduct").tag(this).params("product_category_id", id).execute(new DialogCallback<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                AddProductActivity.this.getProductList();
            }
        });
    }

    /**
     * On success the list is re-fetched rather than edited locally, so positions in productList
     * stay in step with the server's order.
     */
    private void deleteProduct(int purchase_product_id) {
        OkGo.<BaseResponse<String>>post("https://www.oil-trade.example/api/purchaseProduct/deleteProduct").tag(this).params("purchase_product_id", purchase_product_id).execute(new DialogCallback<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                AddProductActivity.this.getProductList();
            }
        });
    }

    private void getProductList() {
        OkGo.<BaseResponse<List<ProductTypeListBean>>>get("https://www.oil-trade.example/api/purchaseProduct/index").tag(this).execute(new DialogCallback<BaseResponse<List<ProductTypeListBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<List<ProductTypeListBean>>> response) {
                // Cleared before the check, so an empty or null response leaves the count at 0; in
                // that case the adapter is not given new data, and the add row keeps whatever
                // visibility it had.
                AddProductActivity.this.productList.clear();
                if (response.body().data != null && response.body().data.size() > 0) {
                    // The add row hides once the server returns 10 or more entries. With 9 it
                    // stays visible; with 10 it is gone.
                    if (response.body().data.size() >= 10) {
                        AddProductActivity.this.llAdd.setVisibility(View.GONE);
                    } else {
                        AddProductActivity.this.llAdd.setVisibility(View.VISIBLE);
                    }
                    AddProductActivity.this.productList.addAll(response.body().data);
                    AddProductActivity.this.adapter.setNewData(AddProductActivity.this.productList);
                }
                // The size is turned into a string because setText(int) would treat the number as
                // a string resource id.
                AddProductActivity.this.tvNum.setText("" + AddProductActivity.this.productList.size());
                AddProductActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    private void getHistoryList() {
        OkGo.<BaseResponse<List<ProductTypeListBean>>>get("https://www.oil-trade.example/api/purchaseProduct/historyProduct").tag(this).execute(new DialogCallback<BaseResponse<List<ProductTypeListBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<List<ProductTypeListBean>>> response) {
                // Data is replaced only when the server returns entries; an empty response shows
                // the placeholder but leaves any earlier history items in the adapter.
                if (response.body().data != null && response.body().data.size() > 0) {
                    AddProductActivity.this.tvNone.setVisibility(View.GONE);
                    AddProductActivity.this.histroyAdapter.setNewData(response.body().data);
                    AddProductActivity.this.histroyAdapter.notifyDataSetChanged();
                    return;
                }
                AddProductActivity.this.tvNone.setVisibility(View.VISIBLE);
            }
        });
    }

    private void getTypeList() {
        OkGo.<BaseResponse<List<ProductClassFSResponsse>>>post("https://www.oil-trade.example/api/index/productCategory").tag(this).execute(new DialogCallback<BaseResponse<List<ProductClassFSResponsse>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<List<ProductClassFSResponsse>>> response) {
                // On null data the method returns without building the popup, so selectClassifyPop
                // stays null and showPop will request again.
                if (response.body().data == null) {
                    return;
                }
                List<ProductClassFSResponsse> list = response.body().data;
                // Of the two selected levels, only the second-level id is used, and it is passed
                // to addProduct.
                AddProductActivity.this.selectClassifyPop = new PublishSelectClassifyPop(AddProductActivity.this, 1, list, new PublishSelectClassifyPop.SelectCallBack() {
                    @Override
                    public void onSelected(String nameOne, String nameTwo, int oneId, int twoId) {
                        AddProductActivity.this.addProduct(twoId);
                    }
                });
                AddProductActivity.this.selectClassifyPop.showAsDropDown(AddProductActivity.this.tvSee);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning from the permission settings page updates the tips
        // row without any extra callback.
        if (!XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
            this.llTips.setVisibility(View.VISIBLE);
        } else {
            this.llTips.setVisibility(View.GONE);
        }
    }

    private void setOpen() {
        // Opens the system permission page for the same permission checked in onResume; the result
        // is seen only when this screen resumes.
        XXPermissions.startPermissionActivity(this, new String[]{"android.permission.NOTIFICATION_SERVICE"});
    }
}
