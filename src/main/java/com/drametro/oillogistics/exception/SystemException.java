/*
 * Checked IOException that carries an error code and extra error data alongside the detail message
 * it passes to IOException.
 */
package com.drametro.oillogistics.exception;

import java.io.IOException;

public class SystemException extends IOException {
    public String errorCode;
    public String errorData;
    public SystemException(String errorCode, String detailMessage, String errorData) {
        super(detailMessage);

        this.errorCode = errorCode;

        this.errorData = errorData;
    }

    public String getErrorCode() {
        return errorCode;
    }



    @Override
    public String getLocalizedMessage() {
        // Callers reading the localized message get the error code, not the detail message given
        // to the constructor.
        return errorCode;
    }


}
