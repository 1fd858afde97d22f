/*
 * Carries no data, so posting an instance is the whole signal.
 */
package com.calvora.llx_common.event;

/**
 * 通知结束进度事件
 */
public class FinishEvent {
    public FinishEvent() {
    }
}
