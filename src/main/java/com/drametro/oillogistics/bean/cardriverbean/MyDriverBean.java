/*
 * Carries one page of drivers: total is a count and list holds the rows, each with driver
 * identity, plate, two status codes and an attached oil card user. The rows' selected and
 * canChoose flags are the only values with setters, so list code can mark rows without touching
 * the driver data.
 */
package com.drametro.oillogistics.bean.cardriverbean;

import com.drametro.oillogistics.bean.gasstationbean.OilCardUserBean;
import java.util.List;

public class MyDriverBean {

    /**
     * Held separately from list and never computed from it, so it is not tied to list.size().
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private int user_driver_id;
        private String driver_name;
        private String driver_mobile;
        private String license_plate_number;
        private int driver_status;
        private int carrier_state;
        private OilCardUserBean oil_card_user;
        /**
         * Both flags start false on each row and change only through their setters below.
         */
        private boolean selected;
        private boolean canChoose;

        public int getId() {
            return id;
        }

        public int getUser_driver_id() {
            return user_driver_id;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public String getDriver_mobile() {
            return driver_mobile;
        }

        public String getLicense_plate_number() {
            return license_plate_number;
        }

        public int getDriver_status() {
            return driver_status;
        }

        public int getCarrier_state() {
            return carrier_state;
        }

        public OilCardUserBean getOil_card_user() {
            return oil_card_user;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isCanChoose() {
            return canChoose;
        }

        public void setCanChoose(boolean canChoose) {
            this.canChoose = canChoose;
        }
    }
}
