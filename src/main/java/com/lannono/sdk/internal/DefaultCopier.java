/*
 * RequirementType's copier; it builds one with no arguments and calls no member on it.
 */
package com.lannono.sdk.internal;

public final class DefaultCopier {
}
