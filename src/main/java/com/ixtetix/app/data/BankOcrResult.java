/*
 * Gson fills these public fields by JSON name from the bank card response; a missing field stays
 * null, or 0 for bank_card_type.
 */
package com.ixtetix.app.data;

/**
 * The server's answer to a bank card upload: what was read, and where the uploaded image is served.
 */
public class BankOcrResult {
    public DetailsBean details;
    public String image;

    public static class DetailsBean {
        public String bank_name;
        public String bank_card_number;
        public String valid_date;
        /** 0 unrecognised, 1 debit card, 2 credit card */
        public int bank_card_type;
    }
}
