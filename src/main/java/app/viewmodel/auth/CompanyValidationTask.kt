package app.viewmodel.auth

import app.auth.response.Failure

class CompanyValidationTask(private val owner: CompanyViewModel) {
    suspend fun run() {
        // loadingState is reset after the result is stored, including on failure.
        owner.loadingState.value=true

        // The raw response is kept on success; only a failure is wrapped.
        val result =  try {
            owner.apiRoutes.companyValidation(owner.companyName.get().orEmpty())
        } catch (e: Exception) {
            Failure(e)
        }
        // True only when the result's string form is exactly "1"; a Failure's string form decides
        // the same way.
        owner.validationState.value = result.toString().isNotEmpty() && result.toString()=="1"
        owner.loadingState.value=false
    }
}
