/*
 * Shared wire shapes: BaseDto marks request bodies, DataResponse wraps every reply, and PagedList
 * wraps a page.
 */
package com.renlenix.internet

open class BaseDto

class DataResponse<T>(val code: Int, val msg: String?, val data: T?) {
    fun isSuccess() = code == 200
}

class PagedList<T>(val content: MutableList<T>?)
