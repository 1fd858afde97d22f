package com.facebook.react.bridge;

/**
 * Stand-in for React Native's Promise: settles the JS promise of a @ReactMethod call.
 */
public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
