/*
 * Holds one saved bank account: bank id and name, card number, an encrypted card field, holder
 * name, deposit bank, account type and a province code and name. All fields are read-only through
 * getters, and being Serializable the whole object can be written out by Java serialization.
 */
package com.drametro.oillogistics.bean.orderbean;

import java.io.Serializable;

public class MyBankAccountBean implements Serializable {

    private int id;
    private int bank_id;
    private String bank_name;
    private String bank_card;
    /**
     * Kept beside bank_card; the class neither fills one from the other nor checks that they
     * match.
     */
    private String bank_card_encrypt;
    private String card_holder_name;
    private String deposit_bank;
    private int bank_account_type;
    private String prov_code;
    private String prov_name;

    public int getId() {
        return id;
    }

    public int getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_card() {
        return bank_card;
    }

    public String getBank_card_encrypt() {
        return bank_card_encrypt;
    }

    public String getCard_holder_name() {
        return card_holder_name;
    }

    public String getDeposit_bank() {
        return deposit_bank;
    }

    public int getBank_account_type() {
        return bank_account_type;
    }

    public String getProv_code() {
        return prov_code;
    }

    public String getProv_name() {
        return prov_name;
    }
}
