package app.keyboard.core;

public final class GsonHolder2  {
    public static final com.squareup.moshi.Moshi serializer;

    static {
        // Built once, at class load, with MapAdapterFactory registered before the serializer is
        // created.
        final com.squareup.moshi.Moshi.Builder builderFactory = new com.squareup.moshi.Moshi.Builder();
        builderFactory.add(new MapAdapterFactory());
        serializer = builderFactory.build();
    }
}
