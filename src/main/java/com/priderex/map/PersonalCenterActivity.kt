/*
 * Hosts a MineFragment as the whole content of a screen, after ImmersionBar switches the status
 * bar to dark text.
 */
package com.priderex.map

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.renlenix.streetscenes.fragment.MineFragment
import jiejing.ty.wxjjdt.R

class PersonalCenterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init()
        setContentView(R.layout.activity_personal_center)
        // Using replace keeps a single fragment in frameContent, and commitAllowingStateLoss lets
        // the commit go ahead even after state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameContent, MineFragment())
            .commitAllowingStateLoss()
    }
}
