/*
 * A screen for applying to bind a vehicle's fuel card to one of the owners registered for a plate
 * number. The user types a 7-character plate in a popup keyboard. A completed plate triggers an
 * owner lookup that fills mCarOwnerList, and the owner picker reports an index into that list,
 * stored in mSelectCarOwnerPosition. mType chooses the online (1) or SMS (2) method, and SMS also
 * needs a code sent to the chosen owner's phone. A successful bind stores the application id,
 * after which getCardData loads the pending application and its observer locks the form; revoking
 * unlocks it and calls reset.
 */
package com.drametro.oillogistics.activity.gasstation

import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.MotionEvent
import com.hjq.toast.ToastUtils
import com.parkingwang.keyboard.OnInputChangedListener
import com.parkingwang.keyboard.PopupKeyboard
import com.parkingwang.keyboard.view.InputView
import com.drametro.oillogistics.R
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.bean.gasstationbean.CarOwnerBean
import com.drametro.oillogistics.customview.myPopup.OilCardBindHintPop
import com.drametro.oillogistics.customview.myPopup.RefuelingPaymentMethodPop
import com.drametro.oillogistics.customview.myPopup.SelectCarOwnerPop
import com.drametro.oillogistics.databinding.ActivityOilCardBindBinding
import com.drametro.oillogistics.diy.DiyDialog
import com.drametro.oillogistics.event.OilCardEvent
import com.drametro.oillogistics.ext.loge
import com.drametro.oillogistics.ext.gone
import com.drametro.oillogistics.ext.show
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.utils.CountDownTimeUtil
import com.drametro.oillogistics.utils.TextWatcherListener
import com.drametro.oillogistics.vm.gasstation.OilCardBindVM
import org.greenrobot.eventbus.EventBus

class OilCardBindActivity : BaseVMActivity<ActivityOilCardBindBinding, OilCardBindVM>() {
    /**
     * 0 means no method chosen yet, 1 is online and 2 is SMS. Submit stays blocked while it is 0,
     * and the value goes to bind as a string.
     */
    var mType = 0
    lateinit var mKeyBoard: PopupKeyboard
    var mCarOwnerList = mutableListOf<CarOwnerBean>()
    lateinit var mSelectCarOwnerPop: SelectCarOwnerPop
    /**
     * -1 means no owner is picked; any other value indexes mCarOwnerList. It goes back to -1 on
     * every plate edit, on a failed owner lookup and in reset.
     */
    var mSelectCarOwnerPosition = -1
    /**
     * An empty value means there is no pending application; a non-empty one enables
     * pull-to-refresh and getCardData.
     */
    var mCardApplyId = ""
    /**
     * Shown as a toast when a method is tapped with a complete plate but no owners. A failed
     * lookup replaces it with the view model's error message, and a successful lookup restores it.
     */
    var mErrorMsg = "车辆不存在，请重新输入车牌号"

    override fun setLayout(): Int = R.layout.activity_oil_card_bind

