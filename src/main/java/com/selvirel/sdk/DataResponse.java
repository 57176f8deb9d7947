package com.selvirel.sdk;

/**
 * The envelope of every backend answer: code 0 marks success, message says why not, data holds the
 * result. The named responses (CoinTasksResponse, CoinAddResponse, ...) extend it with their data type.
 */
public class DataResponse<T> {

    private int code = -1;
    private String message;
    private T data;

    public boolean success() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
