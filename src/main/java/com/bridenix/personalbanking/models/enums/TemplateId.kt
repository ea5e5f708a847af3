/*
 * The payment templates of the telecom billers; a template's id is its ordinal.
 */
package com.bridenix.personalbanking.models.enums

enum class TemplateId {
    ETISALAT_POSTPAID,
    DU_POSTPAID;

    companion object {
        /** The template with this id (ordinal), or null for an unknown id. */
        @JvmStatic
        fun getTemplateId(id: Int): TemplateId? = values().getOrNull(id)
    }
}
