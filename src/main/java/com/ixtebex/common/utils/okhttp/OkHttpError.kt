package com.ixtebex.common.utils.okhttp

/**
 * Base of the errors an OkHttp request of the app ends with; the subclasses say what went wrong.
 */
sealed class OkHttpError(
    message: String,
    cause: Throwable? = null,
) : Exception(message, cause)
