/*
 * The channel over which a Flutter-hosting activity hands document (OCR) scanning to the native
 * scanner. The activities only hold it; no member of it is called from the recovered code.
 */
package com.bridenix.personalbanking.efr.ocr

class DocumentChannel
