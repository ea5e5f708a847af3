/*
 * The documents the reader scans: an ID card (front, then back) or a passport's data page. A visa
 * can be asked for (the host app names it); the scanner finds no document class for it.
 */
package com.fenvabex.mdr.enums

import androidx.annotation.Keep

@Keep
enum class DocumentType {
    ID_CARD, PASSPORT, VISA
}
