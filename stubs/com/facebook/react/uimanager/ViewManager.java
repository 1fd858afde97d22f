package com.facebook.react.uimanager;

/**
 * Stand-in for React Native's ViewManager: a native view component for JS. None is made here.
 */
public abstract class ViewManager {
}
