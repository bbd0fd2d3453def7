/*
 * Serializable set of five int counts, each read and written through a plain getter and setter.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class MyPublishNumBean implements Serializable {

    /**
     * togoods_num    待一口价
     * tobuy_num      待议价
     * freight_num    待议运费
     * run_num        在跑订单
     * vehicle_num    待揽车源
     */

    private int togoods_num;
    /**
     * Int fields default to 0, so an unset count cannot be told apart from a real zero.
     */
    private int tobuy_num;
    private int freight_num;
    private int run_num;
    private int vehicle_num;

    /**
     * No method sums or validates the counts; negative values are stored as given.
     */
    public int getTogoods_num() {
        return togoods_num;
    }

    public void setTogoods_num(int togoods_num) {
        this.togoods_num = togoods_num;
    }

    public int getTobuy_num() {
        return tobuy_num;
    }

    public void setTobuy_num(int tobuy_num) {
        this.tobuy_num = tobuy_num;
    }

    public int getFreight_num() {
        return freight_num;
    }

    public void setFreight_num(int freight_num) {
        this.freight_num = freight_num;
    }

    public int getRun_num() {
        return run_num;
    }

    public void setRun_num(int run_num) {
        this.run_num = run_num;
    }

    public int getVehicle_num() {
        return vehicle_num;
    }

    public void setVehicle_num(int vehicle_num) {
        this.vehicle_num = vehicle_num;
    }
}
