/*
 * dagger-android's HasAndroidInjector under its obfuscated name: an adapter over the real one.
 */
package u9;

import dagger.android.HasAndroidInjector;

public interface e_2 extends HasAndroidInjector {
    @Override
    b_2 androidInjector();
}
