/*
 * Adapter: RxJava 2's Scheduler under its obfuscated name ia.n_2. from() hands a real RxJava
 * Scheduler on under this name.
 */
package ia;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class n_2 extends Scheduler {

    public static n_2 from(final Scheduler scheduler) {
        if (scheduler instanceof n_2) {
            return (n_2) scheduler;
        }
        return new n_2() {
            @Override
            public Worker createWorker() {
                return scheduler.createWorker();
            }

            @Override
            public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
                return scheduler.scheduleDirect(run, delay, unit);
            }

            @Override
            public long now(TimeUnit unit) {
                return scheduler.now(unit);
            }
        };
    }
}
