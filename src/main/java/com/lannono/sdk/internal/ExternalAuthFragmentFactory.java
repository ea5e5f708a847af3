/*
 * Holds a single integer version fixed at construction and exposed publicly.
 */
package com.lannono.sdk.internal;

public final class ExternalAuthFragmentFactory {

    public final int mCurrentVersion;

    public ExternalAuthFragmentFactory(int version) {
        this.mCurrentVersion = version;
    }


}
