/*
 * Gson fills words_result from the JSON; it stays null when the key is absent.
 */
package com.ixtetix.app.data;

import java.util.List;

/**
 * Text recognition content: the lines read, in order.
 */
public class TextBean {
    public List<WordsResultBean> words_result;

    public static class WordsResultBean {
        public String words;
    }
}
