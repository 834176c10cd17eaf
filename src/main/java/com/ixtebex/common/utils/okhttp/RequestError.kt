/*
 * Generic request failure passing message and cause unchanged to OkHttpError.
 */
package com.ixtebex.common.utils.okhttp

class RequestError(
    message: String,
    cause: Throwable? = null,
) : OkHttpError(message, cause)
