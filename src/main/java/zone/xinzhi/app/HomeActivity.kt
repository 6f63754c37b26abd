/*
 * Runs the home screen: an edge-to-edge window holding a tabbed ViewPager2, observers for account
 * and version info, and handling of text shared into the activity. initView builds the pager, tab
 * mediator and inset controller, then registers the activity in ActivityRefs, which onDestroy
 * clears along with any open link dialog. On each resume, onResume reads EXTRA_TEXT from the
 * current intent, which onNewIntent keeps up to date. A new link is recorded in shared
 * preferences, and if it is http(s) it is fetched behind a loading dialog. Otherwise a delayed
 * clipboard check is posted and a one-time startup task runs off the main thread.
 */
package zone.xinzhi.app

import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.viewbinding.ViewBinding as Binding
import lazy.LazyValue
import app.home.callbacks.CallbackWrapper
import app.home.callbacks.HomeActionHandler
import app.home.callbacks.HomeCallbacks
import app.home.callbacks.HomePagerAdapter
import app.home.callbacks.PrefsInitializer
import app.home.callbacks.ReadDocLoadHandler
import core.CoreKt
import app.ui.base.BaseActivity
import binding.TabBinding
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.Q_2
import androidx.recyclerview.widget.RecyclerView
import app.note.api.NoteApi
import app.note.api.VersionApi
import insets.InsetsController
import app.util.ActivityRefs
import app.util.PrefsStore
import app.result.ResultExtensionsKt.runOnIo
import g.TabController
import app.ui.grid.LoginDialog
import androidx.core.view.ViewCompat
import insets.InsetsControllerApi30
import insets.InsetsControllerLegacy
import com.google.android.material.tabs.TabLayoutMediator
import j2.TabSelectedListener
import app.dispatch2.ActionRunnable
import viewmodel.FetchRepository
import app.camera.CameraCallbacks
import t4.StartupState
import t4.StartupTask
import util.ViewUtils

/** 主页 */
class HomeActivity : BaseActivity() {

    companion object {

        const val DEFAULT_TAB = 0

        /** Remembers a shared link; returns true if it had been seen before. */
        fun rememberLink(link: String): Boolean {
            val set = PrefsStore.getStringSet2(PrefsStore(), "saved_set_link")
            if (set.contains(link)) return true
            // Adds to a copy, so the set that was read stays unchanged.
            val set2 = set.toMutableSet()
            set2.add(link)
            (LazyValue(Q_2("nl_sp", 26)).value as SharedPreferences).edit()
                .putStringSet("saved_set_link", set2).apply()
            return false
        }
    }

    val viewModel: FetchRepository by viewModels()

    /** Set by the clipboard shortcut: the next clipboard check reports by toast (ActionRunnable kind 6). */
    @JvmField var loaded = false

    /**
     * Bound to the main looper, so delayed runnables run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Kept so a newer link can close the previous dialog and onDestroy can close the last one.
     */
    private var linkDialog: LoginDialog? = null

    private val sharedPrefs = LazyValue(PrefsInitializer.instance)

    override fun inflateBinding(inflater: LayoutInflater): Binding {
        return TabBinding.inflate(inflater)
    }

    override fun initListeners() {
        // LiveData observed with this activity as lifecycle owner, so these callbacks stop once
        // the activity is destroyed.
        CoreKt.asLiveData((viewModel.noteSource.api as NoteApi).getAccountInfo())
            .observe(this, CallbackWrapper(HomeActionHandler(this, 2), 0))
        CoreKt.asLiveData((viewModel.versionSource.api as VersionApi).getVersionInfo())
            .observe(this, CallbackWrapper(HomeActionHandler(this, 4), 0))
    }

    override fun initView() {
        val sdkInt = Build.VERSION.SDK_INT
        enableEdgeToEdge()
        window.navigationBarColor = Color.TRANSPARENT
        if (sdkInt == 30) window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.isNavigationBarContrastEnforced = false
        window.navigationBarColor = Color.TRANSPARENT
        (binding!! as TabBinding).let { tab ->
            val container = SoftwareKeyboardControllerCompat(tab.root)
            val controller: InsetsController
            // API 30 and above use the window's own insets controller, which also needs the window
            // assigned; older versions use the legacy controller.
            if (Build.VERSION.SDK_INT >= 30) {
                val api30Controller = InsetsControllerApi30(window.insetsController, container)
                controller = api30Controller
                api30Controller.window = window
            } else {
                controller = InsetsControllerLegacy(window, container)
            }
            controller.setLightStatusBars(true)
            controller.setLightNavigationBars(true)

            ViewCompat.setOnApplyWindowInsetsListener(tab.root, HomeCallbacks(0))

            tab.viewPager.overScrollMode = View.OVER_SCROLL_NEVER
            (tab.viewPager.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
            tab.viewPager.adapter = HomePagerAdapter(this)

            val listeners = TabController()
            listeners.activity = this
            listeners.tabLayout = tab.tabLayout
            listeners.viewPager = tab.viewPager
            val firstTime = CameraCallbacks(listeners, 24)

            listeners.tabLayoutMediator = TabLayoutMediator(tab.tabLayout, tab.viewPager, firstTime)

            tab.tabLayout.addOnTabSelectedListener(TabSelectedListener(listeners, 1))

            // attach fills the tabs from the pager's adapter and throws if no adapter is set, so
            // the adapter must be assigned earlier.
            listeners.tabLayoutMediator.attach()

            tab.ivEdit.run { ViewUtils.setOnClickListener(this, HomeActionHandler(this@HomeActivity, 5)) }

            tab.viewPager.overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Set only after the views exist; onDestroy resets it to null.
        ActivityRefs.homeActivity = this
    }

    override fun onDestroy() {
        ActivityRefs.homeActivity = null
        // The dialog is closed before super.onDestroy, so no dialog window is left open after the
        // activity is gone.
        linkDialog?.dismiss()
        linkDialog = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so the onResume that follows reads the newest shared text.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        var link: String? = intent.getStringExtra(Intent.EXTRA_TEXT)
        // rememberLink both checks and records the link. A link is handled only on the first
        // resume that sees it, and later resumes with the same intent take this branch.
        if (link.isNullOrEmpty() || rememberLink(link)) {
            handler.postDelayed(ActionRunnable(this, 6), 500L)
        } else {
            if (link.startsWith("https://") || link.startsWith("http://")) {
                val loadingDialog = LoginDialog(this)
                linkDialog?.dismiss()
                loadingDialog.show()
                linkDialog = loadingDialog
                viewModel.fetchLink(link).observe(this,
                    CallbackWrapper(
                        ReadDocLoadHandler(loadingDialog, this, 1),
                        0
                    )
                )
            }
            // Returns for every new link, http or not, so the clipboard check and the startup task
            // are skipped on that resume.
            return
        }

        // The flag makes the startup task run only once while it stays set, even across repeated
        // resumes.
        if (!StartupState.started) {
            StartupState.started = true
            runOnIo(StartupTask.instance)
        }
    }

}
