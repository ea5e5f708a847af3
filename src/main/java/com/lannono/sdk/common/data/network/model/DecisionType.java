/*
 * The decision a transaction result carries. Only ALLOW is named in the sources.
 */
package com.lannono.sdk.common.data.network.model;

public enum DecisionType {
    ALLOW
}
