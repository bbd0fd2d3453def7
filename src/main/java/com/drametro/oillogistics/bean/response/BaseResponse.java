/*
 * Generic response envelope holding a status code, a message, a typed data payload and a time
 * value; toString prints all four fields.
 */
package com.drametro.oillogistics.bean.response;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    public int status;
    public String msg;
    public T data;
    public int time;


    @Override
    public String toString() {
        return "BaseResponse{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", time=" + time +
                '}';
    }
}
