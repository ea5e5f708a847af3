/*
 * dagger-android's DispatchingAndroidInjector under its obfuscated name: an adapter that hands each
 * injection on to the real one.
 */
package u9;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

public final class c_2 implements b_2 {
    private final DispatchingAndroidInjector<Object> injector;

    @Inject
    public c_2(DispatchingAndroidInjector<Object> injector) {
        this.injector = injector;
    }

    @Override
    public void inject(Object instance) {
        injector.inject(instance);
    }
}
