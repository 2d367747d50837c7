/*
 * Checks how scenic spots are listed and opened: the home page shows the first four from each
 * source, the VR and street tabs show them all, and search filters street spots by keyword. A VIP
 * spot opens only for a user with the grant; otherwise a VipDialog appears and nothing starts.
 * Opening a spot starts VRWorldActivity, whose WebView loads either a street page from the local
 * web server or a VR page. Further tests cover the local server's pages, its stopping with the
 * main screen and the toast when its port is taken.
 */
package jiejing.ty.wxjjdt

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priderex.map.DongMapActivity
import com.priderex.map.DongMapFirstActivity
import com.priderex.map.DongStartActivity
import com.renlenix.internet.CacheUtils
import com.renlenix.internet.common.vo.ScenicSpot
import com.renlenix.streetscenes.dialog.VipDialog
import com.renlenix.streetscenes.fragment.MyMapFragment
import com.renlenix.streetscenes.fragment.StreetFragment
import com.renlenix.streetscenes.fragment.VrFragment
import com.renlenix.streetscenes.server.LocalWebServer
import com.renlenix.streetscenes.ui.map.SearchActivity
import com.renlenix.streetscenes.utils.ScenicSpotUtils
import com.solretor.FirstWorldFragment
import com.solretor.VRWorldActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL

class SpotsTest : AppTest() {
    /**
     * Prefix of street page urls; the assertions check only that a loaded url starts with it.
     */
    private val streetPage = LocalWebServer.pageUrl("street.html?url=https")
    private val vrPage = "https://map.baidu.com/"

    private fun home(main: DongMapFirstActivity) =
        (main.supportFragmentManager.findFragmentByTag("f0") as FirstWorldFragment).viewBinding

    /**
     * Reads row titles in view order, with each row taken to be a TextView.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    /**
     * Waits until the list shows count rows, then returns it for chaining.
     */
    private fun loaded(list: RecyclerView, count: Int) = list.also { waitFor { list.childCount == count } }

    /** Clicks the spot titled [title] and returns the page that the viewer it opened loads. */
    private fun open(from: Activity, list: RecyclerView, title: String): String? {
        // indexOf gives -1 for a missing title and getChildAt(-1) returns null, so a missing title
        // fails at the click.
        click(list.getChildAt(titles(list).indexOf(title)))
        return shadowOf(next(from, VRWorldActivity::class.java).viewBinding.webView).lastLoadedUrl
    }

    private fun assertVipDialogOnly(from: Activity) {
        // Both checks together mean the VIP rule blocked the spot instead of opening it.
        assertTrue(ShadowDialog.getLatestDialog() is VipDialog && ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(from).nextStartedActivity)
    }

    /**
     * Opens a connection to a page of the local web server; reading responseCode or the stream
     * sends the request.
     */
    private fun get(page: String) = URL(LocalWebServer.pageUrl(page)).openConnection() as HttpURLConnection

    @Test
    fun homeListsTheFirstFourSpotsWithUrls() {
        val home = home(launch(DongMapFirstActivity::class.java))
        // VIP spots carry a VIP prefix in their titles; each list holds the first four of its
        // source.
        assertEquals(listOf("埃菲尔铁塔", "VIP · 时代广场", "伦敦塔桥", "罗马斗兽场"), titles(loaded(home.streetList, 4)))
        assertEquals(listOf("故宫", "VIP · 西湖", "外滩", "长城"), titles(loaded(home.vrList, 4)))
    }

    @Test
    fun homeSpotsOpenUnderTheVipRule() {
        val main = launch(DongMapFirstActivity::class.java)
        val home = home(main)
        assertTrue(open(main, loaded(home.streetList, 4), "埃菲尔铁塔")!!.startsWith(streetPage))
        assertTrue(open(main, loaded(home.vrList, 4), "故宫")!!.startsWith(vrPage))
        // The second row in each list is a VIP spot, so without login it is blocked.
        click(home.vrList.getChildAt(1))
        assertVipDialogOnly(main)
        click(home.streetList.getChildAt(1))
        assertVipDialogOnly(main)
        // Granting and then logging in again refreshes the cached rights, so the same VIP spots
        // now open.
        server.grant("amy", "MAP_VR")
        login("amy", "secret")
        assertTrue(open(main, home.vrList, "VIP · 西湖")!!.startsWith(vrPage))
        assertTrue(open(main, home.streetList, "VIP · 时代广场")!!.startsWith(streetPage))
    }

