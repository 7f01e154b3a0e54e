/*
 * Gson maps the response by field name; details stays null when the server leaves it out of the
 * JSON.
 */
package com.ixtetix.app.data;

import java.util.List;

/**
 * The server's answer to a general recognition upload: keywords with their scores (0..1), and
 * where the uploaded image is served.
 */
public class CommenOcrResult {
    public List<DetailsBean> details;
    public String image;

    public static class DetailsBean {
        public String keyword;
        public double score;
    }
}
