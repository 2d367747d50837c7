/*
 * Binds spots to rows that are a single TextView each. setData swaps in the list and redraws every
 * row, and each bind sets the title and a click that passes the bound spot to the listener.
 */
package com.renlenix.streetscenes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renlenix.internet.common.vo.ScenicSpot
import com.renlenix.streetscenes.name.setThrottledClickListener
import jiejing.ty.wxjjdt.R

/** A grid of spot titles; on the home page it shows the first four only. */
open class VRListAdapter(private val listener: OnSpotClickListener, private val isHome: Boolean) :
    RecyclerView.Adapter<VRListAdapter.SpotHolder>() {
    private var spots: List<ScenicSpot> = emptyList()

    fun setData(list: List<ScenicSpot>) {
        spots = list
        notifyDataSetChanged()
    }

    /**
     * E.g. with isHome, 10 spots give 4 rows and 3 spots give 3.
     */
    override fun getItemCount() = if (isHome) minOf(spots.size, 4) else spots.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SpotHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_spot, parent, false) as TextView)

    override fun onBindViewHolder(holder: SpotHolder, position: Int) {
        val spot = spots[position]
        // A VIP spot with a null title shows "VIP · null"; a plain spot with a null title shows
        // empty text.
        holder.title.text = if (spot.isVip) "VIP · ${spot.title}" else spot.title
        holder.title.setThrottledClickListener { listener.onSpotClick(spot) }
    }

    class SpotHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    fun interface OnSpotClickListener {
        fun onSpotClick(scenicSpot: ScenicSpot?)
    }
}
