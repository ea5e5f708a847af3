/*
 * Gathers every installed package's resolved identifier and version code as a read-only list.
 * collect times the lookup and stores it on a CollectionResponse, while call returns the list
 * directly. Both paths go through getInstalledApplications. collect also records the elapsed
 * milliseconds under the same key that getKey returns.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Collects the installed packages with their version codes. */
public final class InstalledAppsProbe extends DeviceAttributeCollector {
    @NonNull
    private final StringResolver stringResolver;
    @Nullable
    private final PackageManager packageManager;
    /**
     * collect writes its start mark here and reads it back after the lookup, so the value only has
     * meaning within one collect call.
     */
    @NonNull
    private final ElapsedTimer timer;

    public InstalledAppsProbe(@NonNull Context context, @NonNull StringResolver stringResolver) {
        this.packageManager = context.getPackageManager();
        this.stringResolver = stringResolver;
        SdkConfigHolder probeConfig = ((SdkConfigHolder.Holder) null).INSTANCE;
        this.timer = new ElapsedTimer();
    }

    @NonNull
    private List<PackageVersion> getInstalledApplications() {
        PackageManager packageManager = this.packageManager;
        // A null manager yields an empty list rather than an exception, so both collect and call
        // always receive a non-null list.
        if (packageManager != null) {
            // Flag 128 is PackageManager.GET_META_DATA; only packageName and versionCode are read
            // from each result below.
            List<PackageInfo> installedPackages = packageManager.getInstalledPackages(128);
            List<PackageVersion> list = new ArrayList<>(installedPackages.size());
            for (PackageInfo packageInfo : installedPackages) {
                // Each package name goes through stringResolver.resolveId before storage, so the
                // list holds resolved ids rather than raw names.
                list.add(new PackageVersion(this.stringResolver.resolveId(packageInfo.packageName), packageInfo.versionCode));
            }
            return Collections.unmodifiableList(list);
        }
        return Collections.emptyList();
    }

    @Override
    public final void collect(@NonNull CollectionResponse response) {
        // uptimeMillis is monotonic, so the difference taken below is the lookup time; a start of
        // 1000 and an end of 1042 give 42.
        this.timer.startTime = SystemClock.uptimeMillis();
        response.setValue(getInstalledApplications());
        ElapsedTimer timer = this.timer;
        response.putDuration("installedApplications",
                SystemClock.uptimeMillis() - timer.startTime);
    }

    @Override
    public final Object call() throws Exception {
        return getInstalledApplications();
    }

    @Override
    @NonNull
    public final String getKey() {
        return "installedApplications";
    }
}
