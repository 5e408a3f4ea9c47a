package app.di;

import g.l.g_2;
import g.l.p;

import io.reactivex.Scheduler;

/**
 * Every service that AppComponent2 constructs takes its scheduler from this factory.
 */
public final class SchedulerFactory implements g_2<Scheduler> {
    public static SchedulerFactory create() {
        return Holder.getInstance();
    }

    public static Scheduler provideScheduler() {
        // Calls AppModule.INSTANCE.provideScheduler() on each request; nothing is cached here.
        return p.c(AppModule.INSTANCE.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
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
