/*
 * Switches platform and file logging on or off, and optionally attaches an observer for accepted
 * journal entries.
 */
package app.logging

public data class LoggingConfig(
    public val allowDefaultLogging: Boolean = true,
    public val allowFileLogging: Boolean = true,
    public val journalObserver: JournalObserver? = null
) {
    override fun toString(): String =
        "OzLogging(allowDefaultLogging=$allowDefaultLogging, allowFileLogging=$allowFileLogging, journalObserver=$journalObserver)"
}
