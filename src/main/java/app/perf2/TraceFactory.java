package app.perf2;

import android.content.Context;

import app.perf.PerfProvider;
import app.perflog.PerfLogger;
import app.services.ServiceLocator;

public final class TraceFactory {
    public final Object perfProvider;

    /**
     * The provider comes from the ServiceLocator. A null lookup throws NullPointerException here.
     */
    public TraceFactory() {
        PerfLogger logger = PerfProvider.LOGGER;
        PerfProvider provider = ServiceLocator.getInstance().get(PerfProvider.class);
        provider.getClass();
        this.perfProvider = provider;
    }

    public TraceFactory(Context context) {
        this.perfProvider = context;
    }

    /**
     * Each call returns a new, unstarted trace.
     */
    public PerfTrace createTrace(String traceName) {
        return new PerfTrace((PerfProvider) this.perfProvider, traceName);
    }
}
