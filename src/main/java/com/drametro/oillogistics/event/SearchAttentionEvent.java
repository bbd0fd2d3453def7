package com.drametro.oillogistics.event;

/**
 * key is the search text.
 */
public class SearchAttentionEvent {

    private String key;

    public SearchAttentionEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
