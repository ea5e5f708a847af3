/*
 * dagger-android's AndroidInjector under its obfuscated name: an adapter over the real one.
 */
package u9;

import dagger.android.AndroidInjector;

public interface b_2 extends AndroidInjector<Object> {
}
