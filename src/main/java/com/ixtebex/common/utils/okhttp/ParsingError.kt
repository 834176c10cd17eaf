/*
 * Parsing failure that prefixes its message and exposes the json string.
 */
package com.ixtebex.common.utils.okhttp

class ParsingError(
    message: String,
    cause: Throwable? = null,
    val json: String
) : OkHttpError("Parsing error: $message", cause)
