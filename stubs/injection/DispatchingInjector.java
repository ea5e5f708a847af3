/*
 * dagger-android's DispatchingAndroidInjector under another name: an adapter that hands each
 * injection on to the real one.
 */
package injection;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

public final class DispatchingInjector<T> implements Injector<T> {
    private final DispatchingAndroidInjector<T> injector;

    @Inject
    public DispatchingInjector(DispatchingAndroidInjector<T> injector) {
        this.injector = injector;
    }

    @Override
    public void inject(T instance) {
        injector.inject(instance);
    }
}
