/*
 * The documents the reader scans: an ID card (front, then back) or a passport's data page.
 */
package com.fenvabex.mdr.enums

import androidx.annotation.Keep

@Keep
enum class DocumentType {
    ID_CARD, PASSPORT
}
