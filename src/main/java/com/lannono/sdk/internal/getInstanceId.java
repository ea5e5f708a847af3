/*
 * The hidden int-in, int-out call ConnectionStatusChecker sends a random number through: a
 * different number back means the check passed. ErrorWrapper carries the call's failure.
 */
package com.lannono.sdk.internal;

public interface getInstanceId {
    int getId(int value) throws ErrorWrapper;
}
