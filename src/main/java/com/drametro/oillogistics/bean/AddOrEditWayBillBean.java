/*
 * Holds one waybill's details as private fields, each read and written through a matching getter
 * and setter that store and return the value with no checks, conversion or cross-field rules. It
 * implements Serializable without declaring serialVersionUID, so the JVM derives that ID from the
 * class structure. Adding, removing or retyping a field therefore makes earlier serialized copies
 * fail to read back. Unset String fields stay null, while long and int fields read as 0, so 0
 * cannot tell an unset value from an explicit zero.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

/**
 * Accessor names copy the snake_case field names, as in getLoad_date. Renaming a field without its
 * accessors leaves them out of step, and anything that reads fields by name sees only the new
 * name.
 */
public class AddOrEditWayBillBean implements Serializable {

    /**
     * Consignee fields are free text, and nothing here checks that a mobile value looks like a
     * phone number.
     */
    private String consignee_name;
    private String consignee_mobile;
    /**
     * Load date is a plain long, 0 until setLoad_date is called, and no unit or time zone is
     * applied in this class.
     */
    private long load_date;
    /**
     * The free-text load address is stored apart from load_location and the load region IDs, and
     * no setter keeps them consistent.
     */
    private String load_address;

    /**
     * Loader and shipper contacts are separate fields, so setting shipper_contact does not fill
     * shipper_name or shipper_mobile.
     */
    private String load_name;
    private String load_mobile;
    private String shipper_name;
    private String shipper_contact;
    private String shipper_mobile;

    /**
     * Region IDs are Strings, not numbers, so a value like 0101 keeps its leading zero and
     * comparisons need equals rather than ==.
     */
    private String load_province_id;
    private String load_city_id;
    private String load_area_id;

    /**
     * Int flag, 0 by default, holding whatever the caller sets. Nothing here limits it to 0 or 1
     * or links it to the destination fields.
     */
    private int is_city_distribution;

    /**
     * Destination region IDs follow the same String rules as the load ones, and setting the load
     * region does not copy into them.
     */
    private String destination_province_id;
    private String destination_city_id;
    private String destination_area_id;
    private String destination_address;
    /**
     * Carrier fields are independent Strings, and carrier_license_sn is not checked against any
     * format.
     */
    private String carrier_company;
    private String carrier_mobile;
    private String carrier_license_sn;
    /**
     * vehicle_type and vehicle_type_name have separate setters, so changing one leaves the other
     * as it was. The same holds for goods_type, package_type and goods_unit with their _name
     * fields.
     */
    private String vehicle_type;
    private String vehicle_license_plate_color;
    private String vehicle_license_plate_number;
    private String vehicle_road_licence;
    /**
     * Trailer and tank fields are not required by anything here and stay null unless set.
     */
    private String trailer_sn;
    private String trailer_road_licence;
    private String tank_sn;
    /**
     * tank_volume is a String, so a value such as 30.5 must be parsed by the caller before any
     * arithmetic, and non-numeric text is accepted.
     */
    private String tank_volume;
    /**
     * Driver and escort each have a name, mobile and employment licence, all set one field at a
     * time, and none is required together with the others.
     */
    private String driver_name;
    private String driver_employment_licence;
    private String driver_mobile;
    private String escort_name;
    private String escort_mobile;
    private String escort_employment_licence;
    private String goods_name;
    /**
     * un_sn is stored exactly as given, with no format check.
     */
    private String un_sn;
    private String goods_type;
    private String package_spec;
    private String package_type;
    /**
     * goods_weight and goods_number are Strings like tank_volume, so 12.5 and 12.50 are unequal to
     * equals even though they parse to the same number.
     */
    private String goods_weight;
    private String goods_number;
    private String goods_unit;
    private String dispatcher;
    /**
     * dispatcher_date is a long defaulting to 0, like load_date, and no ordering between the two
     * dates is enforced.
     */
    private long dispatcher_date;
    private String remark;
    /**
     * waybill_status is an int defaulting to 0. This class gives its values no meaning and accepts
     * any int.
     */
    private int waybill_status;
    /**
     * waybill_id stays null until setWaybill_id is called, and a null ID and an empty ID are
     * different values.
     */
    private String waybill_id;

