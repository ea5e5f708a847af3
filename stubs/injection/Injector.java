/*
 * dagger-android's AndroidInjector under another name: an adapter over the real one.
 */
package injection;

import dagger.android.AndroidInjector;

public interface Injector<T> extends AndroidInjector<T> {
}
