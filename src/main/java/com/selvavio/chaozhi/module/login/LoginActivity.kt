/*
 * Links the form to the API: the click reads both fields at that moment and hands them to login,
 * which attaches the result handlers and then starts the call. Only a success closes the screen; a
 * failure leaves the form open with its input.
 */
package com.selvavio.chaozhi.module.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.libra.http.ApiException
import com.libra.utils.toast
import com.selvavio.chaozhi.api.response.LoginResponse
import com.selvavio.chaozhi.binding.ActivityLoginBinding
import com.selvavio.chaozhi.data.ApiClient
import com.selvavio.chaozhi.data.SessionManager
import com.selvavio.chaozhi.event.LoginEvent
import com.zenrodex.mantis.R
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

/**
 * Login form (activity_login): phone and password go to the API. On success the session is
 * kept, a LoginEvent is posted and the screen closes; on failure the API's message is shown.
 */
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityLoginBinding>(this, R.layout.activity_login)
        val phone = findViewById<EditText>(R.id.phoneInput)
        val password = findViewById<EditText>(R.id.passwordInput)
        findViewById<View>(R.id.loginButton).setOnClickListener {
            login(phone.text.toString(), password.text.toString())
        }
    }

    private fun login(phone: String, password: String) {
        // Handlers are attached first and subscribe() comes last, the same order
        // AppTestSupport.login follows.
        val request = ApiClient.instance.login(phone, password)
        request.onSuccess(Consumer<LoginResponse> { response ->
            SessionManager.instance.login(response.token)
            EventBus.getDefault().post(LoginEvent())
            finish()
        })
        request.onError(Consumer<ApiException> { error ->
            toast(error.message)
        })
        request.subscribe()
    }

    companion object {
        fun start(context: Context?) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
