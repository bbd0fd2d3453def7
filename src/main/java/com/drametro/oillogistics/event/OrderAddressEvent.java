/*
 * Event about a receive address identified by a string id, reporting a deletion, a selection, or
 * either one with the chosen address bean attached. Each constructor sets only some fields, and
 * the rest keep their defaults: false for the flags and null for the address.
 */
package com.drametro.oillogistics.event;

import com.drametro.oillogistics.bean.ReceiveAddressListBean;

public class OrderAddressEvent {
    private String id;
    private boolean isSelect;
    private ReceiveAddressListBean chooseAddress;
    private boolean isDelete;



    public OrderAddressEvent(String id, boolean isDelete) {
        this.id = id;
        this.isDelete = isDelete;
    }


    /**
     * Leaves isSelect false; the boolean given here is the delete flag.
     */
    public OrderAddressEvent(String id, boolean isDelete, ReceiveAddressListBean chooseAddress) {
        this.id = id;
        this.isDelete = isDelete;
        this.chooseAddress = chooseAddress;
    }

    /**
     * Same parameter types as the constructor above in a different order; this order makes the
     * boolean the select flag, and isDelete stays false.
     */
    public OrderAddressEvent(String id, ReceiveAddressListBean chooseAddress, boolean isSelect) {
        this.id = id;
        this.isSelect = isSelect;
        this.chooseAddress = chooseAddress;
    }

    public ReceiveAddressListBean getChooseAddress() {
        return chooseAddress;
    }

    public void setChooseAddress(ReceiveAddressListBean chooseAddress) {
        this.chooseAddress = chooseAddress;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean delete) {
        isDelete = delete;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
