package com.ixtetix.app.data;

/**
 * Receipt recognition content: the same words_result list as text recognition.
 */
public class Piaobean extends TextBean {
}
