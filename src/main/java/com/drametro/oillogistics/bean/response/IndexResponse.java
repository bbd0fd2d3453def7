/*
 * Groups the home page data into a slideshow list, one price trend block and one information
 * entry, with a nested class for each part. Every class here implements Serializable, since Java
 * serialization of the outer object also writes its nested lists and objects and would fail on any
 * member that is not serializable. SpecialShowBean and RecommendProduct are declared here but are
 * not fields of the outer class.
 */
package com.drametro.oillogistics.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * Home page data. Serializable because OkGo caches the response.
 */
public class IndexResponse implements Serializable {

    private List<SlideShowBean> slideShow;
    private PriceTrendBean priceTrend;
    private InformationBean information;

    public List<SlideShowBean> getSlideShow() {
        return slideShow;
    }

    public PriceTrendBean getPriceTrend() {
        return priceTrend;
    }

    public InformationBean getInformation() {
        return information;
    }

    /**
     * link_type says what slideshow_link holds: a URL or the id of a news item, trade, product or
     * order.
     */
    public static class SlideShowBean implements Serializable {

        /**
         * link_type is an int code and slideshow_link a string, so a link that names an id still
         * arrives as text and must be parsed before numeric use.
         */
        private int slideshow_id;
        private String slideshow_image;
        private int link_type;
        private String slideshow_link;

        public int getSlideshow_id() {
            return slideshow_id;
        }

        public String getSlideshow_image() {
            return slideshow_image;
        }

        public int getLink_type() {
            return link_type;
        }

        public String getSlideshow_link() {
            return slideshow_link;
        }
    }

    public static class PriceTrendBean implements Serializable {

        /**
         * Two price lines share one shape, title, price, percent and trend with suffix 1 or 2, and
         * the msg2_ fields add a title, percent, trend, day and unit for a second message; all
         * values are strings, so percentages and prices need parsing for any arithmetic.
         */
        private String title1;
        private String price1;
        private String percent1;
        private String trend1;
        private String title2;
        private String price2;
        private String percent2;
        private String trend2;
        private String msg2_title;
        private String msg2_percent;
        private String msg2_trend;
        private String msg2_day;
        private String msg2_unit;

        public String getTitle1() {
            return title1;
        }

        public String getPrice1() {
            return price1;
        }

        public String getPercent1() {
            return percent1;
        }

        public String getTrend1() {
            return trend1;
        }

        public String getTitle2() {
            return title2;
        }

        public String getPrice2() {
            return price2;
        }

        public String getPercent2() {
            return percent2;
        }

        public String getTrend2() {
            return trend2;
        }

        public String getMsg2_title() {
            return msg2_title;
        }

        public String getMsg2_percent() {
            return msg2_percent;
        }

        public String getMsg2_trend() {
            return msg2_trend;
        }

        public String getMsg2_day() {
            return msg2_day;
        }

        public String getMsg2_unit() {
            return msg2_unit;
        }
    }

    /**
     * A single entry, not a list: the outer class holds one InformationBean.
     */
    public static class InformationBean implements Serializable {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class SpecialShowBean implements Serializable {

        private String img;

        public String getImg() {
            return img;
        }
    }

    /**
     * Each entry carries a category name, a picture and floor_price as text; being Serializable,
     * it can be written out together with the response data.
     */
    public static class RecommendProduct implements Serializable {

        private String category_name;
        private String picture;
        private String floor_price;

        public String getCategory_name() {
            return category_name;
        }

        public String getPicture() {
            return picture;
        }

        public String getFloor_price() {
            return floor_price;
        }
    }
}
