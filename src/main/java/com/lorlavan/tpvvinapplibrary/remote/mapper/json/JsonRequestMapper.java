package com.lorlavan.tpvvinapplibrary.remote.mapper.json;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a request of the given type as a JSON object, fields under their Gson names. Its callers
 * also report encoding and hashing failures; this mapper encodes and hashes nothing.
 */
public class JsonRequestMapper<T> {

    private final Class<T> type;

    public JsonRequestMapper(final Class<T> type) {
        this.type = type;
    }

    public JSONObject map(final T request) throws JSONException, UnsupportedEncodingException, NoSuchAlgorithmException {
        return new JSONObject(new Gson().toJson(request, type));
    }
}
