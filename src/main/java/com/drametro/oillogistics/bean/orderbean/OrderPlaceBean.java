/*
 * Holds the data for placing an order: one ToGoodsInfoBean with the goods' image, supplier, title,
 * price, shipping and payment modes and stock, plus a list of TradeMemberBean entries. Every field
 * has only a getter.
 */
package com.drametro.oillogistics.bean.orderbean;

import com.drametro.oillogistics.bean.TradeMemberBean;
import java.util.List;

public class OrderPlaceBean {

    private ToGoodsInfoBean toGoodsInfo;
    private List<TradeMemberBean> trade_member;

    public ToGoodsInfoBean getToGoodsInfo() {
        return toGoodsInfo;
    }

    public List<TradeMemberBean> getTrade_member() {
        return trade_member;
    }

    public static class ToGoodsInfoBean {

        private String img;
        private String suppliers_name;
        private String title;
        private String price;
        private String shipping_mode;
        private String payment_mode;
        /**
         * Stock, price and both modes are strings here, unlike the int shipping_mode in
         * AllOrderStateBean, so a numeric check against store_count needs parsing first.
         */
        private String store_count;

        public String getImg() {
            return img;
        }

        public String getSuppliers_name() {
            return suppliers_name;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getShipping_mode() {
            return shipping_mode;
        }

        public String getPayment_mode() {
            return payment_mode;
        }

        public String getStore_count() {
            return store_count;
        }
    }
}
