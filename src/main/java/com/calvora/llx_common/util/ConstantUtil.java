/*
 * Shared static string constants: an app key and a service server address.
 */
package com.calvora.llx_common.util;

public class ConstantUtil {

    //智齿APPKEY
    public static final String SOBOT_APP_KEY = "YOUR_SOBOT_APP_KEY";
    //智齿服务地址
    public static final String SOBOT_SERVER_URL = "https://www.soboten.com";


}
