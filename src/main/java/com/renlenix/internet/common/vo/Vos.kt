/*
 * Reply payloads: a login token with its feature names, and a listed spot.
 */
package com.renlenix.internet.common.vo

class LoginVO(val token: String?, val features: List<String>?)

class ScenicSpot(val title: String?, val url: String?, val isVip: Boolean)
