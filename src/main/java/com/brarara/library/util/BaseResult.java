/*
 * Parses a backend reply with Gson's tree model and keeps statusCode, msg and the raw data
 * element. isSuccess compares statusCode with "100". The getData methods return data as text or
 * bind it to a type, and toString writes the three fields back as JSON.
 */
package com.brarara.library.util;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The backend's reply envelope: {"statusCode":"100","msg":"","data":...}. "100" is success.
 */
public class BaseResult {
    public static final String STATUS_SUCCESS = "100";
    public static final String STATUS_ERROR = "-1";

    private static final Gson GSON = new Gson();

    private String statusCode;
    private String msg;
    private JsonElement data;

    public static BaseResult fromJson(String json) {
        BaseResult result = new BaseResult();
        // Malformed text, or a top level that is not an object, throws here.
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        // A reply without statusCode gets -1, so isSuccess is false.
        result.statusCode = object.has("statusCode") ? object.get("statusCode").getAsString() : STATUS_ERROR;
        // A missing or JSON null msg becomes an empty string.
        result.msg = object.has("msg") && !object.get("msg").isJsonNull() ? object.get("msg").getAsString() : "";
        result.data = object.get("data");
        return result;
    }

    public static BaseResult generalErrorBaseResult() {
        BaseResult result = new BaseResult();
        result.statusCode = STATUS_ERROR;
        result.msg = "";
        return result;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public boolean isSuccess() {
        return STATUS_SUCCESS.equals(statusCode);
    }

    public String getStatusCode() {
        return statusCode;
    }

    /** The raw data: a plain value as its text, an object or array as its JSON text. */
    public Object getData() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        // For data 2 this returns the string 2; for an object or array it returns its JSON text.
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(Class<T> type) {
        return (T) getData((Type) type);
    }

    public Object getData(Type type) {
        return data == null ? null : GSON.fromJson(data, type);
    }

    @Override
    public String toString() {
        JsonObject object = new JsonObject();
        object.addProperty("statusCode", statusCode);
        object.addProperty("msg", msg);
        // A null data is added as JSON null, so generalErrorBaseResult prints data as null.
        object.add("data", data);
        return object.toString();
    }
}
