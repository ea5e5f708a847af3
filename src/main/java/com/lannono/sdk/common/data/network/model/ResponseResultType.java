/*
 * The result a server response reports: success, more steps to continue, denied or failed.
 */
package com.lannono.sdk.common.data.network.model;

public enum ResponseResultType {
    SUCCESS,
    CONTINUE,
    DENIED,
    FAILED
}
