/*
 * Supplies PatternViewModel instances to the lifecycle ViewModelProvider, wiring in the display
 * state and behavior tracker the factory was built with, and rejects every other view model class.
 * Alongside it, ViewConfig and its three variants describe screen content as resource ids for a
 * title, subtitle and icon. Each variant pairs these ids with flags that say whether the subtitle
 * and icon are shown.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import callsign.api.StringIds;

import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    private final BehaviorTracker tracker;

    @NonNull
    private final DisplayState displayState;

    /**
     * The constructor is package-private, so only code in this package can build the factory.
     */
    ViewModelFactory(@NonNull BehaviorTracker behaviorTracker, @NonNull DisplayState displayState) {
        this.tracker = behaviorTracker;
        this.displayState = displayState;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts ViewModel itself or any other supertype of
        // PatternViewModel, and the result is still a PatternViewModel. Unrelated classes fall
        // through to the exception.
        if (modelClass.isAssignableFrom(PatternViewModel.class)) {
            return (T) new PatternViewModel(displayState, tracker);
        }
        throw new IllegalArgumentException(modelClass + " not supported by this Factory");
    }

    public static class ViewConfig {
        /**
         * Base values are 0x1 for every id and false for both flags, and the variants override
         * what they need.
         */
        public int titleResId() {
            return 0x1;
        }

        public boolean showSubtitle() {
            return false;
        }

        public int subtitleResId() {
            return 0x1;
        }

        public boolean showIcon() {
            return false;
        }


        public int iconResId() {
            return 0x1;
        }
    }

    /**
     * Shows the title and icon; its subtitle id is set, but showSubtitle returns false.
     */
    public static final class FirstVariant extends ViewConfig {

        @Override
        public final int titleResId() {
            return StringIds.firstTitle;
        }

        @Override
        public final boolean showSubtitle() {
            return false;
        }

        @Override
        public final int subtitleResId() {
            return StringIds.firstSubtitle;
        }

        @Override
        public final boolean showIcon() {
            return true;
        }

        @Override
        public final int iconResId() {
            return StringIds.sharedIcon;
        }
    }

    /**
     * Shows the title and subtitle. showIcon is not overridden, so it stays false even though an
     * icon id is given.
     */
    public static final class SecondVariant extends ViewConfig {

        @Override
        public final int titleResId() {
            return StringIds.secondTitle;
        }

        @Override
        public final boolean showSubtitle() {
            return true;
        }

        @Override
        public final int subtitleResId() {
            return StringIds.secondSubtitle;
        }

        @Override
        public final int iconResId() {
            return StringIds.secondIcon;
        }
    }

    /**
     * Only the title is flagged for display: showSubtitle is false and showIcon keeps the
     * inherited false.
     */
    public static final class ThirdVariant extends ViewConfig {

        @Override
        public final int titleResId() {
            return StringIds.thirdTitle;
        }

        @Override
        public final boolean showSubtitle() {
            return false;
        }

        @Override
        public final int subtitleResId() {
            return StringIds.thirdSubtitle;
        }

        @Override
        public final int iconResId() {
            return StringIds.sharedIcon;
        }
    }
}
