/*
 * Holds a count and a list of vehicle rows. Each row pairs a vehicle with its assigned driver, an
 * attached OilCardUserBean and two view flags for selection. Rows compare by id alone, so
 * collection lookups, removals and hash sets treat two rows with the same id as one even when
 * their other fields differ. Three of the string getters turn null or empty values into an empty
 * string; the rest return fields as stored.
 */
package com.drametro.oillogistics.bean.cardriverbean;

import com.drametro.oillogistics.bean.gasstationbean.OilCardUserBean;
import com.drametro.oillogistics.utils.StringUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class MyCarBean implements Serializable {
    /**
     * Set independently of list; nothing here keeps it equal to list.size(), so it may describe
     * more items than the list holds.
     */
    private int total;
    /**
     * Null until setList is called; getList returns this same reference, so edits made through it
     * change this bean.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Prints list through List.toString, which calls each ListBean.toString in turn; a null
        // list prints as null.
        return "MyCarBean{" +
                "total=" + total +
                ", list=" + list +
                '}';
    }

    /**
     * One vehicle row; the selected and canChoose flags are view state that travel with the row
     * but play no part in equality.
     */
    public static class ListBean implements Serializable {
        private int id;
        private int status;
        private String vehicle_load;
        private String vehicle_type;  //车型
        private String license_plate_number;
        private int carrier_state;

        private int user_driver_id;  //司机id
        private int driver_status;  //司机状态
        private String driver_name;
        private String driver_mobile;
        private int s_cate_id;     //车型id
        private boolean selected;  //当前列表项是否为选中状态
        private boolean canChoose;  //当前列表项是否可以被选中
        /**
         * Left out of toString below, so logged rows do not show the card holder.
         */
        private OilCardUserBean oil_card_user;

        public OilCardUserBean getOil_card_user() {
            return oil_card_user;
        }

        public void setOil_card_user(OilCardUserBean oil_card_user) {
            this.oil_card_user = oil_card_user;
        }

        public boolean isCanChoose() {
            return canChoose;
        }

        public void setCanChoose(boolean canChoose) {
            this.canChoose = canChoose;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "id=" + id +
                    ", status=" + status +
                    ", license_plate_number='" + license_plate_number + '\'' +
                    ", vehicle_type='" + vehicle_type + '\'' +
                    ", vehicle_load='" + vehicle_load + '\'' +
                    ", carrier_state=" + carrier_state +
                    ", s_cate_id=" + s_cate_id +
                    ", driver_mobile='" + driver_mobile + '\'' +
                    ", driver_name='" + driver_name + '\'' +
                    ", driver_status=" + driver_status +
                    ", user_driver_id=" + user_driver_id +
                    ", selected=" + selected +
                    ", canChoose=" + canChoose +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getLicense_plate_number() {
            // Returns an empty string whenever StringUtils.isNullOrEmpty accepts the stored plate,
            // so callers can display or concatenate it without a null check; getVehicle_type and
            // getVehicle_load give no such guarantee.
            return StringUtils.isNullOrEmpty(license_plate_number) ? "" : license_plate_number;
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

        public String getVehicle_load() {
            return vehicle_load;
        }

        public void setVehicle_load(String vehicle_load) {
            this.vehicle_load = vehicle_load;
        }

        public int getCarrier_state() {
            return carrier_state;
        }

        public void setCarrier_state(int carrier_state) {
            this.carrier_state = carrier_state;
        }

        public int getS_cate_id() {
            return s_cate_id;
        }

        public void setS_cate_id(int s_cate_id) {
            this.s_cate_id = s_cate_id;
        }


        public String getDriver_mobile() {
            // Same empty-string substitution as the plate getter; a null mobile reads back as an
            // empty string even though toString prints null.
            return StringUtils.isNullOrEmpty(driver_mobile) ? "" : driver_mobile;
        }

        public void setDriver_mobile(String driver_mobile) {
            this.driver_mobile = driver_mobile;
        }

        public String getDriver_name() {
            return StringUtils.isNullOrEmpty(driver_name) ? "" : driver_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }


        public int getDriver_status() {
            return driver_status;
        }

        public void setDriver_status(int driver_status) {
            this.driver_status = driver_status;
        }


        public int getUser_driver_id() {
            return user_driver_id;
        }

        public void setUser_driver_id(int user_driver_id) {
            this.user_driver_id = user_driver_id;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ListBean)) return false;
            ListBean listBean = (ListBean) o;
            // Only id is compared: two rows with id 5 are equal even if one is selected and the
            // other is not, and because instanceof is used, a subclass instance can equal a
            // ListBean.
            return getId() == listBean.getId();
        }

        @Override
        public int hashCode() {
            // Hashes the id alone to match equals; for id 7, Objects.hash wraps it in a
            // one-element array and yields 31 + 7 = 38.
            return Objects.hash(getId());
        }
    }


}
