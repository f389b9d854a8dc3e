package com.lorlavan.tpvvinapplibrary;

/**
 * A failed payment: the gateway's (or the library's own) error description. Callers also give
 * the error code, which nothing reads, so it is not kept.
 */
public class ErrorResponse {

    private final String desc;

    public ErrorResponse(String code, String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
