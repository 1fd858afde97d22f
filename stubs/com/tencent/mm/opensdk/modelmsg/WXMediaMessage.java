package com.tencent.mm.opensdk.modelmsg;

/**
 * Stand-in for the WeChat open SDK's WXMediaMessage: a message shared from WeChat.
 */
public class WXMediaMessage {
}
