package com.ixtebex.analytics.customphototheme;

/**
 * The metadata of a custom photo theme that is posted, as JSON made by the app's Moshi, to the
 * backend's photo_themes table (StateCallback kind 1 builds that request).
 */
public final class LorvaTixMetadata {
}
