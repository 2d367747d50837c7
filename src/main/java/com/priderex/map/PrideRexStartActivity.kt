/*
 * Runs the launch sequence: privacy consent, SDK setup, remote configs, an optional splash ad, and
 * an automatic login before DongMapFirstActivity opens. Consent leads to initAll, whose initAds
 * request ends in showAd. showAd either shows the splash ad with a 10-second fallback timer or
 * logs in at once. Splash callbacks, the timer, ad retries and onResume all lead to login, and the
 * isToMain flag lets only the first of those calls proceed. The timer's disposable is shared by
 * countDownInMain, cancelCountDown and onDestroy.
 */
package com.priderex.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.renlenix.advertising.interfaces.SplashAdListener
import com.renlenix.advertising.manager.AdManager
import com.renlenix.internet.BaseDto
import com.renlenix.internet.CacheUtils
import com.renlenix.internet.DataResponse
import com.renlenix.internet.common.dto.RegisterUserDto
import com.renlenix.internet.common.vo.LoginVO
import com.renlenix.internet.util.PublicUtil
import com.renlenix.internet.util.SharePreferenceUtils
import com.renlenix.streetscenes.base.BaseActivity
import com.renlenix.streetscenes.base.DongApplication
import com.renlenix.streetscenes.databinding.ActivityPrideRexSplaseBinding
import com.renlenix.streetscenes.dialog.PrivacyDialog
import com.renlenix.streetscenes.utils.net.RequestCallback
import com.renlenix.streetscenes.utils.net.RequestHelper
import com.renlenix.streetscenes.viewmodel.EmptyModel
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import jiejing.ty.wxjjdt.R
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.util.concurrent.TimeUnit

class PrideRexStartActivity : BaseActivity<ActivityPrideRexSplaseBinding, EmptyModel>() {
    /**
     * Set when the user taps the ad, so that dismissal does not log in and onResume does so on
     * return instead.
     */
    private var isClickAd: Boolean = false
    /**
     * Guards login so that the several paths calling it navigate only once.
     */
    private var isToMain: Boolean = false
    /**
     * Counts splash load errors across retries, and it is never reset.
     */
    private var failCount = 0
    var listener: SplashAdListener = object : SplashAdListener {
        override fun onAdDismiss() {
            // After a tap the user has left for the ad's target, so login waits for onResume.
            if (!isClickAd) {
                login()
            }
        }

        override fun onAdShow() {
            // Once an ad is visible the 10-second fallback is not needed, and the ad's own dismiss
            // drives login.
            cancelCountDown()
        }

        override fun onAdClick() {
            Log.i("RSplashActivity", "")
            isClickAd = true
        }

        override fun onAdError(message: String) {
            // Errors 1 to 3 retry the ad. The fourth error makes failCount 4, which exceeds 3 and
            // logs in, so there are at most three retries.
            failCount++
            if (failCount > 3) {
                login()
            } else {
                // Retry loading the splash ad
                adControl.showSplashAd(
                    this@PrideRexStartActivity,
                    viewBinding.adContainer,
                    null,
                    this
                )
            }
        }

        override fun onAdTick(millis: Long) {
        }

    }

    override fun initView() {
        super.initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        val name = findViewById<TextView>(R.id.tvAppName)
        name.text = PublicUtil.getAppName(context)
        val icon = findViewById<ImageView>(R.id.ivIcon)
        icon.setImageResource(PublicUtil.getAppInfo(context).applicationInfo.icon)
        // SDK setup happens only once this flag is true, either right now or later from the
        // dialog's onAgree.
        val isReadPrivacy =
            SharePreferenceUtils.get("IS_READ_PRIVACY", false) as Boolean
        if (isReadPrivacy) {
            initAll()
        } else {
            showPrivacyDialog()
        }
    }

