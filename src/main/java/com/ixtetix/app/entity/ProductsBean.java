/*
 * One product; actual_price stays a String and ProductAdapter shows it as given after a currency
 * sign.
 */
package com.ixtetix.app.entity;

public class ProductsBean {
    public int id;
    public String name;
    public String actual_price;

    public int getId() {
        return id;
    }

    public String getActual_price() {
        return actual_price;
    }
}
