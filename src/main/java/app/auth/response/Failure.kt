package app.auth.response

/** A request that threw; the exception is reported through the view model's eventState. */
data class Failure(val exception: Exception) : Result()
