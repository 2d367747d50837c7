/*
 * Shows a full-screen map: it gives the status bar dark icons, inflates the layout and puts a new
 * MyMapFragment into the frameContent container.
 */
package com.priderex.map

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.renlenix.streetscenes.fragment.MyMapFragment
import jiejing.ty.wxjjdt.R

class DongMapActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init()
        setContentView(R.layout.activity_worrld_map)
        // replace removes any fragment already in frameContent, and commitAllowingStateLoss
        // commits without throwing if state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameContent, MyMapFragment())
            .commitAllowingStateLoss()
    }
}
