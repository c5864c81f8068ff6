/*
 * Serves as an interceptor in two modes chosen by kind: kind 0 lets the rest of the chain build
 * the response and then rewrites its Cache-Control header, and any other kind runs the network
 * exchange itself. The network path writes the headers and body through the exchange's codec and
 * reads the response headers. It then stamps timing and handshake data on the response and opens
 * its body. A failure while sending is held back so that a response the server already sent can
 * still be read, and it is thrown again if reading fails too.
 */
package app.net.interceptor

import chain.ExchangeCodec
import chain.RealInterceptorChain
import com.bumptech.glide.e_2
import connection.RealCall
import connection.RealConnection
import errors.ConnectionShutdownException
import http.Chain
import http.Interceptor
import http.Response
import http.ResponseBuilder
import validation.HeaderChecks
import java.io.IOException
import java.net.ProtocolException

class ExchangeInterceptor(@JvmField val kind: Int) : Interceptor {
    override fun intercept(chain: Chain): Response {
        if (kind == 0) {
            // Appends "no-cache" to the Cache-Control header of the proceeded response.
            val realChain = chain as RealInterceptorChain
            val response = realChain.proceed(realChain.request)
            // A missing header leaves an empty base, while a value of "max-age=60" becomes
            // "max-age=60, no-cache".
            val v = response.headers.get("Cache-Control") ?: ""
            val builder = response.newBuilder()
            val value = v + ", no-cache"
            val headers = builder.headers
            // Both checks run before removeAll, so an invalid value throws while the builder's
            // headers are still unchanged.
            HeaderChecks.checkName("Cache-Control")
            HeaderChecks.checkValue(value, "Cache-Control")
            // Removing first makes the new value replace every earlier Cache-Control line instead
            // of sitting beside them.
            headers.removeAll("Cache-Control")
            headers.addLenient("Cache-Control", value)
            return builder.build()
        } else
            return network(chain)
    }

    // Writes the request through the exchange and reads the response back.
    private fun network(chain: Chain): Response {
        val realChain = chain as RealInterceptorChain
        val exchange = realChain.exchange!!
        val request = realChain.request
        val requestBody = request.body
        val sentRequestMillis = System.currentTimeMillis()
        val call = exchange.call as RealCall
        val codec = exchange.codec as ExchangeCodec

        var responseBuilder: ResponseBuilder? = null
        var sendRequestException: IOException? = null
        try {
            try {
                codec.writeRequestHeaders(request)
            } catch (e: IOException) {
                exchange.trackFailure(e)
                throw e
            }
            if (e_2.P(request.method) && requestBody != null) {
                // For Expect: 100-continue, the headers are flushed and a status is read early; a
                // null builder means the body should be sent, and a non-null one is the server's
                // final answer.
                if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                    try {
                        codec.flushRequest()
                    } catch (e: IOException) {
                        exchange.trackFailure(e)
                        throw e
                    }
                    responseBuilder = exchange.readResponseHeaders(true)
                }
                if (responseBuilder == null) {
                    // A duplex body gets the flushed headers and an open sink that it keeps
                    // writing to; the sink is not closed here, and finishRequest is skipped for it
                    // below.
                    if (requestBody.isDuplex()) {
                        try {
                            codec.flushRequest()
                        } catch (e: IOException) {
                            exchange.trackFailure(e)
                            throw e
                        }
                        requestBody.writeTo(e_2.s(exchange.createRequestBody(request, true)))
                    } else {
                        val bufferedSink = e_2.s(exchange.createRequestBody(request, false))
                        requestBody.writeTo(bufferedSink)
                        bufferedSink.close()
                    }
                } else {
                    // The server answered before the body was sent, so the body is never written,
                    // and a connection without an HTTP/2 session takes no further exchanges.
                    call.messageDone(exchange, true, false, null)
                    if ((exchange.connection as RealConnection).http2Connection == null) {
                        codec.connection().noNewExchanges()
                    }
                }
            } else {
                call.messageDone(exchange, true, false, null)
            }
            if (requestBody == null || !requestBody.isDuplex()) {
                try {
                    codec.finishRequest()
                } catch (e: IOException) {
                    exchange.trackFailure(e)
                    throw e
                }
            }
        } catch (e: IOException) {
            // Shutdown errors and failures the exchange has not recorded propagate at once; a
            // recorded failure is kept while the response is still read.
            if (e is ConnectionShutdownException) {
                throw e
            }
            if (!exchange.hasFailure) {
                throw e
            }
            sendRequestException = e
        }
        try {
            val builder = responseBuilder ?: exchange.readResponseHeaders(false)!!
            builder.request = request
            builder.handshake = (exchange.connection as RealConnection).handshake
            builder.sentRequestAtMillis = sentRequestMillis
            builder.receivedResponseAtMillis = System.currentTimeMillis()
            var response = builder.build()
            var code = response.code
            // Informational responses are skipped in favour of the one that follows.
            if (code == 100 || code in 102..199) {
                // Codes 100 and 102 to 199 lead to exactly one more header read, and a 101 is
                // returned as it is.
                val interimBuilder = exchange.readResponseHeaders(false)!!
                interimBuilder.request = request
                interimBuilder.handshake = (exchange.connection as RealConnection).handshake
                interimBuilder.sentRequestAtMillis = sentRequestMillis
                interimBuilder.receivedResponseAtMillis = System.currentTimeMillis()
                response = interimBuilder.build()
                code = response.code
            }
            val bodyBuilder = response.newBuilder()
            bodyBuilder.body = exchange.openResponseBody(response)
            response = bodyBuilder.build()
            // Connection: close in either the request or the response keeps the connection from
            // taking new exchanges after this one.
            if ("close".equals(response.request.header("Connection"), ignoreCase = true) ||
                "close".equals(Response.header(response, "Connection"), ignoreCase = true)
            ) {
                codec.connection().noNewExchanges()
            }
            if (code == 204 || code == 205) {
                val body = response.body
                // A null body or an unknown length (-1) passes, while a 204 that declares 12 bytes
                // throws "HTTP 204 had non-zero Content-Length: 12".
                if ((body?.contentLength() ?: -1L) > 0L) {
                    throw ProtocolException("HTTP $code had non-zero Content-Length: ${body?.contentLength()}")
                }
            }
            return response
        } catch (e: IOException) {
            // The send failure is thrown with the read failure attached as suppressed, so the
            // first cause stays on top.
            if (sendRequestException != null) {
                sendRequestException.addSuppressed(e)
                throw sendRequestException
            }
            throw e
        }
    }
}
