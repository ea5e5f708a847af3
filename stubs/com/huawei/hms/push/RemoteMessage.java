/*
 * Stand-in for Huawei HMS push's message (HMS is not served).
 */
package com.huawei.hms.push;

public class RemoteMessage {
}
