/*
 * Collects a bank account's holder name, card number, bank, branch name, account type and (for
 * type 1) province, and sends it to the server to add a new account or update an existing one. A
 * `MyBankAccountBean` passed in the intent switches the screen into edit mode and enables
 * deletion. Bank and province lists are fetched on start and fed into picker dialogs. Save does
 * not post directly: once the fields pass validation it opens the real-name face check, and only a
 * later `BankFaceAuthEvent` on the EventBus triggers `saveBank`. Results go back to other screens
 * as an `OrderBankEvent`. The nested watcher regroups the card number into blocks of four as the
 * user types.
 */
package com.drametro.oillogistics.activity.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.baiduface.RealNameAuthHomeActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.BankAddressBean;
import com.drametro.oillogistics.bean.BankNameBean;
import com.drametro.oillogistics.bean.orderbean.MyBankAccountBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.SelectPickerDialog;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.dialog.MyBaseDialog;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.BankFaceAuthEvent;
import com.drametro.oillogistics.event.OrderBankEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:  添加银行卡
 */
public class AddBankActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.et_banknum)
    EditText etBanknum;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.et_openbankname)
    EditText etOpenBankname;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Created on the first tap of the account-type field and reused afterwards, so repeated taps
     * reshow the same dialog instead of building a new one.
     */
    private MyBaseDialog myBaseDialog;
    /**
     * Stays 0 when no account is passed in, which means add mode; a positive id shows the delete
     * action and is sent as "id" when saving.
     */
    private int accountId;
    private List<BankNameBean> bankList = new ArrayList<>();
    private List<BankAddressBean> bankAddressList = new ArrayList<>();
    private MyBankAccountBean bankItem;
    /**
     * Both stay 0 until the user picks a value or `setInfo` fills them, and the save checks treat
     * 0 as "not chosen". For `bank_account_type`, 1 requires a province and 2 hides the address
     * row.
     */
    private int bank_id, bank_account_type;
    /**
     * Filled only from the province picker or from an edited account of type 1, and sent only when
     * the account type is 1.
     */
    private String prov_code;


    @Override
    protected int setLayout() {
        return R.layout.activity_order_addbank;
    }

    @Override
    protected void initData() {
        // Both requests start at once; if either list is still empty when its picker is tapped,
        // the click handler shows a toast and requests it again.
        getBankList();
        getBankAddressList();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here because `initViewAction` registered this activity, so no face-auth
        // event reaches it after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Registered before anything else so that `onRefreshInfoEvent` can receive the face-auth
        // result that completes a save.
        EventBus.getDefault().register(this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Assumes the only extras this screen receives carry "bankItem"; its id becomes
            // `accountId`, and `setInfo` copies its fields into the form.
            bankItem = (MyBankAccountBean) b.getSerializable("bankItem");
            accountId = bankItem.getId();
            setInfo(bankItem);
        }
        if (accountId > 0) {
            actionbar.setTitleTxt("编辑收款账号");
            actionbar.setRightTxt("删除");
        } else {
            actionbar.setTitleTxt("添加收款账号");
        }
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View view) {
                // Delete runs only in edit mode, and only after the user confirms in the
                // two-button dialog.
                if (accountId > 0)
                    DiyDialog.hintTweBtnDialog(AddBankActivity.this, "确定要删除此银行卡吗？", "取消", "确定", new DiyDialog.HintTweBtnListener() {
                        @Override
                        public void confirm() {
                            delData(accountId);
                        }
                    });
            }

            @Override
            public void leftOnClickListener(View view) {
                AppTools.hideSoftInput(AddBankActivity.this);
                AddBankActivity.this.finish();
            }
        });
        //设置银行卡号分组显示
        BankCardTextWatcher.bind(etBanknum);
    }

    @OnClick({R.id.ll_address, R.id.save, R.id.tv_bank, R.id.tv_bank_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                AppTools.hideSoftInput(this);
                // Opens the picker only when the province list has loaded; otherwise it shows a
                // toast and fetches the list again, so the next tap can succeed.
                if (bankAddressList != null && bankAddressList.size() != 0) {
                    SelectPickerDialog.showBankAddressPicker(this, bankAddressList, new SelectPickerDialog.OnBankAddressSelectListener() {

                        @Override
                        public void OnBankSelect(String name, String code) {
                            tvAddress.setText(name);
                            prov_code = code;
                        }
                    });
                } else {
                    MyToast.show(this, "获取开户行地址失败，请重试");
                    getBankAddressList();
                }

                break;
            case R.id.save://保存
                // Checks run in form order and stop at the first failure: account type, holder
                // name, card number, bank (label and id), branch name, then the province for type
                // 1 only.
                if (bank_account_type == 0) {
                    MyToast.show(this, "请选择账户类型");
                    return;
                }
                if (StringUtils.isNullOrEmpty(etName.getText().toString())) {
                    MyToast.show(this, "请输入收款户名");
                    return;
                }
                if (StringUtils.isNullOrEmpty(etBanknum.getText().toString())) {
                    MyToast.show(this, "请输入收款账号");
                    return;
                }
                if (StringUtils.isNullOrEmpty(tvBank.getText().toString()) || bank_id == 0) {
                    MyToast.show(this, "请选择银行");
                    return;
                }
                if (StringUtils.isNullOrEmpty(etOpenBankname.getText().toString())) {
                    MyToast.show(this, "请输入开户行名称");
                    return;
                }
                if (bank_account_type == 1) {
                    if (StringUtils.isNullOrEmpty(prov_code) || StringUtils.isNullOrEmpty(tvAddress.getText().toString())) {
                        MyToast.show(this, "请选择开户行地址");
                        return;
                    }
                }
                // Nothing is sent yet; the request is posted only after the face-auth screen
                // reports back through a `BankFaceAuthEvent`.
                Bundle b = new Bundle();
                b.putInt("fromFlag", 1313);
                ActivitySkipUtil.skip(this, RealNameAuthHomeActivity.class, b);
                break;
            case R.id.tv_bank:
                AppTools.hideSoftInput(this);
                if (bankList != null && bankList.size() != 0) {
                    SelectPickerDialog.showBankPicker(this, bankList, new SelectPickerDialog.OnBankSelectListener() {
                        @Override
                        public void OnBankSelect(String name, int id) {
                            tvBank.setText(name);
                            bank_id = id;
                        }
                    });
                } else {
                    MyToast.show(AddBankActivity.this, "获取银行失败，请重试");
                    getBankList();
                    return;
                }


                break;
            case R.id.tv_bank_type:
                AppTools.hideSoftInput(this);
                if (myBaseDialog != null) {
                    myBaseDialog.show();
                    return;
                }
                // The listener stores the chosen type and shows the address row for every type
                // except 2, which matches how `setInfo` and the save checks treat type 2 as
                // needing no province.
                myBaseDialog = DiyDialog.bankTypeDialog(this, new DiyDialog.selectTypeListener() {
                    @Override
                    public void selectType(String text, int type) {
                        tvBankType.setText(text);
                        bank_account_type = type;
                        if (bank_account_type == 2) {
                            llAddress.setVisibility(View.GONE);
                        } else {
                            llAddress.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
        }
    }

    //人脸认证事件到达后保存账号
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshInfoEvent(BankFaceAuthEvent event) {
        // Runs on the main thread because `saveBank` reads the form views and disables the save
        // button.
        saveBank();
    }


    //编辑或添加账号
    private void saveBank() {
        // Disabled while the request runs so a second tap cannot send the account twice;
        // `onFinish` turns it back on whether the request succeeds or fails.
        save.setClickable(false);
        // The same call handles both cases: `accountId` 0 adds an account and a positive id edits
        // one. Spaces added by the card watcher are stripped first, so "6222 0200" is sent as
        // "62220200".
        OkGo.<BaseResponse<String>>post("https://www.logistics-app.example/api/user/confirm_bank_card")
                .tag(this)
                .params("id", accountId)
                .params("bank_card", etBanknum.getText().toString().replace(" ", ""))
                .params("card_holder_name", etName.getText().toString())
                .params("bank_name", tvBank.getText().toString())
                .params("deposit_bank", etOpenBankname.getText().toString())
                .params("bank_id", bank_id)
                .params("bank_account_type", bank_account_type)
                .params("prov_name", bank_account_type == 1 ? tvAddress.getText().toString() : null)
                .params("prov_code", bank_account_type == 1 ? prov_code : null)
                .execute(new DialogCallback<BaseResponse<String>>(this, "正在添加...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // Uses code 2 for a saved account, while `delData` posts code 1 for a
                        // deletion, so listeners can tell the two apart.
                        EventBus.getDefault().post(new OrderBankEvent(accountId, 2, null));
                        AddBankActivity.this.finish();
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        save.setClickable(true);
                    }
                });

    }

    //设置银行卡信息
    private void setInfo(MyBankAccountBean bankItem) {
        etName.setText(bankItem.getCard_holder_name());
        etOpenBankname.setText(bankItem.getDeposit_bank());
        etBanknum.setText(bankItem.getBank_card());
        tvBank.setText(bankItem.getBank_name());
        // Only type 1 shows the address row and restores the province; type 2 sets just its label,
        // and any other value leaves the type label unchanged.
        if (bankItem.getBank_account_type() == 1) {
            tvBankType.setText("对公账户");
            llAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(bankItem.getProv_name());
            prov_code = bankItem.getProv_code();
        } else if (bankItem.getBank_account_type() == 2) {
            tvBankType.setText("私人账户");
        }
        // Copied for every type, so an unknown type still reaches the save checks as its raw
        // value.
        bank_account_type = bankItem.getBank_account_type();
        bank_id = bankItem.getBank_id();

    }

    //获取支持银行列表
    private void getBankList() {
        OkGo.<BaseResponse<List<BankNameBean>>>post("https://www.logistics-app.example/api/index/bank_list")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<List<BankNameBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<BankNameBean>>> response) {
                        // Empty or missing data leaves the list empty, so the next tap on the bank
                        // field triggers a new fetch.
                        if (response.body().data != null && response.body().data.size() > 0) {
                            bankList.addAll(response.body().data);
                        }
                    }
                });
    }

    //获取开户行地址列表
    private void getBankAddressList() {
        // A GET with all headers removed, unlike the other requests on this screen, which are
        // POSTs with default headers.
        OkGo.<BaseResponse<List<BankAddressBean>>>get("https://www.logistics-app.example/api/v10/index/bank_prov")
                .tag(this)
                .removeAllHeaders()
                .execute(new DialogCallback<BaseResponse<List<BankAddressBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<BankAddressBean>>> response) {
                        if (response.body().data != null && response.body().data.size() > 0) {
                            bankAddressList.addAll(response.body().data);
                        }
                    }
                });
    }


    //删除收款账号
    private void delData(final int id) {
        OkGo.<BaseResponse<String>>post("https://www.logistics-app.example/api/user/del_bank_card")
                .tag(this)
                .params("id", id)
                .execute(new DialogCallback<BaseResponse<String>>(this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(AddBankActivity.this, response.body().msg);
                        // Tells listeners the account with this id was deleted, then closes the
                        // screen.
                        EventBus.getDefault().post(new OrderBankEvent(id, 1, null));
                        AddBankActivity.this.finish();
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 银行卡号分组显示自定义类
     */
    static class BankCardTextWatcher implements TextWatcher {
        /**
         * Also the value used by the one-argument `bind`; 26 characters covers 22 digits plus four
         * separating spaces.
         */
        private static final int DEFAULT_MAX_LENGTH = 26;
        private EditText editText;
        private int maxLength = 26;
        /**
         * Length and space count captured in `beforeTextChanged`, compared after the edit to
         * detect typing or deletion and to adjust the cursor.
         */
        private int beforeTextLength = 0;
        /**
         * Set by `onTextChanged` when the next `afterTextChanged` should reformat, and cleared
         * once that pass is done.
         */
        private boolean isChanged = false;
        private int space = 0;
        /**
         * Holds the new text from `onTextChanged` so `afterTextChanged` can strip and reinsert
         * spaces without touching the field until the end.
         */
        private StringBuffer buffer = new StringBuffer();

        public BankCardTextWatcher(EditText editText, int maxLength) {
            this.editText = editText;
            this.maxLength = maxLength;
            this.editText.addTextChangedListener(this);
        }

        public static void bind(EditText editText) {
            new BankCardTextWatcher(editText, DEFAULT_MAX_LENGTH);
        }

        public static void bind(EditText editText, int maxLength) {
            new BankCardTextWatcher(editText, maxLength);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Counts the spaces already shown so `afterTextChanged` can tell how many new spaces
            // were added in front of the cursor.
            this.beforeTextLength = s.length();
            if (buffer.length() > 0) {
                buffer.delete(0, buffer.length());
            }
            space = 0;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == ' ') {
                    space++;
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int currentLength = s.length();
            buffer.append(s.toString());
            // Reformats only when the length changed and exceeds 3. The `setText` call inside
            // `afterTextChanged` re-enters here while the flag is still true, so the else branch
            // clears it and the nested pass does nothing, which keeps the watcher from recursing.
            if (currentLength != beforeTextLength && currentLength > 3 && !isChanged) {//输入或删除时
                isChanged = true;
            } else {
                isChanged = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isChanged) {
                int selectionEnd = editText.getSelectionEnd();
                //去空格
                for (int i = 0; i < buffer.length(); ) {
                    if (buffer.charAt(i) == ' ') {
                        buffer.deleteCharAt(i);
                    } else {
                        i++;
                    }
                }

                int x = 0; //插入的空格数
                for (int i = 0; i < buffer.length(); i++) {
                    // Each insertion shifts the rest of the text right by one, so indexes 4, 9,
                    // 14, 19 and 24 each fall after a block of four digits. For "12345", one space
                    // goes in at index 4, giving "1234 5".
                    if (i == 4 || i == 9 || i == 14 || i == 19 || i == 24) {
                        buffer.insert(i, ' ');
                        x = x + 1;
                    }
                }
                //加了空格，多出来的空格 要把光标正确移到 空格后面 ，否则会把空格后的字符尾数 覆盖了
                if (x > space) {
                    selectionEnd += x - space;
                }
                char[] tempChars = new char[buffer.length()];
                buffer.getChars(0, buffer.length(), tempChars, 0);
                String str = buffer.toString();
                // Clamps the cursor to the new text, because after a deletion the old position can
                // lie past the end.
                if (selectionEnd > str.length()) {
                    selectionEnd = str.length();
                } else if (selectionEnd < 0) {
                    selectionEnd = 0;
                }
                // Replacing the text re-triggers this watcher, and the flag logic in
                // `onTextChanged` makes that nested pass a no-op.
                editText.setText(str);
                Editable etable = editText.getText();
                // The position is also capped at `maxLength`.
                Selection.setSelection(etable, selectionEnd >= maxLength ? maxLength : selectionEnd);    //设置修改后光标的位置
                isChanged = false;
            }
        }
    }
}
