/*
 * Holds one user's profile in mutable fields: place ids and names, contact and descriptive
 * strings, a token and password, several int status codes, a list of regular routes, and separate
 * groups for carrier, trader, authentication, licensor and company values. Most fields have a
 * plain getter and setter, but some accessors use other names than their fields (getUserType for
 * status, getUserId for id, getCompanyState for statuss, getPersonalState for auth_state). A few
 * fields are read-only and none are checked on write. Primitive fields read 0 and object fields
 * null until set, and toString prints a subset with token and password masked.
 */
package com.drametro.oillogistics.bean;

import com.drametro.oillogistics.bean.cardriverbean.RgularRouteBean;

import java.io.Serializable;
import java.util.ArrayList;

public class UserInfoBean implements Serializable {

    /**
     * Location is held as id and name pairs for area, city and province; ids and names have
     * separate setters, so updating one does not touch the other.
     */
    private int area_id;
    private String area;
    private int city_id;
    private String city;
    private int province_id;
    private String province;
    private int f_cate_id;
    /**
     * add_time, logintime and adds_time are int values with no conversion in this class; their
     * unit is whatever the setter is given.
     */
    private int add_time;
    /**
     * Values from car_type through toaddress are free strings with no format checks, and each
     * reads null until set.
     */
    private String car_type;
    private String card;
    private String cartcode;
    /**
     * click, goods, manage, offer, sys and step are plain ints with no bounds, defaulting to 0.
     */
    private int click;
    private String companyname;
    private String driverpic;
    private String enterprise;
    private String face;
    private int goods;
    /**
     * Exposed as getUserId and setUserId rather than under its field name.
     */
    private int id;
    private String img;
    /**
     * Latitude and the longitude further down are strings, not numbers, so a caller parses them
     * before any distance math and must allow null.
     */
    private String latitude;
    private String license;
    private String load;
    private int logintime;
    /**
     * Read and written as-is through getToken and setToken; toString replaces any non-null value
     * with '***'.
     */
    private String token;
    private String longitude;
    private int manage;
    private String myorder;
    private String niname;
    private int offer;
    private String operatepic;
    private String phone;
    private String place;
    private String relname;
    private String runpic;
    private String searchlog;
    /**
     * status is reached only as getUserType and setUserType, and statuss only as getCompanyState
     * and setCompanyState, so a search for the field names alone misses the callers.
     */
    private int status;
    private int statuss;
    private String stroke;
    private String supercargopic;
    private int sys;
    private String telphone;
    private String toaddress;
    private String position;
    /**
     * Kept as the string the setter receives; toString prints '***' for it when non-null and null
     * otherwise.
     */
    private String password;
    private int adds_time;
    private String suggest;
    private int step;
    private String route;
    /**
     * Declared as ArrayList rather than List, so the getter and setter take and hand out that
     * concrete type.
     */
    private ArrayList<RgularRouteBean> regular_route;
    /**
     * An int with getter and setter but no boolean helper, unlike carrier_is_agreement, and it is
     * left out of toString.
     */
    private int is_passed;
    /**
     * Written by setAuth_state but read by getPersonalState, the only getter for it.
     */
    private int auth_state;
    /**
     * Carrier fields from here to identify_number have both getters and setters, and toString
     * prints none of them.
     */
    private int carrier_status;
    private String carrier_authorization;
    private String carrier_identify_reverse;
    private String carrier_identify_front;
    private String carrier_card;
    private String carrier_license;
    private String carrier_enterprise;
    private String identify_number;
    /**
     * Kept as an int; isCarrier_is_agreement maps it to a boolean, and no setter exists for it.
     */
    private int carrier_is_agreement;
    /**
     * The three trader fields only have getters, so no method of this class changes them.
     */
    private int traders_status;
    private String traders_license;
    private String traders_enterprise;
    /**
     * authentication_name and authentication_status pair a text with an int code, both settable.
     */
    private String authentication_name;
    private int authentication_status;
    /**
     * The licensor group of five strings and one int status all have getters and setters; none
     * appears in toString output.
     */
    private String licensor_full_name;
    private String licensor_mobile;
    private String licensor_card;
    private String licensor_identify_reverse;
    private String licensor_identify_front;
    private int licensor_status;
    /**
     * Returned as the raw int by getIs_senior_carrier, with no boolean form.
     */
    private int is_senior_carrier;
    /**
     * reason and the two company_enterprise fields likewise have getters and no setters.
     */
    private String reason;
    private String company_enterprise_name;
    private String company_enterprise_code;
    /**
     * Read and set as an int with no range check; the class attaches no meaning to its values.
     */
    private int logoff_flag;

