/*
 * The XMP packet to put into a JPEG, as the APP1 segment's payload.
 */
package xmp

class XmpTemplateSource(val xmpData: String) {
    fun segmentPayload(): ByteArray = "http://ns.adobe.com/xap/1.0/\u0000".toByteArray() + xmpData.toByteArray()
}
