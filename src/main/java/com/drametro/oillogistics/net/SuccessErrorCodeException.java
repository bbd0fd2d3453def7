package com.drametro.oillogistics.net;

/**
 * A reply that arrived but whose BaseResponse status is not 0; status and msg are the server's.
 */
public class SuccessErrorCodeException extends Exception {
    public int status;
    public String msg;

    public SuccessErrorCodeException(int status, String msg) {
        super(msg);
        this.status = status;
        this.msg = msg;
    }
}