    /**
     * True only when the stored value is exactly 1; 0, the default for an unset field, gives
     * false, and so does any other number such as 2 or -1.
     */
    public boolean isCarrier_is_agreement() {
        return carrier_is_agreement == 1;
    }

    /**
     * Both company enterprise getters return null when the value was never filled.
     */
    public String getCompany_enterprise_name() {
        return company_enterprise_name;
    }

    public String getCompany_enterprise_code() {
        return company_enterprise_code;
    }

    public String getReason() {
        return reason;
    }

    public int getLogoff_flag() {
        return logoff_flag;
    }

    public void setLogoff_flag(int logoff_flag) {
        this.logoff_flag = logoff_flag;
    }

    public String getCarrier_enterprise() {
        return carrier_enterprise;
    }

    public void setCarrier_enterprise(String carrier_enterprise) {
        this.carrier_enterprise = carrier_enterprise;
    }

    public String getCarrier_license() {
        return carrier_license;
    }

    public void setCarrier_license(String carrier_license) {
        this.carrier_license = carrier_license;
    }

    public String getIdentify_number() {
        return identify_number;
    }

    public void setIdentify_number(String identify_number) {
        this.identify_number = identify_number;
    }

    public String getAuthentication_name() {
        return authentication_name;
    }

    public void setAuthentication_name(String authentication_name) {
        this.authentication_name = authentication_name;
    }

    public int getAuthentication_status() {
        return authentication_status;
    }

    public void setAuthentication_status(int authentication_status) {
        this.authentication_status = authentication_status;
    }

    public String getLicensor_full_name() {
        return licensor_full_name;
    }

    public void setLicensor_full_name(String licensor_full_name) {
        this.licensor_full_name = licensor_full_name;
    }

    public String getLicensor_mobile() {
        return licensor_mobile;
    }

    public void setLicensor_mobile(String licensor_mobile) {
        this.licensor_mobile = licensor_mobile;
    }

    public String getLicensor_card() {
        return licensor_card;
    }

    public void setLicensor_card(String licensor_card) {
        this.licensor_card = licensor_card;
    }

    public String getLicensor_identify_front() {
        return licensor_identify_front;
    }

    public void setLicensor_identify_front(String licensor_identify_front) {
        this.licensor_identify_front = licensor_identify_front;
    }

    public String getLicensor_identify_reverse() {
        return licensor_identify_reverse;
    }

    public void setLicensor_identify_reverse(String licensor_identify_reverse) {
        this.licensor_identify_reverse = licensor_identify_reverse;
    }

    public int getLicensor_status() {
        return licensor_status;
    }

    public void setLicensor_status(int licensor_status) {
        this.licensor_status = licensor_status;
    }

    public int getIs_senior_carrier() {
        return is_senior_carrier;
    }

    public void setIs_senior_carrier(int is_senior_carrier) {
        this.is_senior_carrier = is_senior_carrier;
    }

    /**
     * Returns 0 when never filled, since the field is a primitive int.
     */
    public int getTraders_status() {
        return traders_status;
    }

    public String getTraders_enterprise() {
        return traders_enterprise;
    }

    public String getTraders_license() {
        return traders_license;
    }

