package instance

/** Stand-in for Dagger's InstanceFactory: the instance it provides. */
class InstanceHolder(@JvmField val instance: Any?)