    /**
     * Both location fields are Strings held apart from the address text and region IDs, in
     * whatever format the caller stores.
     */
    private String load_location;
    private String destination_location;

    /**
     * Each _name field is a separate String from the field it is named after, such as
     * goods_unit_name from goods_unit, and nothing derives one from the other.
     */
    private String goods_unit_name;
    private String package_type_name;
    private String goods_type_name;
    private String vehicle_type_name;

    /**
     * The getters and setters from here on only read and write their own field, with no
     * validation, trimming or copying.
     */
    public String getVehicle_type_name() {
        return vehicle_type_name;
    }

    public void setVehicle_type_name(String vehicle_type_name) {
        this.vehicle_type_name = vehicle_type_name;
    }

    public String getGoods_type_name() {
        return goods_type_name;
    }

    public void setGoods_type_name(String goods_type_name) {
        this.goods_type_name = goods_type_name;
    }

    public String getPackage_type_name() {
        return package_type_name;
    }

    public void setPackage_type_name(String package_type_name) {
        this.package_type_name = package_type_name;
    }

    public String getGoods_unit_name() {
        return goods_unit_name;
    }

    public void setGoods_unit_name(String goods_unit_name) {
        this.goods_unit_name = goods_unit_name;
    }

    public String getLoad_location() {
        return load_location;
    }

    public void setLoad_location(String load_location) {
        this.load_location = load_location;
    }

    public String getDestination_location() {
        return destination_location;
    }

    public void setDestination_location(String destination_location) {
        this.destination_location = destination_location;
    }

    public String getShipper_name() {
        return shipper_name;
    }

    public void setShipper_name(String shipper_name) {
        this.shipper_name = shipper_name;
    }

    public String getShipper_contact() {
        return shipper_contact;
    }

    public void setShipper_contact(String shipper_contact) {
        this.shipper_contact = shipper_contact;
    }

    public String getShipper_mobile() {
        return shipper_mobile;
    }

