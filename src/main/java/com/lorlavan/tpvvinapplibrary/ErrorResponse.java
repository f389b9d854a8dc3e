package com.lorlavan.tpvvinapplibrary;

/**
 * A failed payment: the gateway's (or the library's own) error code and description.
 */
public class ErrorResponse {

    private final String code;
    private final String desc;

    public ErrorResponse(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
