/*
 * A BorderStyle that measures the window from WindowManager's current window metrics.
 */
package app.device

import android.os.Build
import android.util.Size
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity as M_2
import display.BorderStyle

class WindowSizeProvider(value: Int) : BorderStyle(value) {

    /**
     * currentWindowMetrics needs API 30, so callers must check the SDK level; the bounds cover the
     * whole window including system bar areas.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun measureWindow(context: M_2) = context.getSystemService(WindowManager::class.java)!!.currentWindowMetrics.let { windowMetrics ->
        Size(windowMetrics.bounds.width(), windowMetrics.bounds.height())
    }
}
