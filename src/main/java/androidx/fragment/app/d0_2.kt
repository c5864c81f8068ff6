package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The merged ActivityResultContracts under their obfuscated name; [kind] picks the contract:
 * 1 PickMultipleVisualMedia (PickVisualMediaRequest -> List<Uri>), 2 RequestMultiplePermissions
 * (Array<String> -> Map<String, Boolean>), 4 StartActivityForResult (Intent -> ActivityResult).
 */
@Suppress("UNCHECKED_CAST")
class d0_2(val kind: Int) : ActivityResultContract<Any?, Any?>() {

    val contract: ActivityResultContract<Any?, Any?> = when (kind) {
        1 -> ActivityResultContracts.PickMultipleVisualMedia()
        2 -> ActivityResultContracts.RequestMultiplePermissions()
        4 -> ActivityResultContracts.StartActivityForResult()
        else -> throw IllegalArgumentException("Unknown contract kind $kind")
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
}
