/*
 * Builds a requirement filter from a map of requirement names to flags. create turns the map into
 * a list of excluded names, starts a timer from the timeout in milliseconds and sets the installed
 * and enabled checks on. isAllowed then rejects every name in that list.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ia.g;
import ia.k_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class RequirementsCombinationResult implements RequirementCheck.RequirementFilter {
    @NonNull
    private final List<String> ids;
    @NonNull
    private final Options options;
    @NonNull
    private final g delayed;

    @NonNull
    private static Boolean isNotTrue(@NonNull Map.Entry<String, String> entry) {
        // parseBoolean is true only for "true" in any letter case, so null or any other value
        // marks the key as not true.
        return !Boolean.parseBoolean(entry.getValue());
    }

    @NonNull
    public static RequirementCheck.RequirementFilter create(@Nullable Map<String, String> requirements, long timeout) {
        g timer = g.d(Boolean.TRUE).b(timeout, TimeUnit.MILLISECONDS);
        // Keys whose value is not "true"; without a map only installed applications are listed.
        List<String> allowedIds = requirements == null ?
                                      Collections.singletonList("installedApplications") :
                                      Collections.unmodifiableList(
                                              k_2.u(requirements).
                                                                       r(Map::entrySet).k(RequirementsCombinationResult::isNotTrue)
                                                                       .v(Map.Entry::getKey).K().c());

        // debugCheck stays at its default of false.
        Options options = new Options();
        options.installedCheck = true;
        options.enabledCheck = true;

        return new RequirementsCombinationResult(timer, allowedIds, options);
    }

    private RequirementsCombinationResult(@NonNull g delayed, @NonNull List<String> ids, @NonNull Options options) {
        this.delayed = delayed;
        this.ids = ids;
        this.options = options;
    }

    @Override
    public final boolean isAllowed(@NonNull String requirement) {
        // A name is allowed only when it is absent from the list. With a null map,
        // "installedApplications" is rejected and every other name passes.
        return !ids.contains(requirement);
    }

    @NonNull
    @Override
    public final Options getOptions() {
        // The same mutable Options instance is returned each time, so a caller's changes to it
        // affect this filter.
        return options;
    }

    public static final class Options {

        /**
         * All three flags default to false, and create turns on only enabledCheck and
         * installedCheck.
         */
        public boolean enabledCheck = false;

        public boolean debugCheck = false;

        public boolean installedCheck = false;

    }

}
