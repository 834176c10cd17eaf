package app.network;

/**
 * Builds on cacheClient and changes only builder field a, giving it a new instance.
 */
public final class ClientFactory implements ru.a_2 {
    @Override
    public final Object a() {
        jw.w_2.a_2 builder = ((jw.w_2) Clients.cacheClient.getValue()).b();

        builder.a = new jw.m_2();

        return new jw.w_2(builder);
    }
}
