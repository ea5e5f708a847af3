/*
 * Settings of the data-science request id (the locator's createDataScienceRequestId).
 */
package com.lannono.sdk.internal;

public final class RequestIdSettings {}
