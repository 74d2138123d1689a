/*
 * Immutable failure of a config request, made only through create: one of the TYPE_ codes plus a
 * message.
 */
package com.ad.home;

/**
 * Why a config request failed.
 */
public class RequestResult {
    public static final int TYPE_GENERIC_ERROR = 1;
    public static final int TYPE_NETWORK_ERROR = 2;
    public static final int TYPE_RATE_LIMITED = 3;
    public static final int TYPE_NO_NETWORK = 4;

    private final int type;
    private final String errorMessage;

    private RequestResult(int type, String errorMessage) {
        this.type = type;
        this.errorMessage = errorMessage;
    }

    /**
     * The type is not checked against the four constants, and the message may be null.
     */
    public static RequestResult create(int type, String errorMessage) {
        return new RequestResult(type, errorMessage);
    }

    public int getType() {
        return type;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
