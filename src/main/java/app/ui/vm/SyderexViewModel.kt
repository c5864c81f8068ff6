package app.ui.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.UserAwareViewModel
import com.prividex.brirorel.api.model.SyderexSend
import com.prividex.brirorel.api.model.Order
import com.prividex.brirorel.api.model.SyderexShop
import com.prividex.brirorel.api.model.SyderexVehicle
import androidx.lifecycle.LiveData
import common.DataSource
import app.auth.response.Failure
import app.auth.response.Success

class SyderexViewModel(application: Application) :
    UserAwareViewModel(application) {

    @JvmField
    val syderexList = MutableLiveData<MutableList<SyderexShop>>(mutableListOf())
    val orderList = MutableLiveData<MutableList<SyderexVehicle>>(mutableListOf())

    var lastSyderexId: Int? = null
    val syderexResult = DataSource<Any?>()
    val isEnabled = DataSource<Boolean>(false)
    val syderexSent = DataSource<Any?>()
    @JvmField
    val sendEvent = DataSource<SyderexShop?>()
    val loadingError = DataSource<Any?>()

    init {
        fetchData()
    }

    /**
     * Shows loading for the whole request; loadingState is reset after either branch, since errors
     * are caught and passed to handleError.
     */
    suspend fun sendSyderex(id: Int, start_syderex: Int, end_syderex: Int) {
        loadingState.set(true)

        when (
            val result = try {
                Success(
                    apiRoutes.sendSyderex(
                        id,
                        SyderexSend(
                            start_syderex,
                            end_syderex
                        )
                    )
                )
            } catch (e: Exception) {
                Failure(e)
            }
        ) {
            is Success -> {
                // Set only when the request succeeds; failures leave syderexSent untouched.
                syderexSent.set(true)
            }

            is Failure -> {
                handleError(result)
            }
        }

        loadingState.set(false)
    }

    /**
     * Loads billinks for the current user; user must be set before fetchData runs from init.
     */
    override suspend fun request() = Success(
        apiRoutes.userSyderex(
            user.id
        )
    )

    /** The answer of the shops request, once loaded. */
    val shopsLoaded: LiveData<Success>
        get() = responseLiveData

    /** The vehicle chosen for the send (the binding's loadingError). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val selectedVehicle: DataSource<SyderexVehicle?> = loadingError as DataSource<SyderexVehicle?>

    /** Clears the pending send once its answer is handled. */
    fun sendEvent() = sendEvent.set(null)

    /**
     * The shop screen's request to leave for the order list (ShopSelectionCallback 3, on
     * [isEnabled]). [isEnabled] is also the flag of an auto-selected single shop, so the request
     * does not touch [syderexSent], the published answer that the send screen shows.
     */
    @Suppress("UNUSED_PARAMETER")
    fun syderexSent(directions: androidx.navigation.NavDirections) = Unit
}
