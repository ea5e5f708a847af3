/*
 * Signals a failed property check. The message is always the same generic text, so callers must
 * use getErrorCode to tell apart codes such as MFSDK1 and MFSDK6.
 */
package com.landelio.android.websdk;

public class InvalidPropertyException extends Exception {
    private String errorCode;

    public InvalidPropertyException(String errorCode) {
        super("Something went wrong! Please try again after sometime.");
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "MFSDKInvalidPropertyException{" +
                "errorCode='" + errorCode + '\'' +
                "errorMessage='" + "Something went wrong! Please try again after sometime." + '\'' +
                '}';
    }
}
