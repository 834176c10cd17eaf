package app.keyboard.core;

public final class GsonHolder2  {
    public static final json.CoroutineContextKey serializer;

    static {
        // Built once, at class load, with LocaleAliases registered before the serializer is
        // created.
        final json.CoroutineContextKey.JsonAdapterBuilderFactory builderFactory = new json.CoroutineContextKey.JsonAdapterBuilderFactory();
        builderFactory.add(new LocaleAliases());
        serializer = new json.CoroutineContextKey(builderFactory);
    }
}
