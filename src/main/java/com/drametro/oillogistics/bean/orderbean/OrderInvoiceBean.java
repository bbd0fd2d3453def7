/*
 * Holds one invoice title: company, duty_paragraph, address, phone, bank and account, all
 * read-only, plus a select flag that callers change.
 */
package com.drametro.oillogistics.bean.orderbean;

public class OrderInvoiceBean {

    private int invoice_id;
    private String companyname;
    private String duty_paragraph;
    private String address;
    private String mobile;
    private String open_bank;
    private String bank_account;
    /**
     * The only settable field; it starts false and has no effect on equality, since the class
     * keeps Object's equals.
     */
    private boolean select;

    public int getInvoice_id() {
        return invoice_id;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getDuty_paragraph() {
        return duty_paragraph;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpen_bank() {
        return open_bank;
    }

    public String getBank_account() {
        return bank_account;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
