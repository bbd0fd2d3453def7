/*
 * Pairs an order state code and its creation time with optional details: a list of drivers with
 * name, mobile and plate, and a return request that reuses OrderDetailBean.ReturnInfoBean.
 */
package com.drametro.oillogistics.bean.orderbean;

import java.util.List;

/**
 * One state of an order; driver or return_info may carry the details.
 */
public class OrderViewStatesBean {

    private String order_state_code;
    private long created_time;
    /**
     * A list even when one driver applies; a caller reading the first driver must check that the
     * list is non-null and not empty.
     */
    private List<DriverBean> driver;
    private OrderDetailBean.ReturnInfoBean return_info;

    public String getOrder_state_code() {
        return order_state_code;
    }

    public long getCreated_time() {
        return created_time;
    }

    public List<DriverBean> getDriver() {
        return driver;
    }

    public OrderDetailBean.ReturnInfoBean getReturn_info() {
        return return_info;
    }

    public static class DriverBean {

        private String driver_name;
        private String driver_mobile;
        private String license_plate_number;

        public String getDriver_name() {
            return driver_name;
        }

        public String getDriver_mobile() {
            return driver_mobile;
        }

        public String getLicense_plate_number() {
            return license_plate_number;
        }
    }
}
