/*
 * Wraps one request/response exchange on a connection: the first constructor binds a RealCall, an
 * ExchangeFinder and an ExchangeCodec, and the methods pass request and response bodies and
 * headers through that codec. Any IOException that surfaces along the way goes to trackFailure
 * before it is rethrown or handed to the call. trackFailure updates the shared connection's
 * failure counters under a lock on that connection. Finished bodies report back through
 * bodyComplete, which lets the call end the exchange.
 */
package net.solsalio

import android.content.Context
import db.HelperFactory
import net.codec.ExchangeCodec
import net.connection.ExchangeFinder
import net.connection.RealCall
import net.connection.RealConnection
import net.connection.RequestBodySink
import net.connection.ResponseBodySource
import net.http.Request
import net.http.Response
import net.http.ResponseBody
import net.http2.ConnectionShutdownException
import net.http2.ErrorCode
import net.http2.StreamResetException
import java.io.IOException
import java.util.concurrent.Executor

class Exchange {
    /**
     * Each field is stored as Any? and cast back to RealCall, ExchangeFinder or ExchangeCodec by
     * the methods below, so those methods only work on an instance built by the first constructor.
     */
    val call: Any?
    val finder: Any?
    val transmitterSerializer: Any?
    val responseHeadersStart: Any?
    var duplex = false
    var failed = false

    constructor(call: RealCall, finder: ExchangeFinder, codec: ExchangeCodec) {
        this.call = call
        this.finder = finder
        this.transmitterSerializer = codec
        // Keeps the codec's connection as it was at construction time.
        this.responseHeadersStart = codec.connection()
    }

    // Configuration holder: only the stored arguments are kept, the rest are accepted and ignored.
    constructor(
        context: Context?,
        name: String?,
        helperFactory: HelperFactory?,
        migrations: MigrationSet?,
        callbacks: ArrayList<*>?,
        enabled: Boolean,
        openMode: OpenMode?,
        queryExecutor: Executor?,
        transactionExecutor: Executor?,
        duplex: Boolean,
        failed: Boolean
    ) {
        this.call = helperFactory
        this.finder = context
        this.transmitterSerializer = name
        this.responseHeadersStart = migrations
        this.duplex = duplex
        this.failed = failed
    }

    /**
     * The failure is recorded before the call is told, so the connection counters are already
     * updated when callDone runs; callDone's result is returned as is.
     */
    fun bodyComplete(requestFinished: Boolean, responseFinished: Boolean, iOException: IOException?): IOException? {
        if (iOException != null) {
            trackFailure(iOException)
        }
        val call = this.call as RealCall
        return call.callDone(this, responseFinished, requestFinished, iOException)
    }

    fun createRequestBody(request: Request, Boolean: Boolean): RequestBodySink {
        duplex = Boolean
        // The non-null assertion throws if the request has no body; the length is read once and
        // shared by the codec sink and the wrapper.
        val contentLength: Long = request.body!!.contentLength()
        val sink = (transmitterSerializer as ExchangeCodec).createRequestBody(request, contentLength)
        return RequestBodySink(this, sink, contentLength)
    }

    fun openResponseBody(response: Response): ResponseBody {
        val decoder: ExchangeCodec = transmitterSerializer as ExchangeCodec
        try {
            val contentType = response.header("Content-Type")
            val reportedContentLength: Long = decoder.reportedContentLength(response)
            val source = decoder.openResponseBodySource(response)
            val bodySource = ResponseBodySource(this, source, reportedContentLength)
            // The wrapper keeps a reference to this exchange, so reading or closing the body can
            // report back to it.
            return ResponseBody(contentType, reportedContentLength, com.bumptech.glide.e_2.t(bodySource))
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    fun readResponseHeaders(boolean: Boolean): Response.Builder? {
        try {
            val builder: Response.Builder? =
                (transmitterSerializer as ExchangeCodec).readResponseHeaders(boolean)
            if (builder != null) {
                // Links the response being built back to this exchange; a null builder is returned
                // unchanged.
                builder.exchange = this
            }
            return builder
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    /**
     * Runs under the connection's lock because several exchanges can update the same counters. A
     * first REFUSED_STREAM raises refusedStreamCount to 1 and leaves the connection usable. A
     * second one raises it to 2, which stops new exchanges and counts a route failure. A reset
     * with CANCEL on a call that was cancelled does not count against the connection.
     */
    fun trackFailure(iOException: IOException) {
        this.failed = true
        (finder as ExchangeFinder).trackFailure(iOException)
        val realConnection: RealConnection = (transmitterSerializer as ExchangeCodec).connection()
        val call = this.call as RealCall
        synchronized(realConnection) {
            if (iOException is StreamResetException) {
                if (iOException.errorCode == ErrorCode.REFUSED_STREAM) {
                    realConnection.refusedStreamCount++
                    if (realConnection.refusedStreamCount > 1) {
                        realConnection.noNewExchanges = true
                        realConnection.routeFailureCount++
                    }
                } else if (iOException.errorCode != ErrorCode.CANCEL || !call.canceled) {
                    realConnection.noNewExchanges = true
                    realConnection.routeFailureCount++
                }
            } else if (realConnection.allocations == null || iOException is ConnectionShutdownException) {
                realConnection.noNewExchanges = true
                // The route is reported as failed only while no failures are pending on the
                // connection.
                if (realConnection.pendingFailures == 0) {
                    RealConnection.connectFailed(call.client, realConnection.route, iOException)
                    realConnection.routeFailureCount++
                }
            }
        }
    }
}
