/*
 * Serves only as the enclosing type for OrderLogisticsBean, which holds one step's title, content,
 * picture list and creation time.
 */
package com.drametro.oillogistics.bean.orderbean;

import java.util.ArrayList;

public class OrderLogisticDetailBean {

    /**
     * One logistics step; param holds its picture names.
     */
    public static class OrderLogisticsBean {

        private String title;
        private String content;
        /**
         * getParam returns this same list object, so edits by a caller change the step itself.
         */
        private ArrayList<String> param;
        private long create_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public ArrayList<String> getParam() {
            return param;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
