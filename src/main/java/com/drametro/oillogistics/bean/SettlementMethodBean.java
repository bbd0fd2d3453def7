/*
 * Holds a list of settlement method entries, each with a method name, an explanation, a service
 * charge as text and a select flag that starts false.
 */
package com.drametro.oillogistics.bean;

import java.util.List;

public class SettlementMethodBean {


    private List<SettlementMethodListBean> settlement_method;

    public List<SettlementMethodListBean> getSettlement_method() {
        return settlement_method;
    }

    public void setSettlement_method(List<SettlementMethodListBean> settlement_method) {
        this.settlement_method = settlement_method;
    }

    /**
     * Unlike most beans here, neither this class nor its outer class implements Serializable, so
     * Java serialization of an instance throws until that changes.
     */
    public static class SettlementMethodListBean {
        /**
         * payment_method_explain : 靠第一点对吧
         * method : 靠谱
         */

        private String payment_method_explain;
        private String method;
        /**
         * Absent from the sample keys above; starts false and changes only through setSelect, so
         * keeping only one entry selected is left to the calling code.
         */
        private boolean select;
        /**
         * A string, so an amount needs parsing before arithmetic; null when not provided.
         */
        private String service_charge;

        public String getService_charge() {
            return service_charge;
        }

        public void setService_charge(String service_charge) {
            this.service_charge = service_charge;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getPayment_method_explain() {
            return payment_method_explain;
        }

        public void setPayment_method_explain(String payment_method_explain) {
            this.payment_method_explain = payment_method_explain;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }
    }
}
