/*
 * Hosts a web page in a fragment. initView registers a JavaScript bridge, configures settings and
 * clients, then loads the URL passed in the arguments under "key_extra_url". onPause and onResume
 * are passed on to the WebView. onDestroyView clears the shared main-looper handler and tears the
 * WebView down.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.constraintlayout.widget.ConstraintLayout
import app.note.detail.ReaderStyleStore
import app.ui.base.BaseBindingFragment
import binding.ProgressWebBinding
import zone.xinzhi.app.home.bridge.jsapi.IReaderJsInteractionHandler
import zone.xinzhi.app.home.bridge.jsapi.ReaderJsInterface
import zone.xinzhi.app.R

class ReaderFragment : BaseBindingFragment<ProgressWebBinding>() {

    var url: String? = null

    @JvmField
    val handler = Handler(Looper.getMainLooper())
    private val styleProvider: ReaderStyleStore = ReaderStyleStore.INSTANCE

    override fun onDestroyView() {
        // A null token removes every pending callback and message, not only those posted with a
        // particular token.
        handler.removeCallbacksAndMessages(null)
        // The page is blanked and its history cleared, then the view is detached from its parent,
        // and only after that is it destroyed.
        binding.webView.run {
            // 清空所有数据和视图
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            // 清除webview 历史记录
            clearHistory()
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the WebView alongside the fragment stops its page activity while the fragment is
        // not shown.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun inflateBinding(inflater: LayoutInflater): ProgressWebBinding {
        val view = inflater.inflate(R.layout.progress_web, null, false)
        // The binding is assembled by hand, so the layout root must be a ConstraintLayout or the
        // cast throws ClassCastException.
        return ProgressWebBinding(view as ConstraintLayout, view.findViewById(R.id.progressBar), view.findViewById(R.id.webView))
    }


    override fun initView() {
        with(binding.webView) {
            // 添加 Javascript 接口
            addJavascriptInterface(
                ReaderJsInterface(activity as IReaderJsInteractionHandler),
                "newledge"
            )
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                useWideViewPort = true
                loadWithOverviewMode = true
                useWideViewPort = true
                // The version comes from the package info and falls back to "1.0.0" when there is
                // no context or versionName is null; it is appended after the stock agent as "
                // Newledge/<version>".
                val versionName = this@ReaderFragment.context?.let {
                    val packageInfo = it.packageManager.getPackageInfo(it.packageName, 0)
                    packageInfo.versionName
                } ?: "1.0.0"
                userAgentString = "$userAgentString Newledge/$versionName"
            }
            webViewClient = FontWebViewClient()
            webChromeClient = WebProgressChromeClient(this@ReaderFragment)
        }

        url = arguments?.getString("key_extra_url")

        // A null or empty argument leaves the WebView without a page.
        if (!url.isNullOrEmpty()) {
            binding.webView.loadUrl(url!!)
        }

        // 应用样式（背景色等）
        ReaderStyleStore.loadStyle()?.getBgColorInt()?.let {
            // The background is set only when loadStyle returns a style whose color int is
            // non-null; otherwise the WebView keeps its default.
            binding.webView.setBackgroundColor(it)
        }
    }

    companion object {
        const val DEFAULT_MODE = 0

    }

}
