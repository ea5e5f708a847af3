/*
 * dagger-android's HasAndroidInjector under another name: an adapter over the real one.
 */
package injection;

import dagger.android.HasAndroidInjector;

public interface InjectorHost extends HasAndroidInjector {
    @Override
    Injector<Object> androidInjector();
}
