// The binding classes of the layouts that DataBinderMapperImpl maps, as the data binding compiler
// would write them: a field per view that the code binds; Impl is the class that the mapper builds.
package com.renlenix.streetscenes.databinding

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import jiejing.ty.wxjjdt.R

/**
 * Each field is looked up with findViewById once, in the constructor, against the root passed in.
 * The 0 given to ViewDataBinding means there are no observable local fields to watch. tvAppName
 * and tvVersion are the only views this binding exposes.
 */
abstract class ActivityAboutBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val tvAppName: TextView = root.findViewById(R.id.tvAppName)
    val tvVersion: TextView = root.findViewById(R.id.tvVersion)
}
/**
 * The Impl classes add nothing to their abstract types, so every view a caller can reach is
 * declared on the abstract type.
 */
class ActivityAboutBindingImpl(component: DataBindingComponent?, root: View) : ActivityAboutBinding(component, root)

/**
 * No view fields, so callers reach this layout only through root.
 */
abstract class ActivityDongStartBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class ActivityDongStartBindingImpl(component: DataBindingComponent?, root: View) : ActivityDongStartBinding(component, root)

/**
 * Exposes only adContainer, typed as FrameLayout, so a caller can add child views to it.
 */
abstract class ActivityPrideRexSplaseBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val adContainer: FrameLayout = root.findViewById(R.id.adContainer)
}
class ActivityPrideRexSplaseBindingImpl(component: DataBindingComponent?, root: View) : ActivityPrideRexSplaseBinding(component, root)

/**
 * etContent and btnSubmit are typed as EditText and Button, so callers can read the entered text
 * and set a click listener without casts.
 */
abstract class ActivityFeedbackBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val etContent: EditText = root.findViewById(R.id.etContent)
    val btnSubmit: Button = root.findViewById(R.id.btnSubmit)
}
class ActivityFeedbackBindingImpl(component: DataBindingComponent?, root: View) : ActivityFeedbackBinding(component, root)

/**
 * Read by AuthActivity: etName and etPassword feed the login request, and btnLogin carries the
 * click that sends it.
 */
abstract class ActivityLoginBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val etName: EditText = root.findViewById(R.id.etName)
    val etPassword: EditText = root.findViewById(R.id.etPassword)
    val btnLogin: Button = root.findViewById(R.id.btnLogin)
}
class ActivityLoginBindingImpl(component: DataBindingComponent?, root: View) : ActivityLoginBinding(component, root)

/**
 * The widest binding, with a DrawerLayout, a ViewPager2 and many TextViews. homeBtn is bound from
 * the id home_btn, the one id here whose name differs from its field. homeBtn, vrBtn and
 * streetView are typed as plain View, so only View members work on them without a cast.
 */
abstract class ActivityMainBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val drawerLayout: DrawerLayout = root.findViewById(R.id.drawerLayout)
    val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)
    val homeBtn: View = root.findViewById(R.id.home_btn)
    val homeTitle: TextView = root.findViewById(R.id.homeTitle)
    val vrBtn: View = root.findViewById(R.id.vrBtn)
    val vrTitle: TextView = root.findViewById(R.id.vrTitle)
    val streetView: View = root.findViewById(R.id.streetView)
    val streetTitle: TextView = root.findViewById(R.id.streetTitle)
    val mineTitle: TextView = root.findViewById(R.id.mineTitle)
    val avatar: ImageView = root.findViewById(R.id.avatar)
    val userNameView: TextView = root.findViewById(R.id.userNameView)
    val userType: TextView = root.findViewById(R.id.userType)
    val loginBtn: TextView = root.findViewById(R.id.loginBtn)
    val ivLoginOut: TextView = root.findViewById(R.id.ivLoginOut)
    val ivFeedback: TextView = root.findViewById(R.id.ivFeedback)
    val ivUserAgreement: TextView = root.findViewById(R.id.ivUserAgreement)
    val ivPrivacy: TextView = root.findViewById(R.id.ivPrivacy)
    val ivShare: TextView = root.findViewById(R.id.ivShare)
    val ivAbout: TextView = root.findViewById(R.id.ivAbout)
    val loginOutBtn: TextView = root.findViewById(R.id.loginOutBtn)
}
class ActivityMainBindingImpl(component: DataBindingComponent?, root: View) : ActivityMainBinding(component, root)

/**
 * Pairs tvTitle with a WebView and leaves the WebView's settings alone. JavaScript stays off
 * unless the caller enables it, as MyMapFragment does for its own WebView.
 */
abstract class ActivityPanoramaBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val webView: WebView = root.findViewById(R.id.webView)
}
class ActivityPanoramaBindingImpl(component: DataBindingComponent?, root: View) : ActivityPanoramaBinding(component, root)

