/*
 * Reads the current stack trace, dropping frames whose class name exactly equals AuthMetadata, its
 * companion or TraceLogger. callerName returns the cleaned simple class name of the first remaining
 * frame. reportCall keeps the frames up to and including the last one whose class name contains a
 * match for restrictedRegex.
 */
package com.lannono.sdk.internal

import java.util.regex.Pattern

open class AuthMetadata {
    companion object {
        private val restrictedRegex = Regex("com.lannono.*")
        private val anonymousNamePattern = Pattern.compile("(\\$\\d+)+$")
        private val ignoreList = listOf(
            AuthMetadata::class.java.name,
            AuthMetadata.Companion::class.java.name,
            TraceLogger::class.java.name
        )

        /**
         * Keeps the text after the last dot and strips a trailing run of $digits, e.g.
         * com.a.Foo$Inner$1$2 becomes Foo$Inner.
         */
        private fun StackTraceElement.cleanClassName(): String {
            var initialName = className.substringAfterLast('.')
            val matcher = anonymousNamePattern.matcher(initialName)
            if (matcher.find()) {
                initialName = matcher.replaceAll("")
            }

            return initialName
        }

        fun callerName(): String {
            val threadLocal = ThreadLocal<String>()
            return threadLocal.get()?.also {
                threadLocal.remove()
            } ?: Throwable().stackTrace
                .first { element ->
                    !ignoreList.contains(element.className)
                }.cleanClassName()
        }

        // Marks, in the caller's trace, where SecureStorage moves the instance id over from the
        // crypto module.
        @JvmStatic
        fun markInstanceIdMigration() {
            AuthMetadata().reportCall("migration", callerName())
        }
    }

    fun reportCall(callType: String, callName: String) {
        val trace = Throwable().stackTrace.filterNot {
            ignoreList.contains(it.className)
        }

        val selectedElement =
            trace.indexOfLast {
                it.className.contains(restrictedRegex)
            }

        // When no frame matches, indexOfLast gives -1 and the kept trace is empty.
        val stackTrace = if (selectedElement >= 0) {
            trace.take(selectedElement + 1)
        } else listOf()

        if (stackTrace.isEmpty()) {
            Throwable().stackTrace
        }
    }
}
