/*
 * Runs one join call for a RegisterViewModel, turning any exception into a Failure.
 */
package app.viewmodel.auth

import app.auth.response.Failure
import app.auth.response.Success

class RegisterTask(private val owner: RegisterViewModel){
    suspend fun run() {
        val res = try {
            Success(owner.apiRoutes.join(owner.registerData))
        } catch (e: Exception) {
            Failure(e)
        }
        // Cleared before either branch runs, so loading ends whether join succeeded or failed.
        owner.loadingState.value = false
        when (res) {
            is Success -> owner.confirmError.value = true
            is Failure -> owner.handleError(res)
        }
    }

    suspend fun execute() = run()
}