    public String getCarrier_card() {
        return carrier_card;
    }

    public void setCarrier_card(String carrier_card) {
        this.carrier_card = carrier_card;
    }

    public String getCarrier_identify_front() {
        return carrier_identify_front;
    }

    public void setCarrier_identify_front(String carrier_identify_front) {
        this.carrier_identify_front = carrier_identify_front;
    }

    public String getCarrier_identify_reverse() {
        return carrier_identify_reverse;
    }

    public void setCarrier_identify_reverse(String carrier_identify_reverse) {
        this.carrier_identify_reverse = carrier_identify_reverse;
    }

    public String getCarrier_authorization() {
        return carrier_authorization;
    }

    public void setCarrier_authorization(String carrier_authorization) {
        this.carrier_authorization = carrier_authorization;
    }

    public int getCarrier_status() {
        return carrier_status;
    }

    public void setCarrier_status(int carrier_status) {
        this.carrier_status = carrier_status;
    }

    /**
     * Returns auth_state; the matching setter is setAuth_state, not setPersonalState.
     */
    public int getPersonalState() {
        return auth_state;
    }

    public void setAuth_state(int auth_state) {
        this.auth_state = auth_state;
    }

    public int getIs_passed() {
        return is_passed;
    }

    public void setIs_passed(int is_passed) {
        this.is_passed = is_passed;
    }

    /**
     * Returns the stored list itself, not a copy, and null if none was set, so iterate only after
     * a null check.
     */
    public ArrayList<RgularRouteBean> getRegular_route() {
        return regular_route;
    }

