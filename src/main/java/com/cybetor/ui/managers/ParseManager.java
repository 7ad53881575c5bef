/*
 * Turns JSON text into an object of the given class, with a fresh Gson each call.
 */
package com.cybetor.ui.managers;

import com.google.gson.Gson;

public class ParseManager {

    public static <T> T parse(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
