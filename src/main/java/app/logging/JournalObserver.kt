/*
 * Sees each journal entry LogDispatcher accepts, as text, before it is stored.
 */
package app.logging

fun interface JournalObserver {
    fun onEntry(entry: String)
}
