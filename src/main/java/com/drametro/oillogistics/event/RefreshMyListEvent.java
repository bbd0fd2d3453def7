/*
 * Event for refreshing or deleting in a goods source list. It carries an action type (TYPE_REFRESH
 * 11 or TYPE_DELETE 33), an onoroff value, an optional int id and an optional goods bean, which is
 * set only through setGoods.
 */
package com.drametro.oillogistics.event;

import com.drametro.oillogistics.bean.main.GoodsSourceListBean;

public class RefreshMyListEvent {

    /**
     * 刷新
     */
    public static final int TYPE_REFRESH = 11;

    /**
     * 删除
     */
    public static final int TYPE_DELETE = 33;


    /**
     * onoroff 取值
     */
    public static final int ON = 1;
    /**
     * Together with ON these define the onoroff values 1 to 4.
     */
    public static final int OFF = 2;

    public static final int ONOFF = 3;

    public static final int SQ = 4;


    private int type;
    private GoodsSourceListBean goods;
    private int onoroff;
    private int id;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * With this constructor id stays 0.
     */
    public RefreshMyListEvent(int type, int onoroff) {
        this.type = type;
        this.onoroff = onoroff;
    }

    /**
     * Sets the id in addition; goods stays null here as well.
     */
    public RefreshMyListEvent(int id, int type, int onoroff) {
        this.id = id;
        this.type = type;
        this.onoroff = onoroff;
    }

    public int getOnoroff() {
        return onoroff;
    }

    public void setOnoroff(int onoroff) {
        this.onoroff = onoroff;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GoodsSourceListBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsSourceListBean goods) {
        this.goods = goods;
    }
}
