package app.ui.event

/** The app's one EventBus message: an event code (also read as `what`) and an optional payload. */
class ErrorEvent<T> @JvmOverloads constructor(@JvmField val code: Int, @JvmField val data: T? = null) {
    /**
     * Same value as code, for readers that use the what name.
     */
    val what: Int
        get() = code
}
