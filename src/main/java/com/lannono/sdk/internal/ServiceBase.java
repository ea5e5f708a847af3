/*
 * The base of the SDK's services, as FlagService extends it; nothing calls a member of one.
 */
package com.lannono.sdk.internal;

public abstract class ServiceBase {
}
