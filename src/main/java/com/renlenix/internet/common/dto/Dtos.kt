/*
 * Request bodies that Gson turns into JSON under their property names; with Gson's defaults a null
 * tag is left out.
 */
package com.renlenix.internet.common.dto

import com.renlenix.internet.BaseDto

class RegisterUserDto(val userName: String, val password: String) : BaseDto()

class SearchScenicSpotDto(
    val page: Int,
    val keyword: String,
    val source: String,
    val type: Int,
    val size: Int,
    val isHot: Boolean,
    val isStreet: Boolean,
    val tag: String?
) : BaseDto()
