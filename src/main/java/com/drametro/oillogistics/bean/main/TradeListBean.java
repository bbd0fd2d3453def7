/*
 * Holds one product listing: title, image, price and preferential price as strings, two status
 * codes, purchase type, a reason text and an update time.
 */
package com.drametro.oillogistics.bean.main;

/**
 * A product listing. status is the publisher kind: 1 person, 2 company, 3 platform.
 */
public class TradeListBean {

    private int id;
    private String title;
    private String img;
    private String price;
    private String preferential_price;
    private int status;
    /**
     * statuss is kept apart from status; the class does not relate the two.
     */
    private int statuss;
    private int purchase_type;
    /**
     * The only field with a setter, so a list can change a row's refresh state in place while
     * every other value stays as filled.
     */
    private int refresh_status;
    private String reason;
    private long update_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getPreferential_price() {
        return preferential_price;
    }

    public int getStatus() {
        return status;
    }

    public int getStatuss() {
        return statuss;
    }

    public int getPurchase_type() {
        return purchase_type;
    }

    public int getRefresh_status() {
        return refresh_status;
    }

    public void setRefresh_status(int refresh_status) {
        this.refresh_status = refresh_status;
    }

    public String getReason() {
        return reason;
    }

    public long getUpdate_time() {
        return update_time;
    }
}
