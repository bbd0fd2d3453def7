/*
 * Serializable record of one freight order's details: pricing and amounts, route points, addresses
 * and region ids, goods, vehicle and driver, a pickup stage and an acceptance-settlement stage,
 * and bank and payment data. Amounts, quantities, pictures and region ids are all strings, so
 * parsing and arithmetic are left to callers. Most fields have a getter and setter, but some, such
 * as paid_amount, surplus_amount, freight_time, companyname, user_mobile and the region ids, can
 * only be read. toString joins nearly every field into one line.
 */
package com.drametro.oillogistics.bean.orderbean;

import java.io.Serializable;

@SuppressWarnings("all")
public class GoodsSourceOrderDetailBean implements Serializable {
    /**
     * An int id that is 0 when never set; freight_sn and freight_order_sn are separate string
     * identifiers kept alongside it.
     */
    private int freight_order_id;
    private int freight_order_status;
    /**
     * Prices and amounts are strings rather than numbers, and this class never sums or compares
     * loss_amount, order_amount, real_amount, paid_amount or surplus_amount, so no relation
     * between them is enforced here.
     */
    private String freight_price;
    private String freight_sn;
    private String freight_order_sn;
    /**
     * start_point and end_point are separate strings from start_address and end_address; each pair
     * is set and read independently.
     */
    private String start_point;
    private String end_point;
    private String start_address;
    private String end_address;
    /**
     * freight_number is a separate string from factory_freight_number and
     * acceptance_freight_number below; setting one leaves the others unchanged.
     */
    private String freight_number;
    private String freight_goodsname;
    private String freight_goods_price;
    /**
     * post_fee also appears as a string in FreightBean; here it sits with the other order amounts
     * and has a getter and setter.
     */
    private String post_fee;
    private String loss_amount;
    private String order_amount;
    private String real_amount;
    private String paid_amount;
    private String surplus_amount;
    /**
     * Kept as a long, unlike created_time, which is an int; neither is converted or compared in
     * this class.
     */
    private long freight_time; // 时间戳
    /**
     * companyname and user_mobile have getters only, so code using this class can read them but
     * not replace them.
     */
    private String companyname;
    private String user_mobile;

    /**
     * created_time reads 0 when never set and has both a getter and a setter, while freight_time
     * is read-only.
     */
    private int created_time;
    /**
     * payment_method is an int code, and payment_method_explain is stored text that is never
     * derived from it here and has no setter.
     */
    private int payment_method;
    private String note;
    private String license_plate_number;
    private String vehicle_type;
    private String driver_name;
    // 提车阶段
    private String factory_pictures;
    /**
     * Audit values are ints defaulting to 0; no method here interprets them or checks them against
     * the picture strings.
     */
    private int factory_audit;
    private String factory_freight_number;
    // 验收结算阶段
    private String acceptance_pictures;
    /**
     * The acceptance stage mirrors the pickup stage field for field, but the two sets are
     * independent, so filling one stage copies nothing into the other.
     */
    private int acceptance_audit;
    private String acceptance_freight_number;
    // 货物载量
    private String vehicle_load;
    // 支付方式说明
    private String payment_method_explain;
    // 货主车辆信息选择
    private String user_vehicle_ids;
    // 银行信息
    private String bank_card;
    /**
     * Stored apart from bank_card; setting either card string leaves the other unchanged, and no
     * conversion between them happens in this class.
     */
    private String bank_card_encrypt;
    private String card_holder_name;
    private String bank_name;
    private String deposit_bank;
    /**
     * confirm_status reads 0 when never set, and it is not part of the toString output.
     */
    private int confirm_status;

    private boolean select; // UI数据

    /**
     * Region ids are strings here, whereas CarSourceListBean keeps its region ids as ints; these
     * six have getters only.
     */
    private String sprov_id;
    private String scity_id;
    private String sarea_id;

    private String eprov_id;
    private String ecity_id;
    private String earea_id;

    /**
     * paid_amount and surplus_amount have getters only and are not included in toString.
     */
    public String getPaid_amount() {
        return paid_amount;
    }

    public String getSurplus_amount() {
        return surplus_amount;
    }

