/*
 * Fields are kept in the order they are put and written by Gson as one JSON object with a UTF-8
 * JSON media type.
 */
package com.ixtetix.app.http;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Collects request fields and builds them into one JSON request body.
 */
public class RequestBodyBuilder {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * LinkedHashMap keeps the JSON keys in put order; putting the same key twice keeps its first
     * position with the last value.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();

    public RequestBodyBuilder put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RequestBody build() {
        // Each call serialises the map as it stands, so build() can be called again after more put
        // calls.
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}
