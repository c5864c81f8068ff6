/*
 * Holds two optional files; only photoFile can be reassigned after construction.
 */
package com.prividex.brirorel.api.model

import java.io.File

data class BelriTo(val belriToFile: File? = null, var photoFile: File? = null)
