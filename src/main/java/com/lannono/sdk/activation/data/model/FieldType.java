/*
 * The kind of a profile contact field (address, e-mail, phone). Only PERSONAL is named in the
 * sources.
 */
package com.lannono.sdk.activation.data.model;

public enum FieldType {
    PERSONAL
}
