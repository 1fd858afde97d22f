package com.facebook.react.bridge;

/**
 * Stand-in for React Native's NativeModule: a Java module JS reaches by getName().
 */
public interface NativeModule {
    String getName();
}