    @Test
    fun vipRuleBranches() {
        val activity = launch(DongStartActivity::class.java)
        // The third argument marks the spot as VIP, matching the VIP prefix it gets in the lists.
        val vip = ScenicSpot("西湖", vrPage, true)
        ScenicSpotUtils.open(activity, vip, false)
        assertVipDialogOnly(activity)
        ScenicSpotUtils.open(activity, ScenicSpot("外滩", vrPage, false), false)
        started(activity, VRWorldActivity::class.java)
        // needPay set to false in the configs lets a VIP spot through when open's last argument is
        // true.
        CacheUtils.setConfigs(mapOf("needPay" to "false"))
        ScenicSpotUtils.open(activity, vip, true)
        started(activity, VRWorldActivity::class.java)
        CacheUtils.setConfigs(null)
        // No grant is made in this test, so logging in alone leaves the VIP spot blocked.
        login("amy", "secret")
        ScenicSpotUtils.open(activity, vip, false)
        assertVipDialogOnly(activity)
    }

    @Test
    fun vrAndStreetTabsListWholeSources() {
        val main = launch(DongMapFirstActivity::class.java)
        // Tags f1 and f2 hold the VR and street pages.
        val vr = (main.supportFragmentManager.findFragmentByTag("f1") as VrFragment).viewBinding.spotList
        val street = (main.supportFragmentManager.findFragmentByTag("f2") as StreetFragment).viewBinding.spotList
        assertEquals(listOf("故宫", "VIP · 西湖", "外滩", "长城", "VIP · 布达拉宫"), titles(loaded(vr, 5)))
        // Only the number of street rows is checked here, not their titles.
        assertEquals(5, loaded(street, 5).childCount)
        assertTrue(open(main, vr, "外滩")!!.startsWith(vrPage))
        assertTrue(open(main, street, "伦敦塔桥")!!.startsWith(streetPage))
        click(street.getChildAt(1))
        assertVipDialogOnly(main)
    }

    @Test
    fun searchFiltersStreetSpotsByKeyword() {
        val main = launch(DongMapFirstActivity::class.java)
        click(home(main).toolbar)
        val search = next(main, SearchActivity::class.java)
        // An empty keyword is refused with a toast.
        click(search.viewBinding.btnSearch)
        assertEquals("请输入景点名称", toast())
        search.viewBinding.etKeyword.setText("塔")
        click(search.viewBinding.btnSearch)
        val results = search.viewBinding.rvResult
        // A keyword matches any part of the title, VIP spots included, and they keep their prefix.
        assertEquals(listOf("埃菲尔铁塔", "伦敦塔桥", "VIP · 东京塔"), titles(loaded(results, 3)))
        assertTrue(open(search, results, "伦敦塔桥")!!.startsWith(streetPage))
        search.viewBinding.etKeyword.setText("故宫")
        click(search.viewBinding.btnSearch)
        // A keyword found only among VR spots leaves no results, since only street spots are
        // searched; with no rows, the adapter's count is polled instead.
        waitFor { results.adapter!!.itemCount == 0 }
    }

    @Test
    fun mapEntryShowsTheWorldMap() {
        val main = launch(DongMapFirstActivity::class.java)
        click(home(main).mapEntry)
        val map = next(main, DongMapActivity::class.java).supportFragmentManager.findFragmentById(R.id.frameContent) as MyMapFragment
        // The map fragment loads the map page from the local web server.
        assertEquals(LocalWebServer.pageUrl("map.html"), shadowOf(map.viewBinding.webView).lastLoadedUrl)
    }

    @Test
    fun localWebServerServesPagesWhileMainLives() {
        val main = launch(DongMapFirstActivity::class.java)
        // Served pages are recognized by markers in their content.
        assertTrue(get("street.html").inputStream.reader().readText().contains("<iframe"))
        assertTrue(get("map.html").inputStream.reader().readText().contains("leaflet"))
        // Unknown page names get a 404.
        assertEquals(404, get("other.html").responseCode)
        // Destroying the main activity stops the local server, so a new connection is refused.
        destroy(main)
        assertThrows(ConnectException::class.java) { get("map.html").responseCode }
    }

    @Test
    fun takenPortGivesAToastAndMainStillWorks() {
        // Holding the port on localhost before launch makes the server's start fail; a backlog of
        // 1 is enough because nothing connects.
        ServerSocket(LocalWebServer.PORT, 1, InetAddress.getByName("localhost")).use {
            val main = launch(DongMapFirstActivity::class.java)
            // The failure shows only a toast, and the main screen still switches pages.
            assertEquals("街景服务启动失败，请重启App", toast())
            click(main.viewBinding.vrBtn)
            assertEquals(1, main.viewBinding.viewPager.currentItem)
        }
    }
}
