/*
 * Describes an operation on the item with the given id, optionally with its WantBuyDetailBean; all
 * fields are fixed after construction.
 */
package com.drametro.oillogistics.event;

import com.drametro.oillogistics.bean.WantBuyDetailBean;

public class WantBuyEvent {

    private int id;
    private OperationType type;
    private WantBuyDetailBean bean;

    /**
     * bean stays null; only ADD and UPDATE from the publish screen carry one.
     */
    public WantBuyEvent(int id, OperationType type) {
        this.id = id;
        this.type = type;
    }
    /**
     * Used when the receiver needs the item's detail as well as its id.
     */
    public WantBuyEvent(int id, OperationType type, WantBuyDetailBean bean) {
        this.id = id;
        this.type = type;
        this.bean = bean;
    }

    public int getId() {
        return id;
    }

    public OperationType getType() {
        return type;
    }

    public WantBuyDetailBean getBean() {
        return bean;
    }

    /**
     * The operations an event can report; subscribers read them through getType.
     */
    public enum OperationType {
        ADD, UPDATE, DELETE, ONSHELF, OFFSHELF, REFRESH
    }
}
