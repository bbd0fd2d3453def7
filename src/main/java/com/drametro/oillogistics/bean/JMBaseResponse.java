/*
 * Generic, Serializable response wrapper: status, msg and time sit beside both a raw String data
 * and a typed bean of type T, and toString prints all five.
 */
package com.drametro.oillogistics.bean;

import java.io.Serializable;

public class JMBaseResponse<T> implements Serializable {
    public int status;
    public String msg;
    public String data;
    public T bean;
    public int time;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", bean=" + bean +
                ", time=" + time +
                '}';
    }
}
