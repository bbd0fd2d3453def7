package com.drametro.oillogistics.baiduface.exception;

/**
 * An error of the face / identity check, with the service's error code (VerifyFailureActivity
 * shows its text by this code).
 */
public class FaceException extends Exception {

    private final int errorCode;

    public FaceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public FaceException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
