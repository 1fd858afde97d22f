/*
 * Carries the Alipay order string that MainActivity passes to PayTask. getPayInfo returns "" when
 * the string is unset.
 */
package com.calvora.llx_common.event;

public class SendAlipayEvent {
    public String payInfo;

    public SendAlipayEvent() {

    }

    public SendAlipayEvent(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getPayInfo() {
        return payInfo==null?"":payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
