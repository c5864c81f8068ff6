/*
 * Holds the company screen's bindable name and flag plus result sources; validationState becomes
 * true only when the validation answer reads "1".
 */
package app.viewmodel.auth

import android.app.Application
import androidx.databinding.ObservableField
import app.base.KoinViewModel
import livedata.DataSource

class CompanyViewModel(application: Application) :
    KoinViewModel(application) {
    val companyState = DataSource()
    val companyName = ObservableField<String>()
    val companyCode = ObservableField<Boolean>()
    val validationState = DataSource()
}
