package com.facebook.react.bridge;

import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Stand-in for React Native's ReadableMap: a JS object handed to Java. Numbers from JS are doubles;
 * a missing key or a value of another type throws.
 */
public class ReadableMap {

    private final Map<String, Object> mMap;

    public ReadableMap(Map<String, Object> map) {
        mMap = map;
    }

    private Object get(String name) {
        if (!mMap.containsKey(name)) {
            throw new NoSuchElementException(name);
        }
        return mMap.get(name);
    }

    public String getString(String name) {
        return (String) get(name);
    }

    public int getInt(String name) {
        return ((Double) get(name)).intValue();
    }
}
