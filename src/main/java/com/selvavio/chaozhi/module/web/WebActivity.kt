/*
 * Shows one web page full screen: start() turns a relative path into a full URL and passes it with
 * the title as extras, and onCreate puts the title in the bar and loads the URL with JavaScript
 * on.
 */
package com.selvavio.chaozhi.module.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.selvavio.chaozhi.data.SessionManager
import com.zenrodex.mantis.R

/**
 * A web page screen (activity_web) with a title bar.
 */
class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_web)
        // The !! throws at once if activity_web lacks the view.
        val title = findViewById<TextView>(R.id.webTitle)!!
        title.text = intent.getStringExtra(TITLE)
        val webView = findViewById<WebView>(R.id.webView)!!
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(intent.getStringExtra(URL).orEmpty())
    }

    companion object {
        private const val TITLE = "title"
        private const val URL = "url"

        /**
         * A full URL (http...) is opened as it is; a `#/...` path is taken relative to the web URL
         * of the session.
         */
        fun start(context: Context?, title: String?, url: String?) {
            if (context == null) {
                return
            }
            val path = url.orEmpty()
            val fullUrl = if (path.startsWith("http")) path else SessionManager.instance.getWebUrl() + path
            context.startActivity(Intent(context, WebActivity::class.java)
                    .putExtra(TITLE, title)
                    .putExtra(URL, fullUrl))
        }
    }
}
