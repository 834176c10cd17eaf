/*
 * Client failure whose message embeds the status code and given text.
 */
package com.ixtebex.common.utils.okhttp

class ClientError(
    private val code: Int,
    message: String,
    cause: Throwable? = null
) : OkHttpError("Client error ($code): $message", cause)
