/*
 * The product list response; products stays null when the key is missing.
 */
package com.ixtetix.app.entity;

import java.util.List;

public class PayData {
    public List<ProductsBean> products;

    public List<ProductsBean> getProducts() {
        return products;
    }
}
