package app.network;

/**
 * Dispatcher over clientLazy; Clients.getSharedDispatcher() returns it.
 */
public final class DispatcherFactory implements ru.a_2 {
    @Override
    public final Object a() {
        jw.w_2 client = (jw.w_2) Clients.clientLazy.getValue();

        return new Dispatcher(client);
    }
}
