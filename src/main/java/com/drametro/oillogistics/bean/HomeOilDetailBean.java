/*
 * Serializable holder for five text fields: market analysis, overview, two price-trend URLs and
 * content, each exposed through a plain getter and setter with no checks.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class HomeOilDetailBean implements Serializable {

    private String market_analysis;
    private String overview;
    /**
     * url_priceTrend_share and url_priceTrend are separate fields; setting one leaves the other
     * unchanged.
     */
    private String url_priceTrend_share;
    private String url_priceTrend;
    /**
     * Every field reads null until set, so callers must handle null.
     */
    private String content;

    public String getMarket_analysis() {
        return market_analysis;
    }

    public void setMarket_analysis(String market_analysis) {
        this.market_analysis = market_analysis;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getUrl_priceTrend_share() {
        return url_priceTrend_share;
    }

    public void setUrl_priceTrend_share(String url_priceTrend_share) {
        this.url_priceTrend_share = url_priceTrend_share;
    }

    public String getUrl_priceTrend() {
        return url_priceTrend;
    }

    public void setUrl_priceTrend(String url_priceTrend) {
        this.url_priceTrend = url_priceTrend;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
