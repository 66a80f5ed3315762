package com.welsalia.base.arch

/**
 * State of a screen's page as its view model reports it: loading with a message, back to normal,
 * done with a message, or failed with the error.
 */
sealed class PageState {
    object Normal : PageState()
    class Loading(val message: String?) : PageState()
    class Success(val message: String?) : PageState()
    class Error(val error: Throwable) : PageState()
}
