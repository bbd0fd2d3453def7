/*
 * Lets a user paste several lines of freight text, has a server turn them into a list of goods
 * entries, lets the user edit or delete entries, then publishes them all in one request. Pressing
 * the recognise button splits the text into lines, may pull a contact phone off the last line, and
 * sends the lines to getBatchResult, which refills mList. mList is shared with the adapter, the
 * edit screen's result and the publish request. Pop-up settings are fetched once in initData and
 * stored in popinfo. pubPop reads them, with a counter kept in SharedPreUtil, to decide whether a
 * notice dialog must be confirmed before publishDoods runs.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.cardriver.BatchGoodsAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.BatchResult;
import com.drametro.oillogistics.bean.main.PopInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.dialog.CarriageNoticeDialog;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.IDCardUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BatchPublishGoodsSourceActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_clean)
    LinearLayout tvClean;
    @BindView(R.id.tv_discern)
    LinearLayout tvDiscern;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.tv_goodsnum)
    TextView tvGoodsnum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_goodslist)
    LinearLayout llGoodslist;
    @BindView(R.id.tv_publish)
    TextView tvPublish;

    /**
     * Created once in initViewAction over mList itself, so every change to mList must be followed
     * by a notify call for the list to redraw.
     */
    private BatchGoodsAdapter batchGoodsAdapter;
    private String phone;
    /**
     * The recognised entries in display order; an adapter position is used directly as an index
     * into this list.
     */
    private ArrayList<BatchResult.ListBean> mList = new ArrayList<>();
    /**
     * Stays null until the init request succeeds; pubPop treats null as "no pop-up" and publishes
     * directly.
     */
    private PopInfoBean popinfo;
    /**
     * Remembers which row opened the edit screen so onActivityResult knows which entry to
     * overwrite; only one edit can be in flight at a time.
     */
    private int editPosition;

    @Override
    protected int setLayout() {
        return R.layout.activity_batch_publishgoods;
    }

    @Override
    protected void initData() {
        // Fetched up front so the pop-up rules are usually known before the user presses publish.
        getPopInfo();
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                // The keyboard is closed before finishing so it does not stay on screen over the
                // previous screen.
                AppTools.hideSoftInput(BatchPublishGoodsSourceActivity.this);
                BatchPublishGoodsSourceActivity.this.finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        batchGoodsAdapter = new BatchGoodsAdapter(this, mList);
        recyclerView.setAdapter(batchGoodsAdapter);

        StringUtils.inputEmoji(etContent);

        batchGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_edit:
                        // The item is passed by serialisation, so the edit screen works on a copy
                        // and changes come back only through onActivityResult.
                        BatchResult.ListBean item = mList.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("item", item);
                        // 4214 is used both as the "flag" extra and as the request code, and
                        // onActivityResult matches it.
                        bundle.putInt("flag", 4214);
                        editPosition = position;
                        ActivitySkipUtil.skipForResult(BatchPublishGoodsSourceActivity.this, PublishGoodsSourceActivity.class, bundle, 4214);
                        break;
                    case R.id.iv_delete:
                        DiyDialog.hintTweBtnDialog(BatchPublishGoodsSourceActivity.this, "确认删除此货源？", "取消", "确认", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {
                                // Removes by the position captured when the icon was tapped; the
                                // count label and the empty-state layout are then updated to
                                // match.
                                mList.remove(position);
                                batchGoodsAdapter.notifyDataSetChanged();
                                tvGoodsnum.setText(mList.size() + "");
                                if (mList.size() == 0) {
                                    llTips.setVisibility(View.VISIBLE);
                                    llGoodslist.setVisibility(View.GONE);
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // A cancelled edit or a missing intent leaves the entry unchanged.
            if (requestCode == 4214 && data != null) {
                BatchResult.ListBean bean = (BatchResult.ListBean) data.getSerializableExtra("item");
                // Replaces rather than inserts, so the list size and the count label stay the
                // same.
                mList.set(editPosition, bean);
                batchGoodsAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.tv_clean, R.id.tv_discern, R.id.tv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clean:
                etContent.setText(null);
                break;
            case R.id.tv_discern:
                // Runs of spaces become one space so that the split on " " below counts tokens
                // correctly.
                String content = etContent.getText().toString().trim().replaceAll(" +", " ");
                if (StringUtils.isNullOrEmpty(content)) {
                    MyToast.show(this, "请按照信息格式填写要识别的货源信息");
                    return;
                }

                // Handles both "\n" and "\r\n" line endings; blank lines in the middle are kept
                // and sent as they are.
                String[] strings = content.split("\\r?\\n");
                String last = strings[strings.length - 1];

                // A short last line holding an 11-digit number starting with 1 is taken as the contact phone
                phone = null;
                // Only a short last line (fewer than four space-separated tokens) is scanned. For
                // example "contact 1xxxxxxxxxx" has two tokens; if one of its number strings is 11
                // characters long and starts with "1", it becomes phone, and the first match wins.
                if (last.split(" ").length < 4) {
                    String[] texts = IDCardUtil.getNumberText(last);
                    for (int i = 0; i < texts.length; i++) {
                        if (!StringUtils.isNullOrEmpty(texts[i]) && texts[i].startsWith("1") && texts[i].length() == 11) {
                            phone = texts[i];
                            break;
                        }
                    }
                }
                List<String> linesToRecognize = new ArrayList<>();
                if (StringUtils.isNullOrEmpty(phone)) {
                    linesToRecognize.addAll(Arrays.asList(strings));
                } else {
                    List<String> stringList = Arrays.asList(strings);
                    ArrayList<String> withoutPhoneLine = new ArrayList<>(stringList);
                    // The phone line is dropped so that it is not recognised as a goods entry;
                    // only the last element is removed.
                    withoutPhoneLine.remove(strings.length - 1);
                    linesToRecognize.addAll(withoutPhoneLine);
                }
                // Reached when the only line was the phone line, so nothing is left to send.
                if (linesToRecognize.size() == 0) {
                    MyToast.show(this, "请按照信息格式填写要识别的货源信息");
                    return;
                }
                // Blocks repeated submits; getBatchResult's onFinish turns the button back on.
                tvDiscern.setClickable(false);
                getBatchResult(linesToRecognize, phone);

                break;
            case R.id.tv_publish:
                // Publishing needs at least one recognised entry.
                if (mList.size() == 0) {
                    MyToast.show(this, "请先识别货源");
                    return;
                }
                // Only users whose licensor status is 2 go through the pop-up check; everyone else
                // publishes at once.
                if (SharedPreUtil.getInstance().getUserInfo().getLicensor_status() == 2) {
                    pubPop();
                } else {
                    publishGoods();
                }
                break;
        }
    }

    /**
     * 自动弹出
     */
    private void pubPop() {
        // Without server settings, or when the activity flag is not 1, no dialog is shown.
        if (popinfo == null || popinfo.getActivity_status() != 1) {
            publishGoods();
            return;
        }

        int batch_publish_frequency = popinfo.getBatch_publish_frequency();
        // The stored count is how many times the notice has already been shown. With frequency 3
        // the counts go 0→1, 1→2 and 2→3, each time with a dialog; at 3 the goods are published
        // directly. The notice is therefore shown frequency times, and at least once even if
        // frequency is 0.
        if (SharedPreUtil.getInstance().getPLTime() > 0) {
            int plTime = SharedPreUtil.getInstance().getPLTime();

            if (plTime < batch_publish_frequency) {
                SharedPreUtil.getInstance().setPLTime(plTime + 1);
                CarriageNoticeDialog carriageNoticeDialog = new CarriageNoticeDialog(BatchPublishGoodsSourceActivity.this, popinfo.getBatch_publish_tips(), new CarriageNoticeDialog.BtnClickListener() {
                    @Override
                    public void confirm() {
                        // Publishing here happens only through the dialog's confirm callback.
                        publishGoods();
                    }
                });
                carriageNoticeDialog.show();
            } else {
                publishGoods();
            }
        } else {
            CarriageNoticeDialog carriageNoticeDialog = new CarriageNoticeDialog(BatchPublishGoodsSourceActivity.this, popinfo.getBatch_publish_tips(), new CarriageNoticeDialog.BtnClickListener() {
                @Override
                public void confirm() {
                    publishGoods();
                }
            });
            carriageNoticeDialog.show();
            // The first showing sets the counter to 1, so the next press takes the branch above.
            SharedPreUtil.getInstance().setPLTime(1);
        }
    }

    /**
     * 识别货源转换
     */
    private void getBatchResult(List<String> list, String phone) {
        // Cleared before the request, so a failed or empty recognition leaves an empty list rather
        // than stale entries.
        mList.clear();
        batchGoodsAdapter.notifyDataSetChanged();
        PostRequest postRequest = OkGo.<BaseResponse<BatchResult>>post("https://www.logistics-app.example/api/plussign/distinguish").tag(this);
        // Each line goes as a repeated "freightInfo[]" URL parameter. phone may be null when no
        // phone line was found.
        postRequest.addUrlParams("freightInfo[]", list);
        postRequest.params("phone", phone);
        postRequest.execute(new DialogCallback<BaseResponse<BatchResult>>(this, "正在识别...") {
            @Override
            public void onSuccess(Response<BaseResponse<BatchResult>> response) {
                if (response.body().data != null) {
                    BatchResult batchResult = response.body().data;
                    List<BatchResult.ListBean> result = batchResult.getList();

                    // Appended to the list the adapter already holds, which keeps the adapter's
                    // reference valid.
                    mList.addAll(result);

                    tvGoodsnum.setText(mList.size() + "");
                    batchGoodsAdapter.notifyDataSetChanged();
                    // An empty result is treated as a format error and the tips view is shown
                    // again.
                    if (mList.size() > 0) {
                        llTips.setVisibility(View.GONE);
                        llGoodslist.setVisibility(View.VISIBLE);
                    } else {
                        MyToast.show(BatchPublishGoodsSourceActivity.this, "识别失败，请检查信息格式");
                        llTips.setVisibility(View.VISIBLE);
                        llGoodslist.setVisibility(View.GONE);
                    }
                } else {
                    llTips.setVisibility(View.VISIBLE);
                    llGoodslist.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs on both success and failure, so the recognise button never stays disabled.
                tvDiscern.setClickable(true);
            }
        });
    }

    /**
     * 发布货源
     */
    private void publishGoods() {
        // Prevents double submission until onFinish re-enables it.
        tvPublish.setClickable(false);

        // Entries without a phone take the logged-in user's phone. The beans in mList are changed
        // in place, so the displayed items also change.
        for (BatchResult.ListBean bean : mList) {
            if (StringUtils.isNullOrEmpty(bean.getPhone())) {
                bean.setPhone(SharedPreUtil.getInstance().getUserPhone());
            }
        }
        // The whole list is sent as one JSON string in the "freightData" form field.
        String s = new Gson().toJson(mList);

        PostRequest postRequest = OkGo.<BaseResponse<String>>post("https://www.logistics-app.example/api/plussign/batchAddFreight").tag(this);
        postRequest.params("freightData", s);

        postRequest.execute(new DialogCallback<BaseResponse<String>>(BatchPublishGoodsSourceActivity.this, "正在发布...") {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                MyToast.show(BatchPublishGoodsSourceActivity.this, response.body().msg);
                // Any success response closes the screen, and the server's message is shown as a
                // toast.
                BatchPublishGoodsSourceActivity.this.finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                tvPublish.setClickable(true);
            }
        });
    }

    /**
     * 是否自动弹出
     */
    private void getPopInfo() {
        PostRequest postRequest = OkGo.<BaseResponse<PopInfoBean>>post("https://www.logistics-app.example/api/index/init").tag(this);

        postRequest.execute(new DialogCallback<BaseResponse<PopInfoBean>>(BatchPublishGoodsSourceActivity.this) {
            @Override
            public void onSuccess(Response<BaseResponse<PopInfoBean>> response) {
                // A null payload leaves popinfo null, which pubPop treats as "publish without
                // dialog".
                if (response.body().data != null) {
                    popinfo = response.body().data;
                }
            }
        });
    }
}
