/*
 * Function reference adapter that casts its bound receiver to ReceiverTarget and passes each
 * UploadFileToS3Job it is invoked with to accept.
 */
package app.text.cursor

import app.receiver.ReceiverTarget
import kotlin.jvm.internal.AdaptedFunctionReference

class ReceiverFunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    Function1<UploadFileToS3Job, Unit> {
    override fun invoke(job: UploadFileToS3Job) {
        (receiver as ReceiverTarget).accept(job)
    }
}
