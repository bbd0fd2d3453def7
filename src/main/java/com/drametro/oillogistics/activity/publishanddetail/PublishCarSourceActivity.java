/*
 * Lets a user publish a new car-source listing (route, vehicle, departure time, payment method,
 * contact phone and remark) or edit an existing one when launched with flag 1307 and a trip_id.
 * initViewAction reads the extras, sets the submit label and wires the load-weight input filter
 * and the two city popups. initData loads the vehicle carrier types and, in edit mode, the trip
 * details that setData copies into the form. Pickers and dialogs write their choices into shared
 * fields that the requests later send. Submitting validates the form, then calls update or create;
 * success finishes the screen.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.cardriver.ChoosePublishRouteCarActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.PublishCarSourceBean;
import com.drametro.oillogistics.bean.VehicleTypeBean;
import com.drametro.oillogistics.bean.cardriverbean.CarTypeBean;
import com.drametro.oillogistics.bean.cardriverbean.MyCarBean;
import com.drametro.oillogistics.bean.main.CarSourceListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.AutoFitTextView;
import com.drametro.oillogistics.customview.SelectPickerDialog;
import com.drametro.oillogistics.customview.TypeTagLayout;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.dialog.SelectCarTypeDialog;
import com.drametro.oillogistics.customview.dialog.SelectVehicleTypeDialog;
import com.drametro.oillogistics.customview.myPopup.PublishRouteSourceSelectCityPop;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshCarSourceEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.SoftKeyInputHidWidget;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishCarSourceActivity extends BaseActivity {
	@BindView(R.id.actionbar)
	Actionbar actionbar;
	@BindView(R.id.tv_star_adress)
	AutoFitTextView tvStarAdress;
	@BindView(R.id.tv_end_adress)
	AutoFitTextView tvEndAdress;
	@BindView(R.id.tv_car_cate)
	TextView tvCarCate;
	@BindView(R.id.et_car_num)
	EditText etCarNum;
	@BindView(R.id.edit_marker)
	EditText editMarker;
	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.tv_payway)
	TextView tvPayway;
	@BindView(R.id.et_carload)
	EditText etCarload;
	@BindView(R.id.et_car_length)
	EditText etCarLength;
	@BindView(R.id.flowTagLayout)
	TypeTagLayout flowTagLayout;
	@BindView(R.id.tv_lx)
	TextView tvLx;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.ll_start)
	LinearLayout ll_start;
	@BindView(R.id.ll_end)
	LinearLayout ll_end;
	@BindView(R.id.tv_submit)
	TextView tvSubmit;

	private SelectCarTypeDialog selectCarTypeDialog;
	private SelectVehicleTypeDialog selectVehicleTypeDialog;

	/**
	 * Region names picked for the start (s*) and end (e*) of the route; they are sent as separate
	 * params and also concatenated for display and the share title.
	 */
	String sprovince = "", scity = "", sarea = "", eprovince = "", ecity = "", earea = "";
	/**
	 * Region ids kept as strings, built with "" + int, so an id of 0 becomes "0".
	 */
	String sprov_id = "", scity_id = "", sarea_id = "", eprov_id = "", ecity_id = "", earea_id = "";
	/**
	 * flag 1307 puts the screen in edit mode for the trip identified by trip_id; any other value,
	 * including the default 0 when no extras arrive, means publish a new listing.
	 */
	private int flag = 0, trip_id;
	/**
	 * Settlement method id sent as the "method" param; it holds "0" until the picker or loaded
	 * details set it.
	 */
	private String method = "0";
	/**
	 * Decides which route end each popup fills: with 1, the start popup writes the start fields
	 * and the end popup the end fields; any other value swaps them.
	 */
	private int changeType = 1;
	/**
	 * Departure time sent as shipment_time; 0 stands for "depart any time".
	 */
	private long time = 0;

	@Override
	protected void initData() {
		// Carrier types are fetched in both modes because the vehicle-type dialog refuses to open
		// while carTypelist is empty.
		getCarType();
		// flag must already hold the value read from the extras in initViewAction for edit mode to
		// load the existing trip here.
		if (flag == 1307) {
			getDetailData(trip_id);
		}
	}

	@Override
	protected int setLayout() {
		return R.layout.activity_publish_cars;
	}

	@Override
	protected void initViewAction(Bundle savedInstanceState) {
		SoftKeyInputHidWidget.assistActivity(this);
		Bundle mBundle = getIntent().getExtras();
		if (mBundle != null) {
			flag = mBundle.getInt("flag");
			trip_id = mBundle.getInt("trip_id");
		}
		// In edit mode the phone is left empty here and filled by setData once details arrive; a
		// new listing starts with the stored user phone.
		if (flag == 1307) {
			tvSubmit.setText("修改提交");
		} else {
			tvSubmit.setText("发布");
			etPhone.setText(SharedPreUtil.getInstance().getUserPhone());

		}

		actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
			@Override
			public void leftOnClickListener(View v) {
				AppTools.hideSoftInput(PublishCarSourceActivity.this);
				finish();

			}

			@Override
			public void rightOnClickListener(View v) {

			}
		});
		etCarload.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			// Keeps the load weight a positive number with at most one decimal digit; edits to the
			// Editable inside this callback fire the watcher again.
			@Override
			public void afterTextChanged(Editable editable) {
				String temp = editable.toString();
				//如果以0为开始则清空
				if (temp.startsWith("0")) {
					editable.clear();
					return;
				}
				//如果以.为开头则清空
				if (temp.startsWith(".")) {
					editable.clear();
					return;
				}

				//第一次录入的小数点位置
				int posDot = temp.indexOf(".");
				// A result of -1 means no dot, and 0 cannot occur because a leading dot was
				// already cleared, so only texts with digits before the dot go on.
				if (posDot <= 0)
					return;
				// Trims the fractional part to one digit: for "12.34", posDot is 2 and 5 - 2 - 1 =
				// 2 > 1, so delete(4, 5) leaves "12.3". A pasted "12.345" loses one character per
				// pass, giving "12.35" and then "12.3".
				if (temp.length() - posDot - 1 > 1) {
					editable.delete(posDot + 2, posDot + 3);
				}
			}
		});
		// Both popups are built once here and reused by the ll_start and ll_end clicks, so these
		// fields must be set before any click.
		startSelectCityPop = new PublishRouteSourceSelectCityPop(PublishCarSourceActivity.this, new PublishRouteSourceSelectCityPop.SelectCallBack() {
			@Override
			public void onSelected(String sprov, String scit, String sare, int prov_id, int city_id, int area_id) {
				if (changeType == 1) {
					sprovince = sprov;
					scity = scit;
					sarea = sare;
					sprov_id = "" + prov_id;
					scity_id = "" + city_id;
					sarea_id = "" + area_id;
					// The label shows the names run together, e.g. province, city and area with no
					// separator.
					tvStarAdress.setText(sprovince + scity + sarea);
					startSelectCityPop.dismiss();
				} else {
					eprovince = sprov;
					ecity = scit;
					earea = sare;
					eprov_id = "" + prov_id;
					ecity_id = "" + city_id;
					earea_id = "" + area_id;
					tvEndAdress.setText(eprovince + ecity + earea);
					startSelectCityPop.dismiss();
				}

			}
		});
		// Mirror of the start popup: with changeType 1 it fills the end fields and the end label,
		// otherwise the start ones.
		endSelectCityPop = new PublishRouteSourceSelectCityPop(PublishCarSourceActivity.this, new PublishRouteSourceSelectCityPop.SelectCallBack() {
			@Override
			public void onSelected(String eprov, String ecit, String eare, int prov_id, int city_id, int area_id) {
				if (changeType == 1) {
					eprovince = eprov;
					ecity = ecit;
					earea = eare;
					eprov_id = "" + prov_id;
					ecity_id = "" + city_id;
					earea_id = "" + area_id;
					tvEndAdress.setText(eprovince + ecity + earea);
					endSelectCityPop.dismiss();
				} else {
					sprovince = eprov;
					scity = ecit;
					sarea = eare;
					sprov_id = "" + prov_id;
					scity_id = "" + city_id;
					sarea_id = "" + area_id;
					tvStarAdress.setText(sprovince + scity + sarea);
					endSelectCityPop.dismiss();
				}

			}
		});
		// Applied to the remark box, whose text becomes the "comment" param.
		StringUtils.inputEmoji(editMarker);
	}

	private PublishRouteSourceSelectCityPop startSelectCityPop;
	private PublishRouteSourceSelectCityPop endSelectCityPop;


	@OnClick({R.id.ll_cartype, R.id.ll_car_loadtype, R.id.ll_start, R.id.ll_end, R.id.tv_submit, R.id.rl_js, R.id.tv_choose_car, R.id.issue_route_start_run_time_rl, R.id.flowTagLayout})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// A tap on the tag layout and on its row both open the same load-type dialog.
			case R.id.flowTagLayout:
			case R.id.ll_car_loadtype:
				AppTools.hideSoftInput(this);
				// The dialog is created once and receives vehicle_type as it stands at that first
				// tap; later taps only show it again.
				if (selectCarTypeDialog == null) {
					selectCarTypeDialog = new SelectCarTypeDialog(PublishCarSourceActivity.this, vehicle_type, new SelectCarTypeDialog.SelectCarTypeListener() {
						@Override
						public void confirm(String vehicle_name, List<CarTypeBean> carTypeList) {
							// The placeholder label is hidden once tags are shown. vehicle_type
							// becomes the dialog's combined name string, which validation requires
							// to be non-empty.
							tvLx.setVisibility(View.GONE);
							flowTagLayout.addTags(carTypeList);
							vehicle_type = vehicle_name;
						}
					});
				}
				selectCarTypeDialog.show();
				break;
			case R.id.ll_cartype:
				// carTypelist stays empty when the type request failed or returned no data, so the
				// dialog is not built with an empty list.
				if (carTypelist.size() == 0) {
					MyToast.show(PublishCarSourceActivity.this, "获取车辆类型失败");
					return;
				}
				AppTools.hideSoftInput(this);
				if (selectVehicleTypeDialog == null) {
					selectVehicleTypeDialog = new SelectVehicleTypeDialog(PublishCarSourceActivity.this, carTypelist, new SelectVehicleTypeDialog.SelectCarTypeListener() {
						@Override
						public void confirm(VehicleTypeBean.ListBean carTypeList) {
							tvCarCate.setText(carTypeList.getName());
							// A non-zero id here is what lets submit pass the "choose vehicle
							// type" check.
							vehicle_carrier_type = carTypeList.getId();
						}
					});
				}
				selectVehicleTypeDialog.show();
				break;

			case R.id.tv_choose_car:
				Bundle mBundle = new Bundle();
				mBundle.putInt("fromFlag", 2);
				// Result code 1304 is handled in onActivityResult, which copies the chosen car's
				// plate, load and load type into the form.
				ActivitySkipUtil.skipForResult(PublishCarSourceActivity.this, ChoosePublishRouteCarActivity.class, mBundle, 1304);
				break;
			case R.id.ll_start:
				AppTools.hideSoftInput(this);
				startSelectCityPop.showAsDropDown(ll_start, 0, 0);
				break;
			case R.id.ll_end:
				AppTools.hideSoftInput(this);
				endSelectCityPop.showAsDropDown(ll_end, 0, 0);
				break;
			case R.id.rl_js:
				AppTools.hideSoftInput(this);
				SelectPickerDialog.showSettlementMethodPicker(PublishCarSourceActivity.this, new SelectPickerDialog.SettlementMethodSelectListener() {
					@Override
					public void SettlementMethodSelect(String start, int id) {
						tvPayway.setText(start);
						method = "" + id;
					}
				});
				break;
			case R.id.tv_submit:
				// The button stays unclickable until reretBtn runs, either on a validation failure
				// or when the request finishes, so a second tap cannot send a duplicate request.
				tvSubmit.setClickable(false);
				toSubmitw();
				break;
			case R.id.issue_route_start_run_time_rl:
				AppTools.hideSoftInput(this);
				DiyDialog.selecTimeDialog(this, new DiyDialog.TimeListener() {
					@Override
					public void anyTime() {
						tvTime.setText("随时起运");
						// Clearing time to 0 marks "any time"; the label still gets text, so the
						// departure-date check passes.
						time = 0;
					}

					@Override
					public void chooseTime() {
						SelectPickerDialog.showTimePicker(PublishCarSourceActivity.this, new SelectPickerDialog.TimeSelectListener() {
							@Override
							public void TimeSelect(int year, int month, int day) {
								// The label holds year/month/day and is parsed back with
								// "yyyy/MM/dd" to get the time value sent as shipment_time.
								tvTime.setText(year + "/" + month + "/" + day);
								time = DateTimeUtil.dateToLongTime("yyyy/MM/dd", tvTime.getText().toString());
							}
						});
					}
				});
				break;
			default:
				break;
		}
	}

	/**
	 * Load-type string from the load-type dialog, a chosen car or loaded details;
	 * StringUtils.getCarTypesList turns it back into tags.
	 */
	private String vehicle_type;//承载类型
	/**
	 * 0 means no vehicle type chosen; submit rejects that value.
	 */
	private int vehicle_carrier_type;//车辆类型id
	private List<VehicleTypeBean.ListBean> carTypelist = new ArrayList<>();

	/**
	 * 获取车辆类型
	 */
	private void getCarType() {
		OkGo.<BaseResponse<VehicleTypeBean>>get("https://www.freight-app.example/api/trip/getVehicleCarrierType").tag(this)
				.execute(new DialogCallback<BaseResponse<VehicleTypeBean>>(PublishCarSourceActivity.this) {
					@Override
					public void onSuccess(Response<BaseResponse<VehicleTypeBean>> response) {
						if (response.body().data != null) {
							// The list is replaced by the server's list; when data is null the old
							// list, empty at start, is kept and only the message is shown.
							carTypelist = response.body().data.getList();
						} else {
							MyToast.show(PublishCarSourceActivity.this, response.body().msg);
						}
					}
				});
	}

	/**
	 * Copies an existing trip into the form and into the fields the update request sends, so
	 * resubmitting unchanged data sends the same values back.
	 */
	private void setData(CarSourceListBean data) {
		// Falls back to the logged-in user's stored phone when the trip has none.
		if (StringUtils.isNullOrEmpty(data.getPhone())) {
			etPhone.setText(SharedPreUtil.getInstance().getUserPhone());
		} else {
			etPhone.setText(data.getPhone());
		}
		sprovince = data.getStart_province();
		scity = data.getStart_city();
		sarea = data.getStart_area();
		eprovince = data.getEnd_province();
		ecity = data.getEnd_city();
		earea = data.getEnd_area();
		sprov_id = data.getStart_province_id() + "";
		scity_id = data.getStart_city_id() + "";
		sarea_id = data.getStart_area_id() + "";
		eprov_id = data.getEnd_province_id() + "";
		ecity_id = data.getEnd_city_id() + "";
		earea_id = data.getEnd_area_id() + "";
		// The address labels use the server's combined start and destination texts, while the
		// region names and ids are kept separately for the request.
		tvStarAdress.setText(data.getStart_point());
		tvEndAdress.setText(data.getDestination());
		etCarNum.setText(data.getLicense_plate_number());
		tvTime.setText(data.getShipment_time_explain());
		// time takes the stored value and the label its explanation, so an unchanged date is sent
		// back as is.
		time = data.getShipment_time();
		etCarload.setText(data.getVehicle_load());
		etCarLength.setText(data.getVehicle_length());
		tvPayway.setText(data.getMethod_explain());
		method = data.getMethod() + "";
		vehicle_type = data.getVehicle_type();
		tvLx.setVisibility(View.GONE);
		// Rebuilds the load-type tags from the saved string and hides the placeholder, as a dialog
		// choice would.
		flowTagLayout.addTags(StringUtils.getCarTypesList(vehicle_type));
		vehicle_carrier_type = data.getVehicle_carrier_type();
		tvCarCate.setText(data.getVehicle_carrier_type_explain());
		editMarker.setText(data.getComment());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only a successful return is handled; a cancelled car picker leaves the form unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1304:
					if (intent != null) {
						MyCarBean.ListBean carItem = (MyCarBean.ListBean) intent.getExtras().getSerializable("carItem");
						if (carItem != null) {
							// The "" + concatenation turns the car's values into text before
							// filling the fields.
							etCarNum.setText(carItem.getLicense_plate_number() + "");
							etCarload.setText(carItem.getVehicle_load() + "");
							tvLx.setVisibility(View.GONE);
							vehicle_type = carItem.getVehicle_type();
							List<CarTypeBean> carTypes = StringUtils.getCarTypesList(vehicle_type);
							flowTagLayout.addTags(carTypes);
						}
					}
					break;
			}
		}
	}

	/**
	 * Re-enables the submit button that the tv_submit click disabled.
	 */
	private void reretBtn() {
		tvSubmit.setClickable(true);
	}

	/**
	 * Checks run in form order and stop at the first failure, showing one toast and re-enabling
	 * the button; all checks must pass before a request is sent.
	 */
	private void toSubmitw() {
		if (StringUtils.isNullOrEmpty(tvStarAdress.getText().toString())) {
			MyToast.show(PublishCarSourceActivity.this, "请输入起点");
			reretBtn();
			return;
		}
		if (StringUtils.isNullOrEmpty(tvEndAdress.getText().toString())) {
			MyToast.show(PublishCarSourceActivity.this, "请输入终点");
			reretBtn();
			return;
		}
		if (StringUtils.isNullOrEmpty(etCarNum.getText().toString())) {
			MyToast.show(PublishCarSourceActivity.this, "请填写车牌号");
			reretBtn();
			return;
		}
		if (StringUtils.isNullOrEmpty(tvTime.getText().toString())) {
			MyToast.show(PublishCarSourceActivity.this, "请选择起运日期");
			reretBtn();
			return;
		}
		if (StringUtils.isNullOrEmpty(etCarload.getText().toString())) {
			MyToast.show(PublishCarSourceActivity.this, "请填写车辆载重");
			reretBtn();
			return;
		}
		if (StringUtils.isNullOrEmpty(etCarLength.getText().toString())) {
			MyToast.show(PublishCarSourceActivity.this, "请填写车辆长度");
			reretBtn();
			return;
		}
		if (StringUtils.isNullOrEmpty(vehicle_type)) {
			MyToast.show(PublishCarSourceActivity.this, "请选择承载类型");
			reretBtn();
			return;
		}
		if (vehicle_carrier_type == 0) {
			MyToast.show(PublishCarSourceActivity.this, "请选择车辆类型");
			reretBtn();
			return;
		}
		// The phone may be left empty; if given it must be exactly 11 characters, so "1380013800"
		// (10) is rejected.
		if (!StringUtils.isNullOrEmpty(etPhone.getText().toString()) && etPhone.getText().toString().length() != 11) {
			MyToast.show(PublishCarSourceActivity.this, "联系电话应为11位数");
			reretBtn();
			return;
		}
		String marks;
		// An empty remark is sent as the placeholder "无" instead of an empty comment.
		if (StringUtils.isNullOrEmpty(editMarker.getText().toString())) {
			marks = "无";
		} else {
			marks = editMarker.getText().toString();
		}
		if (flag == 1307) {
			editCarSource(marks);
		} else {
			addCarSource(marks);
		}
	}

	private void editCarSource(String marks) {
		// Sends every form value plus trip_id. Weight, length, plate and phone are trimmed before
		// sending.
		OkGo.<BaseResponse<String>>post("https://www.freight-app.example/api/trip/update").tag(this).params("trip_id", trip_id)
				.params("start_province_id", sprov_id)
				.params("start_city_id", scity_id)
				.params("start_area_id", sarea_id)
				.params("end_province_id", eprov_id)
				.params("end_city_id", ecity_id)
				.params("end_area_id", earea_id)
				.params("vehicle_load", etCarload.getText().toString().trim())
				.params("vehicle_type", vehicle_type)
				.params("vehicle_length", etCarLength.getText().toString().trim())
				.params("vehicle_carrier_type", vehicle_carrier_type)
				.params("license_plate_number", etCarNum.getText().toString().trim())
				.params("start_province", sprovince)
				.params("start_city", scity)
				.params("start_area", sarea)
				.params("end_province", eprovince)
				.params("end_city", ecity)
				.params("end_area", earea)
				.params("comment", marks)
				.params("method", method)
				.params("phone", etPhone.getText().toString().trim())
				.params("shipment_time", time)
				.execute(new DialogCallback<BaseResponse<String>>(PublishCarSourceActivity.this, "正在提交...") {
					@Override
					public void onSuccess(Response<BaseResponse<String>> response) {
						MyToast.show(PublishCarSourceActivity.this, response.body().msg);
						// Asks listeners to reload all car-source lists, then logs the analytics
						// event and closes the form.
						EventBus.getDefault().post(new RefreshCarSourceEvent(RefreshCarSourceEvent.ALL, 0));
						MobclickAgent.onEvent(PublishCarSourceActivity.this, "w_CarModify");
						finish();
					}

					@Override
					public void onFinish() {
						// onFinish runs after success or failure, so the button is re-enabled
						// either way.
						super.onFinish();
						reretBtn();
					}
				});
	}

	private void addCarSource(String marks) {
		// Create request with the same route, vehicle and contact params as the update, minus
		// trip_id; only the phone is trimmed here.
		OkGo.<BaseResponse<PublishCarSourceBean>>post("https://www.freight-app.example/api/trip/create").tag(this).params("start_province_id", sprov_id)
				.params("start_city_id", scity_id)
				.params("start_area_id", sarea_id)
				.params("end_province_id", eprov_id)
				.params("end_city_id", ecity_id)
				.params("end_area_id", earea_id)
				.params("vehicle_load", etCarload.getText().toString())
				.params("vehicle_type", vehicle_type)
				.params("vehicle_length", etCarLength.getText().toString())
				.params("vehicle_carrier_type", vehicle_carrier_type)
				.params("license_plate_number", etCarNum.getText().toString())
				.params("start_province", sprovince)
				.params("start_city", scity)
				.params("start_area", sarea)
				.params("end_province", eprovince)
				.params("end_city", ecity)
				.params("end_area", earea)
				.params("comment", marks)
				.params("method", method)
				.params("phone", etPhone.getText().toString().trim())
				.params("shipment_time", time)
				.execute(new DialogCallback<BaseResponse<PublishCarSourceBean>>(PublishCarSourceActivity.this, "正在发布...") {
					@Override
					public void onSuccess(Response<BaseResponse<PublishCarSourceBean>> response) {
						// Builds the share payload for PublishSuccessActivity from the new trip id
						// in the response and the route names, then closes this form.
						Bundle mBundle = new Bundle();
						mBundle.putBoolean("isApplets", true);
						// The mini-program path is the stored share prefix with the trip id
						// appended.
						mBundle.putString("appletsUrl", MMKVUtils.INSTANCE.getShareVehiclePath() + response.body().data.getTrip_id());
						mBundle.putString("url", "/share/run?id=" + response.body().data.getTrip_id());
						// Share title format: start names, a dash, then end names.
						mBundle.putString("title", sprovince + scity + sarea + "-" + eprovince + ecity + earea);
						mBundle.putString("content", "我发布了一条【" + sprovince + scity + sarea + "-" + eprovince + ecity + earea + "】的车源信息,赶快来看看吧！");
						mBundle.putString("img", "");
						ActivitySkipUtil.skip(PublishCarSourceActivity.this, PublishSuccessActivity.class, mBundle);
						MobclickAgent.onEvent(PublishCarSourceActivity.this, "f_CarSure");
						finish();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						reretBtn();
					}
				});

	}

	private void getDetailData(int id) {
		// Detail request for edit mode; the encryption callback is given CarSourceListBean as the
		// type to parse the response into.
		OkGo.<BaseResponse<CarSourceListBean>>post("https://www.freight-app.example/api/trip/tripInfo").tag(this).params("trip_id", id)
				.execute(new DialogEncryptionCallback<BaseResponse<CarSourceListBean>>(PublishCarSourceActivity.this, "", CarSourceListBean.class) {
					@Override
					public void onSuccess(Response<BaseResponse<CarSourceListBean>> response) {
						// A null data body leaves the form empty and only shows the server
						// message.
						if (response.body().data != null) {
							setData(response.body().data);
						} else {
							MyToast.show(PublishCarSourceActivity.this, response.body().msg);
						}
					}
				});
	}


}
