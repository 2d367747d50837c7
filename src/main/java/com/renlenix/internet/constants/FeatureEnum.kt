/*
 * CacheUtils.canUse matches these names against the strings in LoginVO.features.
 */
package com.renlenix.internet.constants

enum class FeatureEnum {
    MAP_VR
}
