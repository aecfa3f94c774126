/*
 * Wraps network failures in an exception that carries an optional reason, message, cause, response
 * and refresh time, and converts to and from Volley's error type. Each MoPubNetworkError eagerly
 * builds an InternalVolleyError holding the same five fields. volleyErrorToMoPubNetworkError goes
 * the other way: it recovers those fields exactly from an InternalVolleyError, or derives what it
 * can from any other VolleyError. Both directions build the result through the Builder, where
 * unset fields stay null.
 */
package com.mopub.network

import com.mopub.volley.NoConnectionError
import com.mopub.volley.VolleyError

data class MoPubNetworkError(
    val reason: Reason?,
    override val message: String?,
    override val cause: Throwable?,
    val networkResponse: MoPubNetworkResponse?,
    val refreshTimeMillis: Int?
) :
    Exception(message, cause) {

    /**
     * This holds the same five fields, so the InternalVolleyError branch of
     * volleyErrorToMoPubNetworkError can read them back unchanged.
     */
    // Compiled here as part of this app, internal names would carry this module's name; the served
    // MoPub networking classes call them under the library's.
    @get:JvmName("getVolleyErrorFromMoPubNetworkError\$mopub_sdk_networking_release")
    internal val volleyErrorFromMoPubNetworkError: VolleyError =
        InternalVolleyError(reason, message, cause, networkResponse, refreshTimeMillis)

    /**
     * Each code is a fixed integer kept separate from the ordinal; here the codes happen to match
     * declaration order, from WARMING_UP = 0 to TOO_MANY_REQUESTS = 7.
     */
    enum class Reason(val code: Int) {
        WARMING_UP(0),
        NO_FILL(1),
        BAD_HEADER_DATA(2),
        BAD_BODY(3),
        TRACKING_FAILURE(4),
        UNSPECIFIED(5),
        NO_CONNECTION(6),
        TOO_MANY_REQUESTS(7);
    }

    class Builder @JvmOverloads constructor(
        private val message: String? = null,
        private val cause: Throwable? = null
    ) {
        private var reason: Reason? = null
        private var networkResponse: MoPubNetworkResponse? = null
        private var refreshTimeMillis: Int? = null

        fun reason(reason: Reason?): Builder {
            this.reason = reason
            return this
        }

        fun networkResponse(networkResponse: MoPubNetworkResponse?): Builder {
            this.networkResponse = networkResponse
            return this
        }

        fun refreshTimeMillis(refreshTimeMillis: Int?): Builder {
            this.refreshTimeMillis = refreshTimeMillis
            return this
        }

        fun build(): MoPubNetworkError {
            return MoPubNetworkError(
                reason = reason,
                message = message,
                cause = cause,
                networkResponse = networkResponse,
                refreshTimeMillis = refreshTimeMillis
            )
        }
    }

    class InternalVolleyError(
        val reason: Reason? = null,
        override val message: String? = null,
        override val cause: Throwable? = null,
        val moPubNetworkResponse: MoPubNetworkResponse? = null,
        val refreshTimeMillis: Int? = null
    ) : VolleyError(message, cause)

    companion object {
        @JvmName("volleyErrorToMoPubNetworkError\$mopub_sdk_networking_release")
        internal fun volleyErrorToMoPubNetworkError(volleyError: VolleyError?): MoPubNetworkError {
            // A NoConnectionError maps to NO_CONNECTION, and an InternalVolleyError keeps its
            // stored reason. Any other error, or a null input, gives a null reason.
            val reason = when {
                volleyError is NoConnectionError -> Reason.NO_CONNECTION
                volleyError is InternalVolleyError -> volleyError.reason
                else -> null
            }

            val networkResponse = if (volleyError is InternalVolleyError) {
                volleyError.moPubNetworkResponse
            } else {
                // For an ordinary VolleyError, Volley's response is copied field by field into a
                // MoPubNetworkResponse; a null error or null response gives null.
                volleyError?.networkResponse?.let {
                    MoPubNetworkResponse(statusCode = it.statusCode, data = it.data, headers = it.headers)
                }
            }

            // Only InternalVolleyError carries a refresh time, so every other input yields null.
            val refreshTimeMillis = if (volleyError is InternalVolleyError) volleyError.refreshTimeMillis else null

            // With a null input, every field of the result, message and cause included, is null.
            return MoPubNetworkError.Builder(message = volleyError?.message, cause = volleyError?.cause)
                .reason(reason)
                .networkResponse(networkResponse)
                .refreshTimeMillis(refreshTimeMillis)
                .build()
        }
    }
}
