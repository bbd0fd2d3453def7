/*
 * Serves here only as the enclosing type for ReturnInfoBean, the return request details that
 * OrderViewStatesBean also points to.
 */
package com.drametro.oillogistics.bean.orderbean;

public class OrderDetailBean {

    /**
     * A return request of an order; the times are second stamps.
     */
    public static class ReturnInfoBean {

        /**
         * Type and reason are free text, images is a single string, and status is an int code; the
         * class does not split images into separate entries.
         */
        private String type;
        private String reason;
        private String images;
        private int status;
        private long created_time;
        /**
         * The stage stamps are independent fields; nothing here relates them, such as requiring
         * agree_time to come after created_time.
         */
        private long withdraw_time;
        private String withdraw_reason;
        private long agree_time;
        private long refund_time;
        private long end_time;

        public String getType() {
            return type;
        }

        public String getReason() {
            return reason;
        }

        public String getImages() {
            return images;
        }

        public int getStatus() {
            return status;
        }

        public long getCreated_time() {
            return created_time;
        }

        public long getWithdraw_time() {
            return withdraw_time;
        }

        public String getWithdraw_reason() {
            return withdraw_reason;
        }

        public long getAgree_time() {
            return agree_time;
        }

        public long getRefund_time() {
            return refund_time;
        }

        public long getEnd_time() {
            return end_time;
        }
    }
}