    override fun onDestroy() {
        cancelCountDown()
        super.onDestroy()
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    private fun initAll() {
        // Umeng is set up first because its adjusted channel is passed on to the crash reporter.
        val umengChannel = initUmeng()
        initBugly(applicationContext, umengChannel)
        DongApplication.getContext().initSdk()
        // initAds goes last because it starts the chain that leads to the splash ad and to login.
        initAds()

    }

    private var disposable: Disposable? = null

    private fun cancelCountDown() {
        // Clearing the field makes repeated calls from onAdShow and onDestroy harmless.
        disposable?.let {
            it.dispose()
            disposable = null
        }
    }

    // Falls back to login if the splash ad has not finished within 10 seconds
    private fun countDownInMain() {
        // The timer result is delivered on the main thread, where login and the activity
        // navigation it triggers run.
        disposable = Observable.timer(10, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                login()
            }
    }

    private fun initAds() {
        RequestHelper.request(
            context,
            true,
            RequestHelper.getApi().configs(BaseDto()),
            object : RequestCallback<DataResponse<Map<String, String>>>() {
                // showAd is called from onFinish, not from onSuccess, and onSuccess only stores
                // the configs.
                override fun onFinish() {
                    super.onFinish()
                    showAd()
                }

                override fun onSuccess(response: DataResponse<Map<String, String>>?) {
                    CacheUtils.setConfigs(response?.data)
                }
            })
    }

    private fun showPrivacyDialog() {
        val privacyDialog = PrivacyDialog(context)
        privacyDialog.setListener(object : PrivacyDialog.Listener {
            override fun onAgree() {
                // Storing the flag first means later launches skip the dialog and go straight to
                // initAll.
                SharePreferenceUtils.put("IS_READ_PRIVACY", true)
                initAll()
            }

            override fun onRefuse() {
                // Refusing closes the screen without setting up any SDK.
                finish()
            }
        })
        privacyDialog.show()
    }

    private fun initUmeng(): String {
        var umengChannel = PublicUtil.metadata(this, "UMENG_CHANNEL")
        // A channel value of "360" is replaced by an empty string. That adjusted value is what
        // gets returned and reused for crash reporting.
        if ("360" == umengChannel) {
            umengChannel = ""
        }
        UMConfigure.init(this, PublicUtil.metadata(
            this,
            "UMENG_APPKEY"
        ), umengChannel,
            UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        return umengChannel
    }

    // Reads the process name from /proc/<pid>/cmdline
    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            // cmdline is padded with NUL characters, and trimming with it <= ' ' removes them
            // along with spaces. An empty or null line is returned unchanged.
            processName = if (!TextUtils.isEmpty(processName)) {
                processName.trim { it <= ' ' }
            } else {
                processName
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return null
    }

    private fun initBugly(context: Context, umengChannel: String) {
        val packageName = context.packageName
        val processName = getProcessName(Process.myPid())
        val strategy = CrashReport.UserStrategy(context)
        strategy.setAppChannel(umengChannel)
        strategy.setAppPackageName(context.packageName)
        // Reports upload only from the process whose name equals the package name. If the name
        // cannot be read, upload stays enabled.
        strategy.setUploadProcess(processName == null || processName == packageName)
        CrashReport.initCrashReport(context, "", false, strategy)
    }

    private fun showAd() {
        // AdManager.init runs off the main thread. Its result is handed back through runOnUiThread
        // because showing the ad touches views.
        Thread {
            AdManager.init(this)
            runOnUiThread {
                if (AdManager.isShowSplash()) {
                    adControl.showSplashAd(
                        this,
                        viewBinding.adContainer,
                        null,
                        listener
                    )
                    // The 10-second timer starts alongside the ad, so a splash that neither shows
                    // nor fails still ends in login.
                    countDownInMain()

                } else {
                    login()
                }
            }
        }.start()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dong_ting_splase
    }

    private fun login() {
        // Only the first caller gets past this check. Later calls from the timer, the ad callbacks
        // or onResume return here.
        if (isToMain) {
            return
        }
        isToMain = true
        val userName = CacheUtils.getUserPassword().userName
        val password = CacheUtils.getUserPassword().password
        // Without both a stored user name and a stored password there is nothing to log in with,
        // so the main screen opens directly.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            jumpMain()
        } else {
            RequestHelper.request(
                context,
                true,
                RequestHelper.getApi().login(RegisterUserDto(userName, password)),
                object : RequestCallback<DataResponse<LoginVO>>() {
                    // jumpMain is called from onFinish and not from onSuccess, which only saves
                    // the returned login data and stores the credentials again.
                    override fun onFinish() {
                        super.onFinish()
                        jumpMain()
                    }

                    override fun onSuccess(response: DataResponse<LoginVO>?) {
                        CacheUtils.setLoginData(response?.data)
                        CacheUtils.setUserNamePassword(userName, password)
                    }

                })
        }
    }

    private fun jumpMain() {
        // Finishing removes the splash screen from the back stack.
        startActivity(Intent(this, DongMapFirstActivity::class.java))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs on first start, but isClickAd is false then, so this fires only after
        // returning from a tapped ad.
        if (isClickAd) {
            login()
        }
    }
}
