/*
 * Builds deferred HTTP calls to the JSON API. Each public method supplies a path with its query
 * and the expected result type. request keeps that generic type through a reified TypeToken, and
 * call fixes the URL and token at once but opens the connection only inside the Callable given to
 * ApiRequest. init must run first, because call reads the base URL through the stored context.
 * Inside the Callable, the envelope is checked, and data is converted to T with the one shared
 * Gson.
 */
package com.selvavio.chaozhi.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.libra.http.ApiException
import com.libra.http.ApiRequest
import com.selvavio.chaozhi.R
import com.selvavio.chaozhi.api.bean.NotifyBean
import com.selvavio.chaozhi.api.bean.UserBean
import com.selvavio.chaozhi.api.response.HomeCategoryResponse
import com.selvavio.chaozhi.api.response.HomeResponse
import com.selvavio.chaozhi.api.response.LoginResponse
import com.selvavio.chaozhi.api.response.NewsResponse
import com.selvavio.chaozhi.api.response.SubjectsResponse
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Callable

/**
 * The backend's JSON API at the `api_base_url` resource. Every answer is an envelope
 * {"code":0,"msg":"","data":...}; a non-zero code becomes an ApiException with the server's msg.
 */
class ApiClient {

    private val gson = Gson()
    private var context: Context? = null

    fun init(context: Context) {
        // Keeps the application context, which lives as long as the process, instead of the
        // caller's context.
        this.context = context.applicationContext
    }

    fun getHome(): ApiRequest<HomeResponse> = request("home")

    fun getSubjects(): ApiRequest<ArrayList<SubjectsResponse>> = request("subjects")

    fun getHomeCategory(subjectId: Int): ApiRequest<HomeCategoryResponse> = request("category?subject_id=$subjectId")

    fun getNews(subjectId: Int, page: Int, size: Int): ApiRequest<NewsResponse> =
            request("news?subject_id=$subjectId&page=$page&size=$size")

    fun getUserInfo(): ApiRequest<UserBean> = request("user/info")

    /**
     * type is free text and is URL-encoded, so "a b" is sent as "a+b".
     */
    fun getNotify(type: String): ApiRequest<NotifyBean> = request("notify?type=" + URLEncoder.encode(type, "UTF-8"))

    /**
     * A body map makes this a POST whose JSON is {"phone":...,"password":...}.
     */
    fun login(phone: String, password: String): ApiRequest<LoginResponse> =
            request("login", mapOf("phone" to phone, "password" to password))

    /**
     * Being reified, T keeps its type arguments, so getSubjects gets ArrayList<SubjectsResponse>
     * rather than a raw list.
     */
    private inline fun <reified T> request(path: String, body: Any? = null): ApiRequest<T> =
            call(path, body, object : TypeToken<T>() {}.type)

    /** GET, or POST with a JSON body when [body] is given; the session token goes in the `token` header. */
    private fun <T> call(path: String, body: Any?, type: Type): ApiRequest<T> {
        // context!! throws if init was not called, and the path is appended to the base string as
        // it is. The token is read here, when the request is built, not when it runs.
        val url = context!!.getString(R.string.api_base_url) + path
        val token = SessionManager.instance.getToken()
        return ApiRequest(Callable<T> {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    if (token != null) {
                        connection.setRequestProperty("token", token)
                    }
                    if (body != null) {
                        connection.requestMethod = "POST"
                        connection.doOutput = true
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                        // The method and the body are set before responseCode is read, because
                        // reading it sends the request.
                        connection.outputStream.use { it.write(gson.toJson(body).toByteArray(Charsets.UTF_8)) }
                    }
                    // A status of 400 or more reads the error stream, so an envelope sent with a
                    // failure status still delivers its msg; a missing stream leaves text null.
                    val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
                    val text = stream?.use { it.readBytes().toString(Charsets.UTF_8) }
                    // Null, empty or non-JSON text yields null, or a caught parse error, and both
                    // become ApiException("HTTP " + status).
                    val envelope = try {
                        gson.fromJson(text, JsonObject::class.java)
                    } catch (e: RuntimeException) {
                        null
                    } ?: throw ApiException("HTTP " + connection.responseCode)
                    // A missing code also counts as non-zero and fails.
                    if (envelope.get("code")?.asInt != 0) {
                        throw ApiException(envelope.get("msg")?.asString ?: ("HTTP " + connection.responseCode))
                    }
                    // A missing data member makes Gson return null for T.
                    gson.fromJson<T>(envelope.get("data"), type)
                } finally {
                    // The connection is closed on success and on every thrown exception.
                    connection.disconnect()
                }
            } catch (e: IOException) {
                // I/O failures such as an unreachable host reach the caller as ApiException with
                // the I/O message.
                throw ApiException(e.message ?: e.toString())
            }
        })
    }

    companion object {
        val instance = ApiClient()
    }
}
