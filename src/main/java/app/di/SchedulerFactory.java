/*
 * Gives Dagger the RxJava Scheduler returned by AppModule's provideScheduler and throws
 * NullPointerException if it is null; one stateless factory instance is shared through Holder.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * Every service that DaggerAppComponent constructs takes its scheduler from this factory.
 */
public final class SchedulerFactory implements Factory<Scheduler> {
    public static SchedulerFactory create() {
        return Holder.getInstance();
    }

    /**
     * Which threads run the work is decided in AppModule; this method only forwards the value and
     * checks it.
     */
    public static Scheduler provideScheduler() {
        return Preconditions.checkNotNull(AppModule.INSTANCE.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Scheduler get() {
        return provideScheduler();
    }

    public static final class Holder {
        public static final SchedulerFactory INSTANCE = new SchedulerFactory();

        public static SchedulerFactory getInstance() {
            return INSTANCE;
        }
    }
}