/**
 * Read by SearchActivity: etKeyword gives the query and btnSearch starts it. rvResult receives the
 * two-column grid and adapter that ScenicSpotUtils.showSpots sets on each search.
 */
abstract class ActivitySearchBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val etKeyword: EditText = root.findViewById(R.id.etKeyword)
    val btnSearch: Button = root.findViewById(R.id.btnSearch)
    val rvResult: RecyclerView = root.findViewById(R.id.rvResult)
}
class ActivitySearchBindingImpl(component: DataBindingComponent?, root: View) : ActivitySearchBinding(component, root)

abstract class ActivityShareBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val btnShare: Button = root.findViewById(R.id.btnShare)
}
class ActivityShareBindingImpl(component: DataBindingComponent?, root: View) : ActivityShareBinding(component, root)

/**
 * Read by UserAgreementActivity, which fills tvTitle and tvContent from string resources chosen by
 * the type extra.
 */
abstract class ActivityUserAgreementBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val tvContent: TextView = root.findViewById(R.id.tvContent)
}
class ActivityUserAgreementBindingImpl(component: DataBindingComponent?, root: View) : ActivityUserAgreementBinding(component, root)

/**
 * Holds a Toolbar, four TextView entries and two RecyclerViews, streetList and vrList. Each
 * RecyclerView needs its own adapter and layout manager before it shows anything.
 */
abstract class FragmentFirstWorldBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val mapEntry: TextView = root.findViewById(R.id.mapEntry)
    val firstPageEntry: TextView = root.findViewById(R.id.firstPageEntry)
    val secondPageEntry: TextView = root.findViewById(R.id.secondPageEntry)
    val inviteEntry: TextView = root.findViewById(R.id.inviteEntry)
    val streetList: RecyclerView = root.findViewById(R.id.streetList)
    val vrList: RecyclerView = root.findViewById(R.id.vrList)
}
class FragmentFirstWorldBindingImpl(component: DataBindingComponent?, root: View) : FragmentFirstWorldBinding(component, root)

/**
 * Read by MyMapFragment, which turns JavaScript on for webView and loads the local map page into
 * it.
 */
abstract class FragmentMapBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val webView: WebView = root.findViewById(R.id.webView)
}
class FragmentMapBindingImpl(component: DataBindingComponent?, root: View) : FragmentMapBinding(component, root)

/**
 * Declares many of the ids found in ActivityMainBinding, such as userType, loginBtn and
 * ivLoginOut, and each binding resolves them inside its own root. The name view is tvUserName here
 * but userNameView there, and the image is ivAvatar here but avatar there.
 */
abstract class FragmentMineBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val ivAvatar: ImageView = root.findViewById(R.id.ivAvatar)
    val tvUserName: TextView = root.findViewById(R.id.tvUserName)
    val userType: TextView = root.findViewById(R.id.userType)
    val loginBtn: TextView = root.findViewById(R.id.loginBtn)
    val ivLoginOut: TextView = root.findViewById(R.id.ivLoginOut)
    val ivFeedback: TextView = root.findViewById(R.id.ivFeedback)
    val ivUserAgreement: TextView = root.findViewById(R.id.ivUserAgreement)
    val ivPrivacy: TextView = root.findViewById(R.id.ivPrivacy)
    val ivShare: TextView = root.findViewById(R.id.ivShare)
    val ivAbout: TextView = root.findViewById(R.id.ivAbout)
    val loginOutBtn: TextView = root.findViewById(R.id.loginOutBtn)
}
class FragmentMineBindingImpl(component: DataBindingComponent?, root: View) : FragmentMineBinding(component, root)

/**
 * Read by StreetFragment; spotList gets its grid layout manager and adapter from
 * ScenicSpotUtils.showSpots, not from this binding.
 */
abstract class FragmentStreetBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val spotList: RecyclerView = root.findViewById(R.id.spotList)
}
class FragmentStreetBindingImpl(component: DataBindingComponent?, root: View) : FragmentStreetBinding(component, root)

/**
 * Read by VrFragment, which sets up spotList through showSpots in the same way.
 */
abstract class FragmentVrBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val spotList: RecyclerView = root.findViewById(R.id.spotList)
}
class FragmentVrBindingImpl(component: DataBindingComponent?, root: View) : FragmentVrBinding(component, root)

/**
 * These Impl classes extend ViewDataBinding directly, with no abstract type and no view fields, so
 * any view in their layouts is reached through root alone.
 */
class ActivityPayBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class ActivityPersonalCenterBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class ActivityPoiStreetviewBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class ActivityQqBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class ActivityRegisterBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class ActivityVistaBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class ActivityWelcomeBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class FragmentHomeBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class FragmentHometownBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class FragmentPoiStreetViewBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class FragmentVistaBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
class FragmentVrListBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
