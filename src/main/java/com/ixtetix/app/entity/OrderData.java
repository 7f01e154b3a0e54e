/*
 * The created order: its number, and the pay fields Gson reads from order_info.
 */
package com.ixtetix.app.entity;

public class OrderData {
    public String order_no;
    public OrderInfo order_info;

    public String getOrder_no() {
        return order_no;
    }

    public OrderInfo getOrder_info() {
        return order_info;
    }
}
