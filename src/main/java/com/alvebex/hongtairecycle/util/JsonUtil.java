package com.alvebex.hongtairecycle.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * The value of a top-level field as text: a string or number as it is, an object or array as
     * JSON; null when the field is absent or null.
     */
    public static String getStringFieldValue(String json, String field) {
        JsonElement element = new JsonParser().parse(json).getAsJsonObject().get(field);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
