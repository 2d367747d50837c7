/*
 * Callback for RequestHelper.request; onFinish is an optional no-op hook.
 */
package com.renlenix.streetscenes.utils.net

abstract class RequestCallback<T> {
    abstract fun onSuccess(response: T?)

    open fun onFinish() {
    }
}
