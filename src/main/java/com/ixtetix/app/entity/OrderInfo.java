/*
 * Field names match the JSON keys exactly, since Gson maps them by name with no annotations.
 */
package com.ixtetix.app.entity;

/**
 * The WeChat Pay fields of an order, as the server signed them.
 */
public class OrderInfo {
    public String appid;
    public String mch_id;
    public String prepay_id;
    public String nonce_str;
    public String time_stamp;
    public String sign;
}
