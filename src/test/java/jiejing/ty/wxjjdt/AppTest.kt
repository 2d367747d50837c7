/*
 * Base class for the Robolectric tests. Before each test it starts an API server, clears the login
 * and starts the SDKs; after each test it tears down every launched activity and stops the server.
 * Activities are launched through controllers kept in a list, so later helpers find an activity's
 * controller by identity and drive its lifecycle. Other helpers log in through the API, read the
 * latest toast, follow started intents, click past the throttle and poll for network answers.
 */
package jiejing.ty.wxjjdt

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import apiserver.ApiServer
import com.renlenix.internet.CacheUtils
import com.renlenix.internet.common.dto.RegisterUserDto
import com.renlenix.streetscenes.base.DongApplication
import com.renlenix.streetscenes.utils.net.RequestHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Runs the app in Robolectric against the stand-in API server on the port that the manifest names,
 * with the SDKs started as after the user's consent.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: ApiServer
    /**
     * Controllers in launch order; destroy() removes one, so teardown never handles an activity
     * twice.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun startServer() {
        server = ApiServer(18080)
        server.start()
        // Clearing the login first means every test starts logged out, whatever the previous test
        // left in the cache.
        CacheUtils.exitLogin()
        DongApplication.getContext().initSdk()
    }

    @After
    fun stopAll() {
        // Reversed order destroys later screens before the ones that launched them.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        server.stop()
    }

    /**
     * setup() takes the activity through create, start, post-create and resume, so its views exist
     * when this returns.
     */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /** Leaves [activity] and comes back to it, as after another screen finishes. */
    fun comeBack(activity: Activity) {
        // first throws NoSuchElementException for an activity that was not started through
        // launch().
        controllers.first { it.get() === activity }.pause().resume()
    }

    /** Recreates [activity] with its saved state, as after a rotation, and returns the new one. */
    fun <T : Activity> recreate(activity: T): T = controllers.first { it.get() === activity }.recreate().get() as T

    fun destroy(activity: Activity) {
        // Removing the controller before destroying it keeps stopAll from destroying it again.
        controllers.first { it.get() === activity }.also { controllers -= it }.pause().stop().destroy()
    }

    /** Logs in through the API as AuthActivity does. */
    fun login(userName: String, password: String) {
        // blockingFirst waits on the test thread for the login answer, so the cache holds the
        // login data before the next line runs.
        CacheUtils.setLoginData(RequestHelper.getApi().login(RegisterUserDto(userName, password)).blockingFirst().data)
        CacheUtils.setUserNamePassword(userName, password)
    }

    fun toast(): String? {
        idle()
        // Idling first lets posted toasts appear; the result is null when no toast has been shown,
        // and the text is read from the toast view's standard message TextView.
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /** Launches the activity that [from] started last, which must be of [type]. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T = launch(type, started(from, type))

    /**
     * nextStartedActivity also removes the intent it returns, so each call checks the following
     * started activity; the class name must match exactly.
     */
    fun started(from: Activity, type: Class<*>): Intent {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return intent
    }

    /** Clicks after the throttle's delay has passed, then runs what the click posted. */
    fun click(view: View) {
        // Sleeping first keeps any two calls of click at least 510 ms apart.
        Thread.sleep(510)
        view.performClick()
        idle()
    }

    /**
     * Runs all tasks due on the main looper, including those posted by clicks and network
     * callbacks.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for network answers to reach the main thread. */
    fun waitFor(condition: () -> Boolean) {
        // 500 rounds with 20 ms sleeps give roughly ten seconds, plus the time idle takes, before
        // the timeout.
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
