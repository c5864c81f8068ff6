package app.ui.list

import I2.c_2
import com.prividex.brirorel.api.model.GuidesResponse

class GuideDiffCallback : c_2() {
    /**
     * Contents match when the guides are equal.
     */
    override fun a(oldList: Any, newList: Any) = oldList as GuidesResponse.Guide == newList as GuidesResponse.Guide
    /**
     * Items count as the same when their ids match, even if other fields differ.
     */
    override fun b(oldList: Any, newList: Any): Boolean {
        return (oldList as GuidesResponse.Guide).id == (newList as GuidesResponse.Guide).id
    }
}
