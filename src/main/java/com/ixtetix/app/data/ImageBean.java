package com.ixtetix.app.data;

/**
 * Image recognition content: the same words_result list as text recognition.
 */
public class ImageBean extends TextBean {
}
