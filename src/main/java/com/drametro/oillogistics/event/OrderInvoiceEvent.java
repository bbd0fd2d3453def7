package com.drametro.oillogistics.event;

/**
 * isDelete 0 means the invoice was chosen, 1 that it was deleted.
 */
public class OrderInvoiceEvent {

    private int id;
    private int isDelete;
    private String companyname;

    public OrderInvoiceEvent(int id, int isDelete, String companyname) {
        this.id = id;
        this.isDelete = isDelete;
        this.companyname = companyname;
    }

    public int getIsDelete() {
        return isDelete;
    }
}
