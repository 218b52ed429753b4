/*
 * Holds the login form's state as observable fields that the binding both reads and writes, plus
 * click listeners the layout pulls through getters. DataBindingTest shows that a non-empty error
 * hides the phone field and login button and shows the password field, and that typing in the
 * phone field writes straight into phone.
 */
package com.selvavio.chaozhi.module.login.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.libra.base.BaseViewModel;

/**
 * The login form's fields and clicks, as LoginBinding reads them.
 */
public final class LoginViewModel extends BaseViewModel {

    /**
     * Every field starts as the empty string, so the first bind reads empty text rather than null.
     */
    private ObservableField<String> phone = new ObservableField<>("");
    private ObservableField<String> password = new ObservableField<>("");
    private ObservableField<String> captcha = new ObservableField<>("");
    /**
     * Empty means no error; LoginBinding switches the form's views on a non-empty one.
     */
    private ObservableField<String> error = new ObservableField<>("");

    private View.OnClickListener loginClickListener;
    private View.OnClickListener registerClickListener;
    private View.OnClickListener registerButtonClickListener;
    private View.OnClickListener forgetClickListener;
    private View.OnClickListener helpClickListener;

    /**
     * Returns the same instance on every call, which the two-way binding on the phone input both
     * observes and writes.
     */
    public final ObservableField<String> getPhone() {
        return this.phone;
    }

    public final ObservableField<String> getPassword() {
        return this.password;
    }

    public final ObservableField<String> getCaptcha() {
        return this.captcha;
    }

    public final ObservableField<String> getError() {
        return this.error;
    }

    public final View.OnClickListener getLoginClickListener() {
        return this.loginClickListener;
    }

    public final View.OnClickListener getRegisterClickListener() {
        return this.registerClickListener;
    }

    public final View.OnClickListener getRegisterButtonClickListener() {
        return this.registerButtonClickListener;
    }

    public final View.OnClickListener getForgetClickListener() {
        return this.forgetClickListener;
    }

    public final View.OnClickListener getHelpClickListener() {
        return this.helpClickListener;
    }
}
