/*
 * Shared base for web tabs: onCreateView inflates fragment_web, and onViewCreated sets up the
 * title bar and WebView from the arguments, finding both views through the subclass's
 * findCachedView. The companion keys are what factories such as WxFragment.WxFactory write into
 * the bundle.
 */
package com.selvavio.chaozhi.module.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.zenrodex.mantis.R

/**
 * A web page tab (fragment_web): the URL, title and title-bar flag come from its arguments.
 * Subclasses keep the view cache that findCachedView reads.
 */
abstract class BaseWebFragment : Fragment() {

    abstract fun clearViewCache()

    abstract fun findCachedView(id: Int): View?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_web, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = findCachedView(R.id.webTitle) as TextView
        // Null arguments or a missing flag both show the bar; only an explicit false hides it.
        val showTitle = arguments?.getBoolean(showTitleKey, true) ?: true
        title.visibility = if (showTitle) View.VISIBLE else View.GONE
        title.text = arguments?.getString(titleKey)
        val webView = findCachedView(R.id.webView) as WebView
        webView.settings.javaScriptEnabled = true
        // With no URL argument, the empty string is loaded.
        webView.loadUrl(arguments?.getString(urlKey).orEmpty())
    }

    companion object {
        /**
         * These are plain vals, so Java reaches them through Companion getters.
         */
        val urlKey = "url"
        val titleKey = "title"
        val showTitleKey = "showTitle"
    }
}