    /**
     * Stores the given reference; later changes the caller makes to that list are seen through
     * getRegular_route.
     */
    public void setRegular_route(ArrayList<RgularRouteBean> regular_route) {
        this.regular_route = regular_route;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * Returns the stored password string unchanged; only toString masks it.
     */
    public String getPassword() {
        return password;
    }

    /**
     * Stores the value as given; null is accepted and makes toString print password=null.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getF_cate_id() {
        return f_cate_id;
    }

    public void setF_cate_id(int f_cate_id) {
        this.f_cate_id = f_cate_id;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    /**
     * Returns status, the code toString prints as status=.
     */
    public int getUserType() {
        return status;
    }

    /**
     * Writes status; nothing here limits which codes are stored.
     */
    public void setUserType(int status) {
        this.status = status;
    }

    public int getAdds_time() {
        return adds_time;
    }

    public void setAdds_time(int adds_time) {
        this.adds_time = adds_time;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCartcode() {
        return cartcode;
    }

    public void setCartcode(String cartcode) {
        this.cartcode = cartcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getDriverpic() {
        return driverpic;
    }

    public void setDriverpic(String driverpic) {
        this.driverpic = driverpic;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public int getGoods() {
        return goods;
    }

    public void setGoods(int goods) {
        this.goods = goods;
    }

    /**
     * Returns id, which toString labels id=.
     */
    public int getUserId() {
        return id;
    }

    /**
     * Overwrites id; toString then prints the new value as id=.
     */
    public void setUserId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLoad() {
        return load;
    }

    public void setLoad(String load) {
        this.load = load;
    }

    public int getLogintime() {
        return logintime;
    }

    public void setLogintime(int logintime) {
        this.logintime = logintime;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getManage() {
        return manage;
    }

    public void setManage(int manage) {
        this.manage = manage;
    }

    public String getMyorder() {
        return myorder;
    }

    public void setMyorder(String myorder) {
        this.myorder = myorder;
    }

    public String getNiname() {
        return niname;
    }

    public void setNiname(String niname) {
        this.niname = niname;
    }

    public int getOffer() {
        return offer;
    }

    public void setOffer(int offer) {
        this.offer = offer;
    }

    public String getOperatepic() {
        return operatepic;
    }

    public void setOperatepic(String operatepic) {
        this.operatepic = operatepic;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRelname() {
        return relname;
    }

    public void setRelname(String relname) {
        this.relname = relname;
    }

    public String getRunpic() {
        return runpic;
    }

    public void setRunpic(String runpic) {
        this.runpic = runpic;
    }

    public String getSearchlog() {
        return searchlog;
    }

    public void setSearchlog(String searchlog) {
        this.searchlog = searchlog;
    }

    /**
     * Returns the token unmasked; only toString hides it.
     */
    public String getToken() {
        return token;
    }

    /**
     * Stores the token as given, null included.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns statuss, printed by toString as statuss=.
     */
    public int getCompanyState() {
        return statuss;
    }

    /**
     * Writes statuss, a separate field from status despite the similar name, so the two codes
     * never overwrite each other.
     */
    public void setCompanyState(int statuss) {
        this.statuss = statuss;
    }

    public String getStroke() {
        return stroke;
    }

    public void setStroke(String stroke) {
        this.stroke = stroke;
    }

    public String getSupercargopic() {
        return supercargopic;
    }

    public void setSupercargopic(String supercargopic) {
        this.supercargopic = supercargopic;
    }

    public int getSys() {
        return sys;
    }

    public void setSys(int sys) {
        this.sys = sys;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getToaddress() {
        return toaddress;
    }

    public void setToaddress(String toaddress) {
        this.toaddress = toaddress;
    }


    /**
     * Builds one line of name=value pairs for the fields from suggest through auth_state;
     * is_passed and the carrier, trader, authentication, licensor, senior carrier, reason, company
     * enterprise and logoff fields do not appear, so a new field shows up only after it is added
     * here.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so a null string prints
        // as 'null' in quotes; token and password instead print bare null when null and '***'
        // otherwise, so token "abc" gives token='***' and a null password gives password=null.
        // regular_route uses the list's own bracketed format, or bare null.
        return "UserInfoBean{" +
                "suggest='" + suggest + '\'' +
                ", area_id=" + area_id +
                ", city_id=" + city_id +
                ", f_cate_id=" + f_cate_id +
                ", province_id=" + province_id +
                ", add_time=" + add_time +
                ", area='" + area + '\'' +
                ", car_type='" + car_type + '\'' +
                ", card='" + card + '\'' +
                ", cartcode='" + cartcode + '\'' +
                ", city='" + city + '\'' +
                ", click=" + click +
                ", companyname='" + companyname + '\'' +
                ", driverpic='" + driverpic + '\'' +
                ", enterprise='" + enterprise + '\'' +
                ", face='" + face + '\'' +
                ", goods=" + goods +
                ", id=" + id +
                ", img='" + img + '\'' +
                ", latitude='" + latitude + '\'' +
                ", license='" + license + '\'' +
                ", load='" + load + '\'' +
                ", logintime=" + logintime +
                ", token=" + (token == null ? "null" : "'***'") +
                ", longitude='" + longitude + '\'' +
                ", manage=" + manage +
                ", myorder='" + myorder + '\'' +
                ", niname='" + niname + '\'' +
                ", offer=" + offer +
                ", operatepic='" + operatepic + '\'' +
                ", phone='" + phone + '\'' +
                ", place='" + place + '\'' +
                ", province='" + province + '\'' +
                ", relname='" + relname + '\'' +
                ", runpic='" + runpic + '\'' +
                ", searchlog='" + searchlog + '\'' +
                ", status=" + status +
                ", statuss=" + statuss +
                ", stroke='" + stroke + '\'' +
                ", supercargopic='" + supercargopic + '\'' +
                ", sys=" + sys +
                ", telphone='" + telphone + '\'' +
                ", toaddress='" + toaddress + '\'' +
                ", position='" + position + '\'' +
                ", password=" + (password == null ? "null" : "'***'") +
                ", adds_time=" + adds_time +
                ", step=" + step +
                ", route='" + route + '\'' +
                ", regular_route=" + regular_route +
                ", auth_state=" + auth_state +
                '}';
    }
}
