package com.selvavio.chaozhi.data

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.selvavio.chaozhi.R
import com.selvavio.chaozhi.api.bean.UserBean

/** The login session and the chosen subject, kept in SharedPreferences so they survive a restart. */
class SessionManager {

    private var context: Context? = null

    /** The logged-in user's data, in memory only. */
    var user: UserBean? = null

    fun init(context: Context) {
        this.context = context.applicationContext
        user = null
    }

    private fun prefs(): SharedPreferences = context!!.getSharedPreferences("session", Context.MODE_PRIVATE)

    fun isLogin(): Boolean = !getToken().isNullOrEmpty()

    fun getToken(): String? = prefs().getString("token", null)

    fun login(token: String) {
        prefs().edit().putString("token", token).apply()
    }

    fun getSubjectId(): Int = prefs().getInt("subject_id", -1)

    fun setSubjectId(id: Int) {
        prefs().edit().putInt("subject_id", id).apply()
    }

    /** The web pages' base URL; with a session it carries the token, so `getWebUrl() + "#/..."` opens a logged-in page. */
    fun getWebUrl(): String {
        val url = context!!.getString(R.string.web_url)
        val token = getToken()
        return if (token.isNullOrEmpty()) url else "$url?token=${Uri.encode(token)}"
    }

    companion object {
        val instance = SessionManager()
    }
}