    override fun initViewAction(savedInstanceState: Bundle?) {
        // extras!! throws if the screen is started without extras; a missing key gives an empty
        // id, which means a new application.
        mCardApplyId = intent.extras!!.getString("card_user_apply_id", "")
        mDataBinding.actionbar.setLeftListener { finish() }

        // Refresh stays off until there is an application id to reload; the code at 160 and in the
        // bind-success popup turns it on.
        mDataBinding.smartRefresh.setEnableRefresh(false)
        mDataBinding.smartRefresh.setEnableLoadMore(false)

        // inputViewShow is the overlay that locks the plate input; it stays hidden for a new
        // application and is shown once an application exists.
        mDataBinding.inputViewShow.gone()

        mDataBinding.smartRefresh.setOnRefreshListener {
            mViewModel.getCardData(mCardApplyId)
        }

        // Consumes clicks while the plate input is locked
        mDataBinding.inputViewShow.setOnClickListener {

        }

        // The online option highlights itself, greys the SMS option and hides the SMS section.
        // tvSelectCarOwner is the owner label for online and tvSelectCarOwner1 the label for SMS,
        // and they are swapped only when owners are loaded.
        mDataBinding.llOilCardBindOnline.setOnClickListener {
            mType = 1
            it.setBackgroundResource(R.drawable.bg_radius8_fff7f4_stroke1_fb553c)
            mDataBinding.llOilCardBindSms.setBackgroundResource(R.drawable.bg_stroke_e5e5e5_radius8)
            mKeyBoard.dismiss(this)
            mDataBinding.llSmsInfo.gone()
            if (mCarOwnerList.size > 0) {
                mDataBinding.tvSelectCarOwner.show()
                mDataBinding.tvSelectCarOwner1.gone()
            }
            setCommitBtnStatus()
            // These toasts tell the user why submit may still be disabled: either the plate is
            // incomplete, or the plate has no owners.
            if (mDataBinding.inputView.number.trim().length != 7) {
                ToastUtils.show("请输入完整车牌号")
            } else if (mCarOwnerList.size == 0) {
                if (mErrorMsg.isNotEmpty()) {
                    ToastUtils.show(mErrorMsg)
                }
            }
        }
        mDataBinding.llOilCardBindSms.setOnClickListener {
            mType = 2
            it.setBackgroundResource(R.drawable.bg_radius8_fff7f4_stroke1_fb553c)
            mDataBinding.llOilCardBindOnline.setBackgroundResource(R.drawable.bg_stroke_e5e5e5_radius8)
            mKeyBoard.dismiss(this)
            // The SMS section is shown only after an owner is picked, because its hint text uses
            // that owner's phone number.
            if (mSelectCarOwnerPosition != -1) {
                mDataBinding.llSmsInfo.show()
            }
            if (mCarOwnerList.size > 0) {
                mDataBinding.tvSelectCarOwner.gone()
                mDataBinding.tvSelectCarOwner1.show()
            }
            setCommitBtnStatus()
            if (mDataBinding.inputView.number.trim().length != 7) {
                ToastUtils.show("请输入完整车牌号")
            } else if (mCarOwnerList.size == 0) {
                if (mErrorMsg.isNotEmpty()) {
                    ToastUtils.show(mErrorMsg)
                }
            }
        }

        // Sends the code for the picked owner and plate; the countdown on this button starts in
        // the mSendVerifyCodeResult observer.
        mDataBinding.tvResend.setOnClickListener {
            if (mSelectCarOwnerPosition == -1) {
                show("请选择车主")
            } else {
                showLoading("发送中")
                mViewModel.sendVerifyCode(
                    mCarOwnerList[mSelectCarOwnerPosition].card_owner_user_id,
                    mDataBinding.inputView.number.trim()
                )
            }
        }

        mDataBinding.etCode.addTextChangedListener(object : TextWatcherListener() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                setCommitBtnStatus()
            }
        })

        // Re-checks the conditions of setCommitBtnStatus in the same order and shows a message for
        // the first one that fails.
        mDataBinding.tvSubmit.setOnClickListener {
            if (mDataBinding.inputView.number.trim().length != 7) {
                show("请输入完整车牌号")
                return@setOnClickListener
            }
            if (mType == 0) {
                show("请选择申请方式")
                return@setOnClickListener
            }
            if (mSelectCarOwnerPosition == -1) {
                show("请选择车主")
                return@setOnClickListener
            }
            if (mType == 2) {
                if (mDataBinding.etCode.text.trim().toString() == "") {
                    show("请输入验证码")
                    return@setOnClickListener
                }
            }
            // The code field's text is passed for both methods; the result arrives in the
            // mBindResult observer or its error state.
            showLoading("")
            mViewModel.bind(
                mType.toString(),
                mCarOwnerList[mSelectCarOwnerPosition].card_owner_user_id,
                mDataBinding.inputView.number.trim(),
                mDataBinding.etCode.text.trim().toString()
            )
        }
        mDataBinding.tvCancelBind.setOnClickListener {
            // The revoke runs only after the dialog is confirmed, and the mRevokeResult observer
            // then resets the form.
            DiyDialog.hintTweBtnDialog(this, "确定取消绑定吗？", "取消", "确定") {
                mViewModel.cancelBind(mCardApplyId)
                showLoading("")
            }
        }
        mDataBinding.tvSelectCarOwner.setOnClickListener {
            selectCarOwner()
        }
        mDataBinding.tvSelectCarOwner1.setOnClickListener {
            selectCarOwner()
        }
        initSelectCarOwnerPop()
        initCarInput()
        // When reopened with an existing application, the screen loads it, and the
        // mOilStaticticsInfo observer locks the inputs.
        if (mCardApplyId != "") {
            mDataBinding.smartRefresh.setEnableRefresh(true)
            mViewModel.getCardData(mCardApplyId)
        }
    }

    override fun initData() {
    }


    override fun initObserve() {
        // Replaces the list with the lookup result and gives the picker that same list, so the
        // indexes it reports match mCarOwnerList. With mType 0, neither label appears until a
        // method is tapped.
        mViewModel.mCarOwnerList.observe(this) {
            dismissLoading()
            mCarOwnerList.clear()
            mCarOwnerList.addAll(it)
            mErrorMsg = "车辆不存在，请重新输入车牌号"
            mSelectCarOwnerPop.initData(mCarOwnerList)
            if (mType == 1) {
                mDataBinding.tvSelectCarOwner.show()
            } else if (mType == 2) {
                mDataBinding.tvSelectCarOwner1.show()
            }
        }
        // A failed lookup clears the selection, hides both owner labels and keeps the server
        // message for the toasts in the method handlers.
        mViewModel.mCarOwnerList.state.observe(this) {
            if (it == StateLiveData.State.Error) {
                mSelectCarOwnerPosition = -1
                dismissLoading()
                mDataBinding.tvSelectCarOwner.gone()
                mDataBinding.tvSelectCarOwner1.gone()
                setCommitBtnStatus()
                mErrorMsg = mViewModel.mCarOwnerList.errMsg
            }
        }
        mViewModel.mBindResult.observe(this) {
            // An apply id of 0 means no application was created, and the returned message is shown
            // in a warning popup instead.
            if (it.card_user_apply_id == 0) {
                OilCardBindHintPop(
                    mContext,
                    R.mipmap.bg_warn,
                    it.message
                ).show()
            } else {
                // On success, the overlay locks the plate, the event tells other listeners that
                // card data changed, and the id is kept. The SMS method closes the screen at once.
                // The online method shows a hint popup whose dismissal loads the pending
                // application and enables refresh.
                mDataBinding.inputViewShow.show()
                EventBus.getDefault().post(OilCardEvent())
                mCardApplyId = it.card_user_apply_id.toString()
                if (mType == 2) {
                    finish()
                    show("绑定成功")
                } else {
                    OilCardBindHintPop(mContext).setDismissListener(object : RefuelingPaymentMethodPop.OnDismissListener {
                        override fun dismiss() {
                            showLoading("")
                            mViewModel.getCardData(mCardApplyId)
                            mDataBinding.smartRefresh.setEnableRefresh(true)
                        }

                    }).show()
                }
            }
            dismissLoading()
        }
        // With the pending application loaded, setClickable() locks every input and the submit
        // button shows a waiting state and stays unclickable. The cancel button appears, and the
        // plate and owner label are filled from the server data.
        mViewModel.mOilStaticticsInfo.observe(this) {
            setClickable()
            mDataBinding.inputView.isEnabled = false
            mDataBinding.tvSubmit.text = "等待车主同意"
            mDataBinding.tvSubmit.setBackgroundResource(R.drawable.bg_radius22_f4f4f4)
            mDataBinding.tvSubmit.setTextColor(resources.getColor(R.color.gray99))
            mDataBinding.tvSubmit.isClickable = false
            mDataBinding.tvCancelBind.show()
            dismissLoading()
            // Ends any running pull-to-refresh, with a 1000 ms delay argument.
            mDataBinding.smartRefresh.finishRefresh(1000)
            mDataBinding.inputView.updateNumber(it.license_plate_number)
            mDataBinding.tvSelectCarOwner.show()
            mDataBinding.tvSelectCarOwner.text = "车主：${it.card_owner_user.card_owner_username} ${it.card_owner_user.card_owner_user_phone} >"
        }
        // If the application cannot be loaded, the screen posts the change event and closes.
        mViewModel.mOilStaticticsInfo.state.observe(this) {
            if (it == StateLiveData.State.Error) {
                loge(this, this, mViewModel.mOilStaticticsInfo.errMsg)
                EventBus.getDefault().post(OilCardEvent())
                finish()
            }
        }
        mViewModel.mBindResult.state.observe(this) {
            if (it == StateLiveData.State.Error) {
                dismissLoading()
            }
        }
        mViewModel.mSendVerifyCodeResult.observe(this) {
            dismissLoading()
            // Concatenating with "" turns the result into a string for the log, including a null
            // result.
            loge(this, this, "" + it)
            mDataBinding.tvResend.setTextColor(resources.getColor(R.color.ff1f81ff))
            CountDownTimeUtil.startCountdown(this, mDataBinding.tvResend)
        }
        mViewModel.mSendVerifyCodeResult.state.observe(this) {
            if (it == StateLiveData.State.Error) {
                dismissLoading()
            }
        }
        // After the revoke, the inputs are unlocked and the form returns to a blank online
        // application.
        mViewModel.mRevokeResult.observe(this) {
            EventBus.getDefault().post(OilCardEvent())
            dismissLoading()
            show("取消成功，如需绑定请重新发起申请。")
            mDataBinding.tvSelectCarOwner.text = "选择车主 >"
            setClickable(true)
            reset()
        }
    }


    /**
     * The picker reports the chosen index, and both labels plus the SMS hint are filled from that
     * owner. The SMS section opens only in SMS mode, which mirrors the check in the SMS option
     * handler.
     */
    private fun initSelectCarOwnerPop() {
        mSelectCarOwnerPop = SelectCarOwnerPop(this)
        mSelectCarOwnerPop.setSelectPositionListener {
            mSelectCarOwnerPosition = it
            mDataBinding.tvSelectCarOwner.text = "车主：${mCarOwnerList[mSelectCarOwnerPosition].card_owner_username} ${mCarOwnerList[mSelectCarOwnerPosition].card_owner_user_phone} >"
            mDataBinding.tvSelectCarOwner1.text = "车主：${mCarOwnerList[mSelectCarOwnerPosition].card_owner_username} ${mCarOwnerList[mSelectCarOwnerPosition].card_owner_user_phone} >"
            mDataBinding.tvSmsHint.text = "请输入手机号${mCarOwnerList[mSelectCarOwnerPosition].card_owner_user_phone}的验证码"
            setCommitBtnStatus()
            if (mType == 2) {
                mDataBinding.llSmsInfo.show()
            }
        }
    }

    /**
     * Shared by both owner labels. It checks in this order: the plate is complete, owners exist,
     * and only then does it open the picker.
     */
    fun selectCarOwner() {
        if (mDataBinding.inputView.number.trim().length < 7) {
            show("请输入完整车牌号后选择车主")
        } else if (mCarOwnerList.size == 0) {
            show("该车牌号下没有车主")
        } else {
            mSelectCarOwnerPop.show()
        }
    }

    private fun initCarInput() {
        mKeyBoard = PopupKeyboard(this)
        mKeyBoard.attach(mDataBinding.inputView, this)
        mKeyBoard.controller
            .addOnInputChangedListener(object : OnInputChangedListener {
                // Any edit makes the owners, selection, code and hints stale, because they
                // belonged to the previous plate. A lookup starts only when the input reports
                // completion and the trimmed plate has 7 characters; the lookup observers dismiss
                // the loading dialog.
                override fun onChanged(number: String, isCompleted: Boolean) {
                    mCarOwnerList.clear()
                    mSelectCarOwnerPosition = -1
                    mSelectCarOwnerPop.setCancelCarOwnerSelect()
                    mDataBinding.llSmsInfo.gone()
                    mDataBinding.etCode.setText("")
                    mDataBinding.tvSelectCarOwner.text = "选择车主 >"
                    mDataBinding.tvSelectCarOwner1.text = "选择车主 >"
                    mDataBinding.tvSmsHint.text = ""
                    Log.e("---------onChanged", number)
                    if (isCompleted) {
                        if (mDataBinding.inputView.number.trim().length == 7) {
                            mKeyBoard.dismiss(this@OilCardBindActivity)
                            mViewModel.getCarOwnerList(number)
                            showLoading("")
                        }
                    }
                    setCommitBtnStatus()
                }

                // Completion here only hides the keyboard; the owner lookup happens in onChanged.
                override fun onCompleted(number: String, isAutoCompleted: Boolean) {
                    Log.e("---------onCompleted", number)
                    if (mDataBinding.inputView.number.trim().length == 7) {
                        mKeyBoard.dismiss(this@OilCardBindActivity)
                    }
                }
            })
        //默认提示车牌
        mDataBinding.inputView.updateNumber("       ")
        //注册输入框获取焦点后的回调
        mDataBinding.inputView.addOnFieldViewSelectedListener(object : InputView.OnFieldViewSelectedListener {
            // While the plate is blank, tapping any field other than the first moves input back to
            // the first field, so the plate is always typed from index 0.
            override fun onSelectedAt(index: Int) {
                if (mDataBinding.inputView.number.toString().trim() == "") {
                    if (index != 0) {
                        //执行第一个filedview的点击事件
                        mDataBinding.inputView.performFirstFieldView()
                        //执行当前filedview获取焦点的事件
                        mDataBinding.inputView.rePerformCurrentFieldView()
                    }
                }
                Log.e("------------onSelectedAt", index.toString())
                setCommitBtnStatus()
            }
        })
    }

    /**
     * Submit is enabled only when all of these hold: the trimmed plate has 7 characters, an owner
     * is picked, a method is chosen, and in SMS mode the code is not blank. For example, mType 2
     * with a full plate and an owner but an empty code leaves the button grey and unclickable.
     */
    fun setCommitBtnStatus() {
        var enable = true
        if (mDataBinding.inputView.number.trim().length != 7) {
            enable = false
        }
        if (mSelectCarOwnerPosition == -1) {
            enable = false
        }
        if (mType == 0) {
            enable = false
        }
        if (mType == 2) {
            if (mDataBinding.etCode.text.trim().toString() == "") {
                enable = false
            }
        }
        if (enable) {
            mDataBinding.tvSubmit.setBackgroundResource(R.drawable.bg_grading_ff1f1f_ff843e_radius22)
            mDataBinding.tvSubmit.setTextColor(resources.getColor(R.color.white))
            mDataBinding.tvSubmit.isClickable = true
        } else {
            mDataBinding.tvSubmit.setBackgroundResource(R.drawable.bg_radius22_f4f4f4)
            mDataBinding.tvSubmit.setTextColor(resources.getColor(R.color.gray99))
            mDataBinding.tvSubmit.isClickable = false
        }
    }

    /**
     * A drag anywhere on the screen hides the keyboard, and the event still goes on to the default
     * handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE) {
            mKeyBoard.dismiss(this)
        }
        return super.onTouchEvent(event)
    }


    /**
     * The default false locks the method options, plate input and owner labels and shows the
     * overlay; true unlocks them all and hides the overlay.
     */
    fun setClickable(clickable: Boolean = false) {
        mDataBinding.llOilCardBindOnline.isClickable = clickable
        mDataBinding.llOilCardBindSms.isClickable = clickable
        mDataBinding.inputView.isClickable = clickable
        mDataBinding.tvSelectCarOwner.isClickable = clickable
        mDataBinding.tvSelectCarOwner1.isClickable = clickable
        mDataBinding.llOilCardBindOnline.isEnabled = clickable
        mDataBinding.llOilCardBindSms.isEnabled = clickable
        mDataBinding.inputView.isEnabled = clickable
        mDataBinding.inputView.isFocusable = clickable
        mDataBinding.tvSelectCarOwner.isEnabled = clickable
        mDataBinding.tvSelectCarOwner1.isEnabled = clickable
        if (clickable) {
            mDataBinding.inputViewShow.gone()
        } else {
            mDataBinding.inputViewShow.show()
        }
    }

    /**
     * Clears the application id and all input state, then selects the online method through the
     * same handler a tap would run. The list is cleared before that click, so the handler does not
     * reshow the owner labels.
     */
    fun reset() {
        mCardApplyId = ""
        mDataBinding.smartRefresh.setEnableRefresh(false)
        mSelectCarOwnerPosition = -1
        mCarOwnerList.clear()
        mDataBinding.inputView.updateNumber("       ")
        mDataBinding.etCode.setText("")
        mDataBinding.llOilCardBindOnline.performClick()
        mDataBinding.tvSubmit.text = "申请绑定车辆加油卡"
        mDataBinding.tvSelectCarOwner.gone()
        mDataBinding.tvSelectCarOwner1.gone()
        mDataBinding.inputViewShow.gone()
    }
}
