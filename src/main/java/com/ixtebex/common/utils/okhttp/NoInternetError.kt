/*
 * Signals no connection, with a fixed message and optional cause.
 */
package com.ixtebex.common.utils.okhttp

class NoInternetError(
    cause: Throwable? = null
) : OkHttpError("No internet connection available", cause)
