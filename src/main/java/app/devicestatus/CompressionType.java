/*
 * How a device status payload is compressed before it is Base64-encoded.
 */
package app.devicestatus;

public enum CompressionType {
    NONE,
    DEFLATE
}
