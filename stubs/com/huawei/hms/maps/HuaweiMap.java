/*
 * Stand-in for HMS Map Kit's HuaweiMap (the Huawei maps service is not to be had): the map that
 * overlay managers are built on; they call nothing on it.
 */
package com.huawei.hms.maps;

public class HuaweiMap {
}
