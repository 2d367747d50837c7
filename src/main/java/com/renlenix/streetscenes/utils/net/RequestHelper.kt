/*
 * Builds the Retrofit Api once and runs its calls. getApi hands out the service for building a
 * call, and request subscribes to it and routes the reply to a RequestCallback.
 */
package com.renlenix.streetscenes.utils.net

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.renlenix.internet.DataResponse
import com.renlenix.internet.util.PublicUtil
import com.renlenix.streetscenes.base.DongApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RequestHelper {
    /**
     * Built on first use, which must come after DongApplication.onCreate. The manifest's
     * API_BASE_URL must end in "/" for Retrofit to accept it and resolve the relative paths in
     * Api.
     */
    private val service by lazy {
        Retrofit.Builder()
            .baseUrl(PublicUtil.metadata(DongApplication.getContext(), "API_BASE_URL"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(Api::class.java)
    }

    fun getApi(): Api = service

    /**
     * Runs the call on the io thread and answers on the main thread: onSuccess when the server says
     * success, else its message as a toast when showMessage is set; onFinish always, after either.
     */
    @Suppress("UNUSED_PARAMETER")
    fun <T : DataResponse<*>> request(context: Context, showMessage: Boolean, observable: Observable<T>, callback: RequestCallback<T>) {
        // Network and parsing errors go only to LogUtils, with no toast and no onSuccess.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { callback.onFinish() }
            .subscribe({
                // E.g. code 200 calls onSuccess, while code 500 with msg "busy" shows "busy" as a
                // toast when showMessage is true and stays silent when it is false.
                if (it.isSuccess()) {
                    callback.onSuccess(it)
                } else if (showMessage) {
                    ToastUtils.showShort(it.msg)
                }
            }, { LogUtils.e(it) })
    }
}
