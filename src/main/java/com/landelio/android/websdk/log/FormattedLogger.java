/*
 * Base LogPrinter that hands every log call unchanged to a LogFormatStrategy, while subclasses
 * still decide isLoggable.
 */
package com.landelio.android.websdk.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FormattedLogger implements LogPrinter{

    @NonNull
    private final LogFormatStrategy formatStrategy;

    public FormattedLogger(LogFormatStrategy formatStrategy) {
        // Fails at construction, rather than at the first log call, when no strategy is given.
        this.formatStrategy = Checks.requireNonNull(formatStrategy);
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        formatStrategy.log(priority, tag, message);
    }
}
