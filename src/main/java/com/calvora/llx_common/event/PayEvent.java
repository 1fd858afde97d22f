/*
 * Carries a payment outcome. MainActivity reads payResult as 0 for success, -2 for cancel and
 * anything else as failure. The string getters return "" in place of null.
 */
package com.calvora.llx_common.event;

/**
 * 用来传递支付结果
 */

public class PayEvent {

    public PayEvent(int payResult) {
        this.payResult = payResult;
    }

    public String payInfo;//支付信息

    public String payType;//支付类型

    public int  payResult;//支付结果{success:0,fail:-1,cancle:-2}

    /**
     * payResult stays 0 with this constructor, which a result subscriber treats as success.
     */
    public PayEvent(String payInfo, String payType) {
        this.payInfo = payInfo;
        this.payType = payType;
    }

    public String getPayInfo() {
        return payInfo==null?"":payInfo;
    }

    public int getPayResult() {
        return payResult;
    }

    public String getPayType() {
        return payType==null?"":payType;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
