/*
 * Static factories for bottom pickers built with the pickerview library: date wheels, and
 * single-column option wheels over bean lists or small fixed lists created in code. Each one
 * applies the same colour, text size and spacing settings, then turns the selection into a call on
 * one of the nested listener interfaces. For a date picker the selection is a Date; for an option
 * picker it is an index into the list. Most methods show the picker at once, but initYMTimePicker
 * and initWbTypePicker return it unshown so the caller chooses when to call show.
 */
package com.drametro.oillogistics.customview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.BankAddressBean;
import com.drametro.oillogistics.bean.BankNameBean;
import com.drametro.oillogistics.bean.ChooseSettlementMethodBean;
import com.drametro.oillogistics.bean.TopClassBean;
import com.drametro.oillogistics.bean.TradeMemberBean;
import com.drametro.oillogistics.bean.WbTypeBean;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectPickerDialog {


    /**
     * 时间选择器监听事件实现
     *
     * @param context             上下文
     * @param timeSelectListener  时间选择监听事件
     */
    public static void showTimePicker(Context context, final TimeSelectListener timeSelectListener) {
        // Initial wheel position is the current moment.
        final Calendar selectedDate = Calendar.getInstance();
        //精确到某一天
        Calendar startDate = Calendar.getInstance();
        // Calendar.set(year, month, date) changes only those three fields, so the start keeps the
        // current time of day while the date is today.
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        Calendar endDate = Calendar.getInstance();
        Date date=new Date();
        Calendar date30 = Calendar.getInstance();
        date30.setTime(DateTimeUtils.addDay(date, 29));
        // Only the date fields are copied from the value DateTimeUtils.addDay returns for now and
        // 29, so the allowed range runs from today through that day.
        endDate.set(date30.get(Calendar.YEAR),date30.get(Calendar.MONTH),date30.get(Calendar.DATE));
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int YEAR = calendar.get(Calendar.YEAR);
                int MONTH = calendar.get(Calendar.MONTH);
                int DAY = calendar.get(Calendar.DATE);
                if(timeSelectListener!=null) {
                    // Calendar.MONTH counts from zero, hence the +1: a third-month selection
                    // reaches the listener as 3, not 2.
                    timeSelectListener.TimeSelect(YEAR,MONTH+1,DAY);
                }
            }
        })
                .setBgColor(Color.WHITE)
                .setDividerColor(Color.WHITE)
                .setTextColorCenter(context.getResources().getColor(R.color.maintextcolor))
                .setTextColorOut(context.getResources().getColor(R.color.gray99))
                .setSubmitColor(context.getResources().getColor(R.color.main_red_color))
                .setCancelColor(context.getResources().getColor(R.color.gray5c))
                .setSubCalSize(17)
                .setTitleBgColor(context.getResources().getColor(R.color.wideline))
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(22)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    /**
     * 时间选择器监听事件实现
     *
     * @param context             上下文
     */
    public static TimePickerView initYMTimePicker(Context context, final TimeSelectListener timeSelectListener) {
        // Returns the picker without showing it; the caller must call show on the result.
        final Calendar nowTime = Calendar.getInstance();
        //精确到某一天
        Calendar startDate = Calendar.getInstance();
        // The earliest selectable month is fixed here, with month 0 as the first month of the
        // year, while endDate stays at the current moment.
        startDate.set(2018,0,1);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // The initial position is set to today's date fields, keeping the current time of day.
        selectedDate.set(nowTime.get(Calendar.YEAR), nowTime.get(Calendar.MONTH), nowTime.get(Calendar.DATE));
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int YEAR = calendar.get(Calendar.YEAR);
                int MONTH = calendar.get(Calendar.MONTH);
                int DAY = calendar.get(Calendar.DATE);
                if(timeSelectListener!=null) {
                    // The listener receives a 1-based month and the day held by the chosen Date,
                    // even though the day column is hidden.
                    timeSelectListener.TimeSelect(YEAR,MONTH+1,DAY);
                }
            }
        })
                .setBgColor(Color.WHITE)
                .setDividerColor(Color.WHITE)
                .setTextColorCenter(context.getResources().getColor(R.color.maintextcolor))
                .setTextColorOut(context.getResources().getColor(R.color.gray99))
                .setSubmitColor(context.getResources().getColor(R.color.main_red_color))
                .setCancelColor(context.getResources().getColor(R.color.gray5c))
                .setSubCalSize(17)
                .setTitleBgColor(context.getResources().getColor(R.color.wideline))
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(22)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "","")
                .isCenterLabel(false)
                .build();
        return pvTime ;
    }


    /**
     * 五办 时间选择器监听事件实现
     *
     * @param context             上下文
     * @param timeSelectListener  时间选择监听事件
     */
    public static void showWBTimePicker(Context context, final TimeListener timeSelectListener) {
        final Calendar selectedDate = Calendar.getInstance();
        //精确到某一天
        Calendar startDate = Calendar.getInstance();
        // The range is fixed at both ends here and on endDate below, rather than being relative to
        // today as in showTimePicker.
        startDate.set(2011,0,1);
        Calendar endDate = Calendar.getInstance();
        Date date=new Date();
        Calendar date30 = Calendar.getInstance();
        date30.setTime(DateTimeUtils.addDay(date, 29));
        endDate.set(2031,11,31);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int YEAR = calendar.get(Calendar.YEAR);
                // The +1 converts the zero-based Calendar month into the 1-based value that is
                // padded below.
                int MONTH = calendar.get(Calendar.MONTH)+1;
                int DAY = calendar.get(Calendar.DATE);
                if(timeSelectListener!=null) {
                    // Month and day are zero-padded to two characters, so month 3 becomes "03" and
                    // day 12 stays "12". The year is passed as plain text, and the last argument
                    // is whatever DateTimeUtil.getLongDateSecTime returns for the chosen Date's
                    // milliseconds.
                    timeSelectListener.TimeSelect(YEAR+"",MONTH>=10?MONTH+"":"0"+MONTH,DAY>=10?DAY+"":"0"+DAY,DateTimeUtil.getLongDateSecTime(date.getTime()));
                }
            }
        })
                .setBgColor(Color.WHITE)
                .setDividerColor(Color.WHITE)
                .setTextColorCenter(context.getResources().getColor(R.color.maintextcolor))
                .setTextColorOut(context.getResources().getColor(R.color.gray99))
                .setSubmitColor(context.getResources().getColor(R.color.main_red_color))
                .setCancelColor(context.getResources().getColor(R.color.gray5c))
                .setSubCalSize(17)
                .setTitleBgColor(context.getResources().getColor(R.color.wideline))
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(22)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .isAlphaGradient(true)
                .setItemVisibleCount(7)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    /**
     * 五办类型选择器监听事件实现
     *
     * @param context             上下文
     */
    public static OptionsPickerView initWbTypePicker(Context context, final List<WbTypeBean> list, final OnWbTypeSelectListener wbTypeSelectListener) {
        //选中事件回调
        OptionsPickerView pvTime = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the list directly, and the listener is called without any null
                // or bounds check, so the caller must pass a non-empty list and a non-null
                // listener.
                wbTypeSelectListener.OnWbTypeSelect(list.get(options1).getPickerViewText(), list.get(options1).getId());
            }
        })
                .setTitleText("")
                .setTitleColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDividerColor(Color.WHITE)
                .setTextColorCenter(context.getResources().getColor(R.color.maintextcolor))
                .setTextColorOut(context.getResources().getColor(R.color.gray99))
                .setSubmitColor(context.getResources().getColor(R.color.main_red_color))
                .setCancelColor(context.getResources().getColor(R.color.gray5c))
                .setSubCalSize(17)
                .setTitleBgColor(context.getResources().getColor(R.color.wideline))
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(22)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .build();
        // Data is attached only for a non-empty list; the picker is still returned and can be
        // given data later with setPicker before it is shown.
        if(list!=null&&list.size()>0) {
            pvTime.setPicker(list);//添加数据
        }
        return pvTime;
    }


    public interface TimeListener{
        /**
         * year, month and day arrive as strings, with month and day always two digits; time is the
         * value produced in showWBTimePicker.
         */
        public void TimeSelect(String year,String month,String day,long time);
    }
    public interface TimeSelectListener{
        /**
         * month is 1-based and day is the day of the month, as produced by the date pickers above.
         */
        public void TimeSelect(int year,int month,int day);
    }
    public interface OnBankSelectListener{
        public void OnBankSelect(String bankName,int bankId);
    }
    public interface OnBankAddressSelectListener{
        /**
         * The second argument carries getProv_code of the chosen BankAddressBean, not a bank id.
         */
        public void OnBankSelect(String bankName,String code);
    }
    public interface OnWbTypeSelectListener{
        public void OnWbTypeSelect(String name,String id);
    }
    public interface TradeSelectListener{
        /**
         * id is filled from getMember_invite_code of the chosen TradeMemberBean.
         */
        public void OnTradeSelect(String name,String id);
    }
    public interface SettlementMethodSelectListener{
        /**
         * id 0 with an empty name is sent when the reset button of showSettlementMethodPicker is
         * pressed, so callers can treat 0 as cleared.
         */
        public void SettlementMethodSelect(String name,int id);
    }
    public interface OneClassSelectListener{
        public void OneClassSelect(String name,int id);
    }

    /**
     * 顶级分类选择器
     * */
    public static void showTopClassPicker(Context context, final List<TopClassBean> firstList, final OneClassSelectListener oneClassSelectListener) {
        OptionsPickerView pvTime = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // When the list is null or empty, setPicker is skipped below. This guard then
                // drops any selection whose index lies outside the list instead of calling get.
                if (firstList == null || options1 < 0 || options1 >= firstList.size()) {
                    return;
                }
                oneClassSelectListener.OneClassSelect(firstList.get(options1).getPickerViewText(),firstList.get(options1).getId());
            }
        })
                .setTitleText("")
                .setTitleColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDividerColor(Color.WHITE)
                .setTextColorCenter(context.getResources().getColor(R.color.maintextcolor))
                .setTextColorOut(context.getResources().getColor(R.color.gray99))
                .setSubmitColor(context.getResources().getColor(R.color.main_red_color))
                .setCancelColor(context.getResources().getColor(R.color.gray5c))
                .setSubCalSize(17)
                .setTitleBgColor(context.getResources().getColor(R.color.wideline))
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(22)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .build();
        if(firstList!=null&&firstList.size()>0) {
            pvTime.setPicker(firstList);//添加数据
        }
        // The picker is shown even when no data was attached, leaving an empty wheel.
        pvTime.show();
    }


    public static void showTradePicker(Context context, final List<TradeMemberBean> firstList, final TradeSelectListener tradeSelectListener) {
        OptionsPickerView pvTime = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The chosen row's invite code is passed as the id, with no bounds check, unlike
                // showTopClassPicker.
                tradeSelectListener.OnTradeSelect(firstList.get(options1).getPickerViewText(),firstList.get(options1).getMember_invite_code());
            }
        })
                .setTitleText("")
                .setTitleColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDividerColor(Color.WHITE)
                .setTextColorCenter(context.getResources().getColor(R.color.maintextcolor))
                .setTextColorOut(context.getResources().getColor(R.color.gray99))
                .setSubmitColor(context.getResources().getColor(R.color.main_red_color))
                .setCancelColor(context.getResources().getColor(R.color.gray5c))
                .setSubCalSize(17)
                .setTitleBgColor(context.getResources().getColor(R.color.wideline))
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(22)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .build();
        if(firstList!=null&&firstList.size()>0) {
            pvTime.setPicker(firstList);//添加数据
        }
        pvTime.show();
    }

    public static void showSettlementMethodPicker(Context context, final SettlementMethodSelectListener settlementMethodSelectListener) {
        // A fixed list whose order maps the index to a method value: index 0 gives 1, index 1
        // gives 2 and index 2 gives 3.
        final List<ChooseSettlementMethodBean> chooseSettlementMethodList = new ArrayList<>();
        ChooseSettlementMethodBean d_settlement_method=new ChooseSettlementMethodBean();
        ChooseSettlementMethodBean z_settlement_method=new ChooseSettlementMethodBean();
        ChooseSettlementMethodBean y_settlement_method=new ChooseSettlementMethodBean();
        d_settlement_method.method=1;
        d_settlement_method.s_mthod="卸结";
        z_settlement_method.method = 2;
        z_settlement_method.s_mthod="周结";
        y_settlement_method.method=3;
        y_settlement_method.s_mthod="月结";
        chooseSettlementMethodList.add(d_settlement_method);
        chooseSettlementMethodList.add(z_settlement_method);
        chooseSettlementMethodList.add(y_settlement_method);
        OptionsPickerView pvTime = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Sends the label and the numeric method of the chosen row; for example, picking
                // the middle row sends method 2.
                settlementMethodSelectListener.SettlementMethodSelect(chooseSettlementMethodList.get(options1).getPickerViewText(),chooseSettlementMethodList.get(options1).method);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel button is relabelled as a reset below, and it reports "" and
                        // 0 so the caller can clear a previously chosen method.
                        settlementMethodSelectListener.SettlementMethodSelect("",0);
                    }
                })
                .setTitleText("")
                .setTitleColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDividerColor(Color.WHITE)
                .setTextColorCenter(context.getResources().getColor(R.color.maintextcolor))
                .setTextColorOut(context.getResources().getColor(R.color.gray99))
                .setSubmitColor(context.getResources().getColor(R.color.main_red_color))
                .setCancelColor(context.getResources().getColor(R.color.gray5c))
                .setSubCalSize(17)
                .setCancelText("重置")
                .setTitleBgColor(context.getResources().getColor(R.color.wideline))
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(22)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .build();

            // The list always holds three items, so no emptiness check is needed before setPicker.
            pvTime.setPicker(chooseSettlementMethodList);//添加数据
        pvTime.show();
    }

    public static void showSendMethodPicker(Context context, final SettlementMethodSelectListener settlementMethodSelectListener) {
        // Two fixed options reuse ChooseSettlementMethodBean and the settlement listener: index 0
        // reports method 1 and index 1 reports method 2.
        final List<ChooseSettlementMethodBean> chooseSettlementMethodList = new ArrayList<>();
        ChooseSettlementMethodBean d_settlement_method=new ChooseSettlementMethodBean();
        ChooseSettlementMethodBean z_settlement_method=new ChooseSettlementMethodBean();
        d_settlement_method.method=1;
        d_settlement_method.s_mthod="平台配送";
        z_settlement_method.method = 2;
        z_settlement_method.s_mthod="自提";
        chooseSettlementMethodList.add(d_settlement_method);
        chooseSettlementMethodList.add(z_settlement_method);
        OptionsPickerView pvTime = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // No cancel listener is added, so dismissing without confirming sends nothing,
                // unlike showSettlementMethodPicker.
                settlementMethodSelectListener.SettlementMethodSelect(chooseSettlementMethodList.get(options1).getPickerViewText(),chooseSettlementMethodList.get(options1).method);
            }
        })
                .setTitleText("")
                .setTitleColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDividerColor(Color.WHITE)
                .setTextColorCenter(context.getResources().getColor(R.color.maintextcolor))
                .setTextColorOut(context.getResources().getColor(R.color.gray99))
                .setSubmitColor(context.getResources().getColor(R.color.main_red_color))
                .setCancelColor(context.getResources().getColor(R.color.gray5c))
                .setSubCalSize(17)
                .setTitleBgColor(context.getResources().getColor(R.color.wideline))
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(22)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .build();

        pvTime.setPicker(chooseSettlementMethodList);//添加数据
        pvTime.show();
    }


    public static void showBankPicker(Context context, final List<BankNameBean> firstList, final OnBankSelectListener onBankSelectListener) {
        OptionsPickerView city = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Same guard as in showTopClassPicker: with no data attached, an out-of-range
                // index returns without calling the listener.
                if (firstList == null || options1 < 0 || options1 >= firstList.size()) {
                    return;
                }
                // The bank's display text and numeric bank id go to the listener.
                onBankSelectListener.OnBankSelect(firstList.get(options1).getPickerViewText(), firstList.get(options1).getBank_id());
            }
        })
                .setTitleText("")
                .setTitleColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDividerColor(Color.WHITE)
                .setTextColorCenter(context.getResources().getColor(R.color.maintextcolor))
                .setTextColorOut(context.getResources().getColor(R.color.gray99))
                .setSubmitColor(context.getResources().getColor(R.color.main_red_color))
                .setCancelColor(context.getResources().getColor(R.color.gray5c))
                .setSubCalSize(17)
                .setTitleBgColor(context.getResources().getColor(R.color.wideline))
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(22)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .build();

        if (firstList != null && firstList.size() > 0) {
            city.setPicker(firstList);//添加数据
        }
        city.show();
    }

    public static void showBankAddressPicker(Context context, final List<BankAddressBean> firstList, final OnBankAddressSelectListener onBankSelectListener) {
        OptionsPickerView city = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The chosen row's province code goes out as the second argument. There is no
                // bounds check, so this assumes a non-empty list.
                onBankSelectListener.OnBankSelect(firstList.get(options1).getPickerViewText(), firstList.get(options1).getProv_code());
            }
        })
                .setTitleText("")
                .setTitleColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDividerColor(Color.WHITE)
                .setTextColorCenter(context.getResources().getColor(R.color.maintextcolor))
                .setTextColorOut(context.getResources().getColor(R.color.gray99))
                .setSubmitColor(context.getResources().getColor(R.color.main_red_color))
                .setCancelColor(context.getResources().getColor(R.color.gray5c))
                .setSubCalSize(17)
                .setTitleBgColor(context.getResources().getColor(R.color.wideline))
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(22)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .build();

        if (firstList != null && firstList.size() > 0) {
            city.setPicker(firstList);//添加数据
        }

        city.show();
    }
}
