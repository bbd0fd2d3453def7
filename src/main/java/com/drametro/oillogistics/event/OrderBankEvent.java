package com.drametro.oillogistics.event;

import com.drametro.oillogistics.bean.orderbean.MyBankAccountBean;

/**
 * flag 1 means an account was deleted, 2 that one was saved.
 */
public class OrderBankEvent {

    private int id;
    private int flag;
    private MyBankAccountBean bankItem;

    public OrderBankEvent(int id, int flag, MyBankAccountBean bankItem) {
        this.id = id;
        this.flag = flag;
        this.bankItem = bankItem;
    }

    public int getFlag() {
        return flag;
    }
}
