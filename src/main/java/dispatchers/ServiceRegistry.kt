/*
 * Starts TransferService through an explicit Intent, resolved and started with the application
 * context instead of the context passed in.
 */
package dispatchers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService

/** Starts the transfer service the uploads run on, with optional [extras]. */
object ServiceRegistry {
    fun start(context: Context, extras: Bundle?) {
        val intent = Intent(context.applicationContext, TransferService::class.java)
        // Extras are copied only when given.
        if (extras != null) intent.putExtras(extras)
        context.applicationContext.startService(intent)
    }
}
