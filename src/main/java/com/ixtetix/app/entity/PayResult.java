/*
 * Gson reads state from the pay query response; when it is absent, it stays 0.
 */
package com.ixtetix.app.entity;

public class PayResult {
    /** 4 when the order is paid */
    public int state;

    public int getState() {
        return state;
    }
}
