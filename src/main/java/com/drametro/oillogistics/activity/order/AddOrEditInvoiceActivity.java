/*
 * Lets the user create a new invoice profile or edit an existing one, then sends it to the server.
 * invoice_id, read from the intent extras in initViewAction, picks the mode: above zero, initData
 * fetches the stored record and setInvoiceData fills the six inputs; otherwise the form starts
 * empty. Tapping save checks that each input is non-empty, then saveInvoice posts all six trimmed
 * values along with invoice_id. On success it broadcasts an OrderInvoiceEvent carrying the
 * returned id and closes the screen. The save button stays unclickable while the request runs.
 */
package com.drametro.oillogistics.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.orderbean.OrderInvoiceBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.event.OrderInvoiceEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class AddOrEditInvoiceActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_paragraph)
    EditText etParagraph;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_bankname)
    EditText etBankname;
    @BindView(R.id.et_banknum)
    EditText etBanknum;
    @BindView(R.id.save)
    LinearLayout save;

    /**
     * Stays 0 when there are no extras or no "invoice_id" key; any value of zero or below is
     * treated as a new invoice.
     */
    private int invoice_id;

    @Override
    protected int setLayout() {
        return R.layout.activity_order_addinvoice;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, which leaves the screen in add mode.
            invoice_id = bundle.getInt("invoice_id");
        }
        // Title follows the mode: the edit title for a positive id, the add title otherwise.
        if (invoice_id > 0) {
            actionbar.setTitleTxt("编辑发票信息");
        } else {
            actionbar.setTitleTxt("新增发票信息");
        }

        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                // Hides the keyboard before closing so it does not stay over the previous screen.
                AppTools.hideSoftInput(AddOrEditInvoiceActivity.this);
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });

    }

    @Override
    protected void initData() {
        // Only an existing invoice is fetched; in add mode the form starts blank.
        if (invoice_id > 0) {
            getInvoice(invoice_id);
        }
    }

    @OnClick(R.id.save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save:
                // Inputs are checked top to bottom; the first empty one shows its prompt and
                // returns, so at most one toast appears per tap.
                if (StringUtils.isNullOrEmpty(etName.getText().toString())) {
                    MyToast.show(AddOrEditInvoiceActivity.this, "请填写单位名称");
                    return;
                }
                if (StringUtils.isNullOrEmpty(etParagraph.getText().toString())) {
                    MyToast.show(AddOrEditInvoiceActivity.this, "请填写纳税人识别号");
                    return;
                }
                if (StringUtils.isNullOrEmpty(etAddress.getText().toString())) {
                    MyToast.show(AddOrEditInvoiceActivity.this, "请填写单位地址信息");
                    return;
                }
                if (StringUtils.isNullOrEmpty(etPhone.getText().toString())) {
                    MyToast.show(AddOrEditInvoiceActivity.this, "请填写电话号码");
                    return;
                }
                if (StringUtils.isNullOrEmpty(etBankname.getText().toString())) {
                    MyToast.show(AddOrEditInvoiceActivity.this, "请填写开户银行名称");
                    return;
                }
                if (StringUtils.isNullOrEmpty(etBanknum.getText().toString())) {
                    MyToast.show(AddOrEditInvoiceActivity.this, "请填写银行账号号码");
                    return;
                }
                // Reached only when all six inputs hold text.
                saveInvoice();

                break;
        }
    }

    private void saveInvoice() {
        // Blocks repeat taps while the request is in flight; onFinish below turns clicks back on
        // after success or error.
        save.setClickable(false);
        // invoice_id is sent even in add mode, where it is 0; tag(this) groups the request under
        // this activity for OkGo.
        OkGo.<BaseResponse<String>>post("https://www.server.example/api/user/add_edit_invoice")
                .tag(this)
                .params("invoice_id", invoice_id)
                .params("companyname", etName.getText().toString().trim())
                .params("duty_paragraph", etParagraph.getText().toString().trim())
                .params("address", etAddress.getText().toString().trim())
                .params("mobile", etPhone.getText().toString().trim())
                .params("open_bank", etBankname.getText().toString().trim())
                .params("bank_account", etBanknum.getText().toString().trim())
                .execute(new DialogCallback<BaseResponse<String>>(AddOrEditInvoiceActivity.this, "正在添加...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // The server returns the saved invoice id as a string in data, e.g. "15",
                        // which becomes OrderInvoiceEvent(15, 0, company name). If data is empty
                        // or not an integer, no event is posted.
                        if (!StringUtils.isNullOrEmpty(response.body().data)) {
                            try {
                                int id = Integer.parseInt(response.body().data);
                                EventBus.getDefault().post(new OrderInvoiceEvent(id, 0, etName.getText().toString().trim()));
                            } catch (Exception e) {

                            }
                        }

                        // The screen closes on any successful response, whether or not the event
                        // was posted.
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after both onSuccess and onError, so this is the single
                        // place save is enabled again.
                        super.onFinish();
                        save.setClickable(true);
                    }
                });
    }

    private void getInvoice(int invoice_id) {
        // The detail request uses DialogEncryptionCallback with OrderInvoiceBean.class, which
        // differs from the save request's DialogCallback.
        OkGo.<BaseResponse<OrderInvoiceBean>>post("https://www.server.example/api/user/invoice_info")
                .tag(this)
                .params("invoice_id", invoice_id)
                .execute(new DialogEncryptionCallback<BaseResponse<OrderInvoiceBean>>(AddOrEditInvoiceActivity.this, OrderInvoiceBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<OrderInvoiceBean>> response) {
                        // With no data the inputs stay empty, and the user can still fill them and
                        // save under the same id.
                        if (response.body().data != null) {
                            setInvoiceData(response.body().data);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<OrderInvoiceBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Enables save after loading, although this request does not disable it
                        // itself.
                        save.setClickable(true);
                    }
                });
    }

    /**
     * Copies each server field into its matching input, in the same order the save check uses.
     */
    private void setInvoiceData(OrderInvoiceBean data) {
        etName.setText(data.getCompanyname());
        etParagraph.setText(data.getDuty_paragraph());
        etAddress.setText(data.getAddress());
        etPhone.setText(data.getMobile());
        etBankname.setText(data.getOpen_bank());
        etBanknum.setText(data.getBank_account());
    }
}
