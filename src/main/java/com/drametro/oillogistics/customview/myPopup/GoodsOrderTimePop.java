/*
 * Date-range popup for filtering orders. Its tabs are all, start and end, with one picker each for
 * the start and end dates. The start and end tabs switch which picker is visible. Confirm either
 * reports an empty range, if all is selected, or validates the two picked dates and reports each
 * as a yyyy-MM-dd string with its raw stamp. All reports and dismisses at once. A start later than
 * the end shows a toast and leaves the popup open.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.DateTimeUtils;
import com.drametro.oillogistics.utils.MyToast;

import java.util.Calendar;
import java.util.GregorianCalendar;

import top.defaults.view.DateTimePickerView;

public class GoodsOrderTimePop extends BasePopup {


    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.startPickerView)
    DateTimePickerView startPickerView;
    @BindView(R.id.endPickerView)
    DateTimePickerView endPickerView;
    /**
     * Receives either four nulls for an unfiltered range, or start date, start stamp, end date and
     * end stamp.
     */
    private SelectCallBack callBack;

    /**
     * There is no initData; all picker setup happens in initView.
     */
    public GoodsOrderTimePop(Activity activity, SelectCallBack callBack) {
        super(activity, R.layout.pop_top_order_time);
        this.callBack = callBack;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, contentView);
        // The popup opens on the start tab; tvAll's selected state is not set here, so it stays as
        // the layout defines it.
        tvStart.setSelected(true);
        tvEnd.setSelected(false);
        // GregorianCalendar months are zero-based, so (2017, 0, 1) is 1 January 2017; each picker
        // ranges from that date to the moment initView runs and starts on that same moment.
        Calendar calendarStart = new GregorianCalendar(2017, 0, 1);
        startPickerView.setStartDate(calendarStart);
        startPickerView.setSelectedDate(Calendar.getInstance());
        startPickerView.setEndDate(Calendar.getInstance());
        Calendar calendarEnd = new GregorianCalendar(2017, 0, 1);
        endPickerView.setStartDate(calendarEnd);
        endPickerView.setSelectedDate(Calendar.getInstance());
        endPickerView.setEndDate(Calendar.getInstance());
    }

    @OnClick({R.id.tv_all, R.id.tv_start, R.id.tv_end, R.id.tv_confirm, R.id.bg, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            // Choosing all hides both pickers and reports four nulls immediately, without waiting
            // for confirm.
            case R.id.tv_all:
                tvAll.setSelected(true);
                tvStart.setSelected(false);
                tvEnd.setSelected(false);
                startPickerView.setVisibility(View.GONE);
                endPickerView.setVisibility(View.GONE);
                if (callBack != null) {
                    //全选
                    callBack.onSelected(null, null, null, null);
                }
                dismiss();
                break;
            // Switching tabs only changes which picker is visible; both keep their picked dates,
            // so confirm always reads both.
            case R.id.tv_start:
                tvAll.setSelected(false);
                tvStart.setSelected(true);
                tvEnd.setSelected(false);
                startPickerView.setVisibility(View.VISIBLE);
                endPickerView.setVisibility(View.GONE);
                break;
            case R.id.tv_end:
                tvAll.setSelected(false);
                tvStart.setSelected(false);
                tvEnd.setSelected(true);
                startPickerView.setVisibility(View.GONE);
                endPickerView.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_confirm:
                // Confirm takes the all branch only if tvAll is still selected; once start or end
                // has been tapped, confirm validates the dates.
                if (tvAll.isSelected()) {
                    //全选
                    if (callBack != null) {
                        callBack.onSelected(null, null, null, null);
                    }
                    dismiss();
                } else {
                    getDateString();
                }
                break;
            // Cancel and the background both only dismiss, leaving the tab and picker state as it
            // was.
            case R.id.tv_cancel:
            case R.id.bg:
                dismiss();
                break;
        }
    }


    private void getDateString() {
        // Both selected dates pass through getLongTimes; the result is used both as the reported
        // stamp and, with three zeros appended, as the input to stampToDate.
        long startDateStr = DateTimeUtils.getLongTimes(startPickerView.getSelectedDate().getTime());
        long endDateStr = DateTimeUtils.getLongTimes(endPickerView.getSelectedDate().getTime());
        int result = DateTimeUtil.compareLongTime(startDateStr, endDateStr);

        // A positive comparison result means the range is rejected: a toast is shown and the popup
        // does not dismiss, so the user can correct the dates.
        if (result > 0) {
            MyToast.show(activity, "起始时间不能大于结束时间");
        } else {
            // The stamps are reported as decimal strings of the longs from getLongTimes,
            // unchanged.
            String date1Stamp = "" + startDateStr;
            // Appending "000" to the string multiplies the value by 1000; for example, 1500000000
            // is passed as "1500000000000".
            String date1Str = DateTimeUtil.stampToDate("yyyy-MM-dd", startDateStr + "000");
            String date2Stamp = "" + endDateStr;
            String date2Str = DateTimeUtil.stampToDate("yyyy-MM-dd", endDateStr + "000");
            if (callBack != null) {
                callBack.onSelected(date1Str, date1Stamp, date2Str, date2Stamp);
            }
            dismiss();
        }
    }

    /**
     * Either all four arguments are null, or all four are set from the two picked dates.
     */
    public interface SelectCallBack {
        void onSelected(String startTime, String startTimes, String endTime, String endTimes);
    }
}
