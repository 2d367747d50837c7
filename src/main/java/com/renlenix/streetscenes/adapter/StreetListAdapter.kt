/*
 * Wraps a non-null click lambda as VRListAdapter's listener; the !! holds because each bind passes
 * a spot from the list.
 */
package com.renlenix.streetscenes.adapter

import com.renlenix.internet.common.vo.ScenicSpot

class StreetListAdapter(isHome: Boolean, onClick: (ScenicSpot) -> Unit) :
    VRListAdapter({ onClick(it!!) }, isHome)
