/*
 * An activity that uses its layout and records its class name as the application tag on resume.
 * setupActivity does nothing beyond the base class.
 */
package com.prividex.brirorel.main.order

import android.os.Bundle
import base.BaseActivity
import com.prividex.brirorel.BriroRelApplication

class ShootActivity : BaseActivity() {

    override val layoutId: Int
        get() = 2131492903

    override fun setupActivity(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
        BriroRelApplication.appTag = ShootActivity::class.java.name
    }
}
