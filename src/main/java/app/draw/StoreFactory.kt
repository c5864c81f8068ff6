package app.draw

import datastore.DataCorruptionException
import datastore.DataCorruptionHandler

/**
 * Wraps a block and runs it with whatever value is handed to it.
 */
class StoreFactory() : DataCorruptionHandler {

    var drawBlock: ((Any?) -> Any?)? = null

    constructor(
        produceNewData: (Any?) -> Any?
    ) : this() {

        drawBlock=produceNewData
    }

    /**
     * Returns whatever drawBlock returns for the exception, and throws if drawBlock was never set.
     */
    override fun handleCorruption(exception: DataCorruptionException): Any? {
        return drawBlock!!(exception)
    }
}
