/*
 * One ActivityResultContract class whose kind picks the androidx contract it delegates to.
 * createIntent, parseResult and getSynchronousResult all forward unchanged, so the caller's input
 * and result types must match that contract.
 */
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The app's activity-result contracts merged under the name the obfuscated callers use: [kind] 1
 * picks several images (input a MIME type, result the list of their Uris); 4 starts an activity
 * for its result (input the Intent, result the ActivityResult); 2 requests permissions (input
 * the permission names, result a map of name to granted).
 */
@Suppress("UNCHECKED_CAST")
class d0_2(private val kind: Int) : ActivityResultContract<Any?, Any?>() {

    /**
     * The contract is chosen once at construction. Any kind other than 1 and 2, including 4, falls
     * to StartActivityForResult, so an unknown kind starts an activity rather than failing.
     */
    private val contract: ActivityResultContract<Any?, Any?> = when (kind) {
        1 -> ActivityResultContracts.GetMultipleContents()
        2 -> ActivityResultContracts.RequestMultiplePermissions()
        else -> ActivityResultContracts.StartActivityForResult()
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)

    /** An answer known without starting anything (permissions already granted, or none asked). */
    override fun getSynchronousResult(context: Context, input: Any?): ActivityResultContract.SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)
}
