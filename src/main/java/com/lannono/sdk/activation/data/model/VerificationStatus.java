/*
 * Whether a profile contact field has to be, or has been, verified. Only NOT_REQUIRED is named in
 * the sources.
 */
package com.lannono.sdk.activation.data.model;

public enum VerificationStatus {
    NOT_REQUIRED
}
