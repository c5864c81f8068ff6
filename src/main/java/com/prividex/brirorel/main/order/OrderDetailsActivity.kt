/*
 * Loads the order URL from the intent into a web view with JavaScript enabled and
 * OrderDetailsWebViewClient as its client.
 */
package com.prividex.brirorel.main.order

import android.os.Bundle
import base.BaseActivity
import app.databinding2.WebBinding
import com.prividex.brirorel.BriroRelApplication
import app.camera.capture.OrderDetailsWebViewClient

class OrderDetailsActivity : BaseActivity() {

    override val layoutId: Int
        get() = 2131492899

    override fun setupActivity(savedInstanceState: Bundle?) {
        // The intent must carry EXTRA_ORDER_URL. When it is missing, url is null and the !! below
        // throws.
        val url = intent.getStringExtra("EXTRA_ORDER_URL")

        (binding as WebBinding).webView.apply {
            loadUrl(url!!)
            webViewClient = OrderDetailsWebViewClient(this@OrderDetailsActivity)
            settings.javaScriptEnabled = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Records this activity's class name as the application's current tag.
        BriroRelApplication.appTag = OrderDetailsActivity::class.java.name
    }
}
