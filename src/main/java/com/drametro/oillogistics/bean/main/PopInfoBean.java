/*
 * Serializable set of platform settings and display texts: activity status and tips,
 * payment-method notices, service-standard texts, share paths and cover images, agreement texts
 * and batch-publishing values. Fields are plain strings, ints, one list and one boolean with
 * accessors. Several, such as the activity, batch, invoicing and agreement fields, have getters
 * only. Two defaults differ from plain fields: getQuick_link never returns null, and auto_position
 * starts as true.
 */
package com.drametro.oillogistics.bean.main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class PopInfoBean implements Serializable {
    private int activity_status; // 活动状态
    private String activity_tips;// 活动提示信息
    /**
     * An int, so it reads 0 when never set; no method here interprets it.
     */
    private int popup_frequency; // 弹出频率
    private String pay_type_wechat; // 微信支付提示信息
    private String pay_type_alipay; // 支付宝支付提示信息
    /**
     * May be null inside the bean; getQuick_link shields callers from that.
     */
    private List<QuickLink> quick_link;// 快速咨询
    private String reminder; // 平台提醒
    private String freight_safety_tips;// 平台服务标准-安全运输提示
    private String freight_friendly_tips;// 平台服务标准-友好协商提示
    private String freight_disclaimers;// 平台服务标准-协调处理糾紛免责申明
    /**
     * Like the other notice texts, this is held as a string and returned as stored, and is null if
     * never set.
     */
    private String pay_oil_card_open; // 支付方式-油卡支付开通提示信息
    /**
     * Share paths are separate strings per content type; each getter returns only its own field,
     * with no fallback to another.
     */
    private String share_freight_path;
    private String share_vehicle_path;
    private String share_trade_path;
    private String share_news_path;
    private String share_service_path;
    private String share_oil_path;
    private String invoicing_tips;
    /**
     * Reads 0 when never set; no method in this class enforces a minimum.
     */
    private int batch_publish_frequency; // 批量发布的时间间隔
    /**
     * Initialised to true, so a new instance reports automatic positioning as on until
     * setAuto_position(false) is called.
     */
    private boolean auto_position = true; // 自动定位开关
    private String share_cover;
    private String licensor_agreement;
    private String carrier_agreement;
    private String licensor_attestation;
    private String station_share_cover;
    private String batch_publish_tips;

    /**
     * The agreement and attestation texts have getters but no setters, so callers of this class
     * can read them but not change them.
     */
    public String getCarrier_agreement() {
        return carrier_agreement;
    }

    public String getLicensor_agreement() {
        return licensor_agreement;
    }

    public String getBatch_publish_tips() {
        return batch_publish_tips;
    }

    public int getBatch_publish_frequency() {
        return batch_publish_frequency;
    }

    public String getInvoicing_tips() {
        return invoicing_tips;
    }

    public String getLicensor_attestation() {
        return licensor_attestation;
    }

    /**
     * Activity status, tips and popup frequency are likewise read-only through this class.
     */
    public int getActivity_status() {
        return activity_status;
    }

    public String getActivity_tips() {
        return activity_tips;
    }

    public int getPopup_frequency() {
        return popup_frequency;
    }

    public String getShare_freight_path() {
        return share_freight_path;
    }

    public void setShare_freight_path(String share_freight_path) {
        this.share_freight_path = share_freight_path;
    }

    public String getShare_vehicle_path() {
        return share_vehicle_path;
    }

    public void setShare_vehicle_path(String share_vehicle_path) {
        this.share_vehicle_path = share_vehicle_path;
    }

    public String getShare_trade_path() {
        return share_trade_path;
    }

    public void setShare_trade_path(String share_trade_path) {
        this.share_trade_path = share_trade_path;
    }

    public String getShare_news_path() {
        return share_news_path;
    }

    public void setShare_news_path(String share_news_path) {
        this.share_news_path = share_news_path;
    }

    public String getShare_service_path() {
        return share_service_path;
    }

    public void setShare_service_path(String share_service_path) {
        this.share_service_path = share_service_path;
    }

    public String getShare_cover() {
        return share_cover;
    }

    public void setShare_cover(String share_cover) {
        this.share_cover = share_cover;
    }

    public String getShare_oil_path() {
        return share_oil_path;
    }

    public void setShare_oil_path(String share_oil_path) {
        this.share_oil_path = share_oil_path;
    }

    public String getStation_share_cover() {
        return station_share_cover;
    }

    public void setStation_share_cover(String station_share_cover) {
        this.station_share_cover = station_share_cover;
    }

    public String getFreight_safety_tips() {
        return freight_safety_tips;
    }

    public String getFreight_friendly_tips() {
        return freight_friendly_tips;
    }

    public String getFreight_disclaimers() {
        return freight_disclaimers;
    }

    public void setFreight_safety_tips(String freight_safety_tips) {
        this.freight_safety_tips = freight_safety_tips;
    }

    public void setFreight_friendly_tips(String freight_friendly_tips) {
        this.freight_friendly_tips = freight_friendly_tips;
    }

    public void setFreight_disclaimers(String freight_disclaimers) {
        this.freight_disclaimers = freight_disclaimers;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getPay_oil_card_open() {
        return pay_oil_card_open;
    }

    public void setPay_oil_card_open(String pay_oil_card_open) {
        this.pay_oil_card_open = pay_oil_card_open;
    }

    public String getPay_type_wechat() {
        return pay_type_wechat;
    }

    public void setPay_type_wechat(String pay_type_wechat) {
        this.pay_type_wechat = pay_type_wechat;
    }

    public String getPay_type_alipay() {
        return pay_type_alipay;
    }

    public void setPay_type_alipay(String pay_type_alipay) {
        this.pay_type_alipay = pay_type_alipay;
    }

    /**
     * Returns a new empty ArrayList when the field is null, without storing it, so items added to
     * that list are lost and the next call returns another empty list. A non-null list is returned
     * itself, so edits to it change the bean.
     */
    public List<QuickLink> getQuick_link() {
        return quick_link == null ? new ArrayList<QuickLink>() : quick_link;
    }

    public void setQuick_link(List<QuickLink> quick_link) {
        this.quick_link = quick_link;
    }

    public boolean isAuto_position() {
        return auto_position;
    }

    /**
     * Overrides the true default; passing false keeps it off until it is set again.
     */
    public void setAuto_position(boolean auto_position) {
        this.auto_position = auto_position;
    }
}
