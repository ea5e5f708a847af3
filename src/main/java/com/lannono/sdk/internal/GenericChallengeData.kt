/*
 * Holds one breadcrumb entry, made of a time string, a diagnostic code and two optional texts,
 * with value equality over all four fields so that duplicate entries compare and hash alike.
 */
package com.lannono.sdk.internal

/**
 * Immutable snippet of a breadcrumb.
 */
internal class GenericChallengeData(
        private val time: String,
        private val diagnosticCode: Int,
        private val informationSnippet: String?,
        private val cLogs: String?
) {

    /**
     * Two instances are equal only when every field matches. For the optional texts, null equals
     * only null.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is GenericChallengeData) return false

        val that = o as GenericChallengeData?

        if (if (time != null) time != that!!.time else that!!.time != null) return false
        if (if (diagnosticCode != null) diagnosticCode != that.diagnosticCode else that.diagnosticCode != null) return false
        if (if (informationSnippet != null) informationSnippet != that.informationSnippet else that.informationSnippet != null) return false
        return if (cLogs != null) cLogs == that.cLogs else that.cLogs == null

    }

    /**
     * Folds the field hashes with multiplier 31, counting null as 0 and an Int as its own value.
     * With time hash t, code 5 and both texts null, this gives ((t*31+5)*31+0)*31+0, which stays
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = if (time != null) time.hashCode() else 0
        result = 31 * result + if (diagnosticCode != null) diagnosticCode.hashCode() else 0
        result = 31 * result + if (informationSnippet != null) informationSnippet.hashCode() else 0
        result = 31 * result + if (cLogs != null) cLogs.hashCode() else 0
        return result
    }

    /**
     * Every field is printed, null ones as "null", under the label BreadcrumbSnippet.
     */
    override fun toString(): String {
        return "BreadcrumbSnippet(time=" + time +
                ", diagnosticCode=" + diagnosticCode +
                ", informationSnippet=" + informationSnippet +
                ", cLogs=" + cLogs +
                ")"
    }

}
