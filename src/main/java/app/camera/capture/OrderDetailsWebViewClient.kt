/*
 * Drives the order details web view. The binding's progress indicator is shown when a page starts
 * loading and hidden when it finishes. An untrusted SSL certificate cancels the load, and every
 * link is opened in this same view.
 */
package app.camera.capture

import android.graphics.Bitmap
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding2.WebBinding
import com.prividex.brirorel.main.order.OrderDetailsActivity

class OrderDetailsWebViewClient(val activity: OrderDetailsActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        (activity.getBinding() as WebBinding).progress.visibility = View.GONE
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        (activity.getBinding() as WebBinding).progress.visibility = View.VISIBLE
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (error?.hasError(SslError.SSL_UNTRUSTED) == true) {
            // Untrusted certificates are rejected, whatever name they were issued to
            handler?.cancel()
        } else {
            super.onReceivedSslError(view, handler, error)
        }
    }

    /**
     * Returning true tells the view that the host handled the URL, so the explicit loadUrl is what
     * actually navigates and keeps links in this view.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }
}