    public int getConfirm_status() {
        return confirm_status;
    }

    public void setConfirm_status(int confirm_status) {
        this.confirm_status = confirm_status;
    }

    /**
     * Returns the long value unchanged; no time formatting happens here.
     */
    public long getFreight_time() {
        return freight_time;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public String getSprov_id() {
        return sprov_id;
    }

    public String getScity_id() {
        return scity_id;
    }

    public String getSarea_id() {
        return sarea_id;
    }

    public String getEprov_id() {
        return eprov_id;
    }

    public String getEcity_id() {
        return ecity_id;
    }

    public String getEarea_id() {
        return earea_id;
    }

    /**
     * select defaults to false and is changed only by setSelect; no other field depends on it.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returned as one string; this class never splits it or parses it into individual ids.
     */
    public String getUser_vehicle_ids() {
        return user_vehicle_ids;
    }

    public String getBank_card_encrypt() {
        return bank_card_encrypt;
    }

    public void setBank_card_encrypt(String bank_card_encrypt) {
        this.bank_card_encrypt = bank_card_encrypt;
    }

    /**
     * Both the plain and the encrypted card strings are returned exactly as stored, and are null
     * when never set.
     */
    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getCard_holder_name() {
        return card_holder_name;
    }

    public void setCard_holder_name(String card_holder_name) {
        this.card_holder_name = card_holder_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getDeposit_bank() {
        return deposit_bank;
    }

    public void setDeposit_bank(String deposit_bank) {
        this.deposit_bank = deposit_bank;
    }

    /**
     * Read-only: no setter exists for payment_method_explain, so it cannot be kept in step with
     * setPayment_method through this class.
     */
    public String getPayment_method_explain() {
        return payment_method_explain;
    }

    public String getVehicle_load() {
        return vehicle_load;
    }

    public void setVehicle_load(String vehicle_load) {
        this.vehicle_load = vehicle_load;
    }

    public String getFreight_number() {
        return freight_number;
    }

    public void setFreight_number(String freight_number) {
        this.freight_number = freight_number;
    }

    public String getFreight_order_sn() {
        return freight_order_sn;
    }

    public void setFreight_order_sn(String freight_order_sn) {
        this.freight_order_sn = freight_order_sn;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
    }

    public int getFreight_order_id() {
        return freight_order_id;
    }

    public void setFreight_order_id(int freight_order_id) {
        this.freight_order_id = freight_order_id;
    }

    public int getFreight_order_status() {
        return freight_order_status;
    }

    public void setFreight_order_status(int freight_order_status) {
        this.freight_order_status = freight_order_status;
    }

    public String getFreight_sn() {
        return freight_sn;
    }

    public void setFreight_sn(String freight_sn) {
        this.freight_sn = freight_sn;
    }

    public String getStart_point() {
        return start_point;
    }

    public void setStart_point(String start_point) {
        this.start_point = start_point;
    }

    public String getEnd_point() {
        return end_point;
    }

    public void setEnd_point(String end_point) {
        this.end_point = end_point;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getFreight_goodsname() {
        return freight_goodsname;
    }

    public void setFreight_goodsname(String freight_goodsname) {
        this.freight_goodsname = freight_goodsname;
    }

    public String getFreight_goods_price() {
        return freight_goods_price;
    }

    public void setFreight_goods_price(String freight_goods_price) {
        this.freight_goods_price = freight_goods_price;
    }

    public String getPost_fee() {
        return post_fee;
    }

    public void setPost_fee(String post_fee) {
        this.post_fee = post_fee;
    }

    public String getLoss_amount() {
        return loss_amount;
    }

    public void setLoss_amount(String loss_amount) {
        this.loss_amount = loss_amount;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getReal_amount() {
        return real_amount;
    }

    public void setReal_amount(String real_amount) {
        this.real_amount = real_amount;
    }

    public int getCreated_time() {
        return created_time;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public int getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(int payment_method) {
        this.payment_method = payment_method;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLicense_plate_number() {
        return license_plate_number;
    }

    public void setLicense_plate_number(String license_plate_number) {
        this.license_plate_number = license_plate_number;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getFactory_pictures() {
        return factory_pictures;
    }

    public void setFactory_pictures(String factory_pictures) {
        this.factory_pictures = factory_pictures;
    }

    public int getFactory_audit() {
        return factory_audit;
    }

    public void setFactory_audit(int factory_audit) {
        this.factory_audit = factory_audit;
    }

    public String getFactory_freight_number() {
        return factory_freight_number;
    }

    public void setFactory_freight_number(String factory_freight_number) {
        this.factory_freight_number = factory_freight_number;
    }

    public String getAcceptance_pictures() {
        return acceptance_pictures;
    }

    public void setAcceptance_pictures(String acceptance_pictures) {
        this.acceptance_pictures = acceptance_pictures;
    }

    public int getAcceptance_audit() {
        return acceptance_audit;
    }

    public void setAcceptance_audit(int acceptance_audit) {
        this.acceptance_audit = acceptance_audit;
    }

    public String getAcceptance_freight_number() {
        return acceptance_freight_number;
    }

    public void setAcceptance_freight_number(String acceptance_freight_number) {
        this.acceptance_freight_number = acceptance_freight_number;
    }

    /**
     * Builds a single line that lists fields as name=value and prints null fields as the word
     * null. The order differs from the declaration order, and paid_amount, surplus_amount and
     * confirm_status are left out, so two beans that differ only in those fields print
     * identically.
     */
    @Override
    public String toString() {
        // Each string field is wrapped as name='value', while int, long and boolean fields are
        // printed without quotes, for example freight_order_id=12 next to freight_price='100'.
        return "GoodsSourceOrderDetailBean{" +
                "freight_order_id=" + freight_order_id +
                ", freight_order_status=" + freight_order_status +
                ", freight_price='" + freight_price + '\'' +
                ", freight_sn='" + freight_sn + '\'' +
                ", freight_order_sn='" + freight_order_sn + '\'' +
                ", start_point='" + start_point + '\'' +
                ", end_point='" + end_point + '\'' +
                ", start_address='" + start_address + '\'' +
                ", end_address='" + end_address + '\'' +
                ", freight_goodsname='" + freight_goodsname + '\'' +
                ", freight_goods_price='" + freight_goods_price + '\'' +
                ", post_fee='" + post_fee + '\'' +
                ", loss_amount='" + loss_amount + '\'' +
                ", order_amount='" + order_amount + '\'' +
                ", real_amount='" + real_amount + '\'' +
                ", freight_number='" + freight_number + '\'' +
                ", created_time=" + created_time +
                ", payment_method=" + payment_method +
                ", note='" + note + '\'' +
                ", license_plate_number='" + license_plate_number + '\'' +
                ", vehicle_type='" + vehicle_type + '\'' +
                ", driver_name='" + driver_name + '\'' +
                ", factory_pictures='" + factory_pictures + '\'' +
                ", factory_audit=" + factory_audit +
                ", factory_freight_number='" + factory_freight_number + '\'' +
                ", acceptance_pictures='" + acceptance_pictures + '\'' +
                ", acceptance_audit=" + acceptance_audit +
                ", acceptance_freight_number='" + acceptance_freight_number + '\'' +
                ", vehicle_load='" + vehicle_load + '\'' +
                ", payment_method_explain='" + payment_method_explain + '\'' +
                ", bank_card='" + bank_card + '\'' +
                ", bank_card_encrypt='" + bank_card_encrypt + '\'' +
                ", card_holder_name='" + card_holder_name + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", deposit_bank='" + deposit_bank + '\'' +
                ", user_vehicle_ids='" + user_vehicle_ids + '\'' +
                ", select=" + select +
                ", sprov_id='" + sprov_id + '\'' +
                ", scity_id='" + scity_id + '\'' +
                ", sarea_id='" + sarea_id + '\'' +
                ", eprov_id='" + eprov_id + '\'' +
                ", ecity_id='" + ecity_id + '\'' +
                ", earea_id='" + earea_id + '\'' +
                ", freight_time=" + freight_time +
                ", companyname='" + companyname + '\'' +
                ", user_mobile='" + user_mobile + '\'' +
                '}';
    }
}