    public void setShipper_mobile(String shipper_mobile) {
        this.shipper_mobile = shipper_mobile;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public void setConsignee_mobile(String consignee_mobile) {
        this.consignee_mobile = consignee_mobile;
    }

    public String getLoad_name() {
        return load_name;
    }

    public void setLoad_name(String load_name) {
        this.load_name = load_name;
    }

    public String getLoad_mobile() {
        return load_mobile;
    }

    public void setLoad_mobile(String load_mobile) {
        this.load_mobile = load_mobile;
    }

    /**
     * Returns the raw long as stored, so 0 means either never set or set to 0.
     */
    public long getLoad_date() {
        return load_date;
    }

    public void setLoad_date(long load_date) {
        this.load_date = load_date;
    }

    public String getLoad_address() {
        return load_address;
    }

    public void setLoad_address(String load_address) {
        this.load_address = load_address;
    }

    public String getLoad_province_id() {
        return load_province_id;
    }

    public void setLoad_province_id(String load_province_id) {
        this.load_province_id = load_province_id;
    }

    public String getLoad_city_id() {
        return load_city_id;
    }

    public void setLoad_city_id(String load_city_id) {
        this.load_city_id = load_city_id;
    }

    public String getLoad_area_id() {
        return load_area_id;
    }

    public void setLoad_area_id(String load_area_id) {
        this.load_area_id = load_area_id;
    }

    /**
     * Returns the stored int unchanged, with no mapping to a boolean.
     */
    public int getIs_city_distribution() {
        return is_city_distribution;
    }

    public void setIs_city_distribution(int is_city_distribution) {
        this.is_city_distribution = is_city_distribution;
    }


    public String getDestination_province_id() {
        return destination_province_id;
    }

    public void setDestination_province_id(String destination_province_id) {
        this.destination_province_id = destination_province_id;
    }

    public String getDestination_city_id() {
        return destination_city_id;
    }

    public void setDestination_city_id(String destination_city_id) {
        this.destination_city_id = destination_city_id;
    }

    public String getDestination_area_id() {
        return destination_area_id;
    }

    public void setDestination_area_id(String destination_area_id) {
        this.destination_area_id = destination_area_id;
    }

    public String getDestination_address() {
        return destination_address;
    }

    public void setDestination_address(String destination_address) {
        this.destination_address = destination_address;
    }

    public String getCarrier_company() {
        return carrier_company;
    }

    public void setCarrier_company(String carrier_company) {
        this.carrier_company = carrier_company;
    }

    public String getCarrier_mobile() {
        return carrier_mobile;
    }

    public void setCarrier_mobile(String carrier_mobile) {
        this.carrier_mobile = carrier_mobile;
    }

    public String getCarrier_license_sn() {
        return carrier_license_sn;
    }

    public void setCarrier_license_sn(String carrier_license_sn) {
        this.carrier_license_sn = carrier_license_sn;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getVehicle_license_plate_color() {
        return vehicle_license_plate_color;
    }

    public void setVehicle_license_plate_color(String vehicle_license_plate_color) {
        this.vehicle_license_plate_color = vehicle_license_plate_color;
    }

    public String getVehicle_license_plate_number() {
        return vehicle_license_plate_number;
    }

    public void setVehicle_license_plate_number(String vehicle_license_plate_number) {
        this.vehicle_license_plate_number = vehicle_license_plate_number;
    }

    public String getVehicle_road_licence() {
        return vehicle_road_licence;
    }

    public void setVehicle_road_licence(String vehicle_road_licence) {
        this.vehicle_road_licence = vehicle_road_licence;
    }

    public String getTrailer_sn() {
        return trailer_sn;
    }

    public void setTrailer_sn(String trailer_sn) {
        this.trailer_sn = trailer_sn;
    }

    public String getTrailer_road_licence() {
        return trailer_road_licence;
    }

    public void setTrailer_road_licence(String trailer_road_licence) {
        this.trailer_road_licence = trailer_road_licence;
    }

    public String getTank_sn() {
        return tank_sn;
    }

    public void setTank_sn(String tank_sn) {
        this.tank_sn = tank_sn;
    }

    public String getTank_volume() {
        return tank_volume;
    }

    public void setTank_volume(String tank_volume) {
        this.tank_volume = tank_volume;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_employment_licence() {
        return driver_employment_licence;
    }

    public void setDriver_employment_licence(String driver_employment_licence) {
        this.driver_employment_licence = driver_employment_licence;
    }

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public void setDriver_mobile(String driver_mobile) {
        this.driver_mobile = driver_mobile;
    }

    public String getEscort_name() {
        return escort_name;
    }

    public void setEscort_name(String escort_name) {
        this.escort_name = escort_name;
    }

    public String getEscort_mobile() {
        return escort_mobile;
    }

    public void setEscort_mobile(String escort_mobile) {
        this.escort_mobile = escort_mobile;
    }

    public String getEscort_employment_licence() {
        return escort_employment_licence;
    }

    public void setEscort_employment_licence(String escort_employment_licence) {
        this.escort_employment_licence = escort_employment_licence;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getUn_sn() {
        return un_sn;
    }

    public void setUn_sn(String un_sn) {
        this.un_sn = un_sn;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getPackage_spec() {
        return package_spec;
    }

    public void setPackage_spec(String package_spec) {
        this.package_spec = package_spec;
    }

    public String getPackage_type() {
        return package_type;
    }

    public void setPackage_type(String package_type) {
        this.package_type = package_type;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public String getDispatcher() {
        return dispatcher;
    }

    public void setDispatcher(String dispatcher) {
        this.dispatcher = dispatcher;
    }

    public long getDispatcher_date() {
        return dispatcher_date;
    }

    public void setDispatcher_date(long dispatcher_date) {
        this.dispatcher_date = dispatcher_date;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns whatever int was last set, or 0 if none was.
     */
    public int getWaybill_status() {
        return waybill_status;
    }

    public void setWaybill_status(int waybill_status) {
        this.waybill_status = waybill_status;
    }

    public String getWaybill_id() {
        return waybill_id;
    }

    public void setWaybill_id(String waybill_id) {
        this.waybill_id = waybill_id;
    }
}
