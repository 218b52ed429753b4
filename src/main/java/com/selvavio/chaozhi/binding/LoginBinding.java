/*
 * Two-way binding of the login form to a LoginViewModel. The phone, password and captcha
 * ObservableFields are pushed into three ClearEditText inputs, and three InverseBindingListeners
 * copy user edits back into those fields. The error field decides which controls are visible, and
 * the view model supplies five click listeners. setViewModel and the field callbacks mark bits in
 * mDirtyFlags; executeBindings snapshots and clears them under the lock, then updates only the
 * views whose masks match.
 */
package com.selvavio.chaozhi.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvavio.chaozhi.module.login.viewmodel.LoginViewModel;
import com.zenrodex.mantis.R;

public class LoginBinding extends LoginBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only R.id.layout needs an id lookup. It lands at index 11 of the bindings array and is
        // passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 11);
    }
    // writes the edited phone text back into the view model
    private InverseBindingListener phoneInputAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current input text. If the view model or its phone field is null, the edit
            // is dropped rather than stored.
            String callbackArg = TextViewBindingAdapter.getTextString(LoginBinding.this.phoneInput);
            LoginViewModel viewModel = LoginBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.set(callbackArg);
                }
            }
        }
    };
    // writes the edited password text back into the view model
    private InverseBindingListener passwordInputAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same null handling as the phone listener: edits made while no view model is bound
            // are lost.
            String callbackArg = TextViewBindingAdapter.getTextString(LoginBinding.this.passwordInput);
            LoginViewModel viewModel = LoginBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg);
                }
            }
        }
    };
    // writes the edited captcha text back into the view model
    private InverseBindingListener captchaInputAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same null handling as the other listeners: captcha edits need a bound view model
            // with a non-null captcha field.
            String callbackArg = TextViewBindingAdapter.getTextString(LoginBinding.this.captchaInput);
            LoginViewModel viewModel = LoginBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCaptcha = viewModel.getCaptcha();
                if (viewModelCaptcha != null) {
                    viewModelCaptcha.set(callbackArg);
                }
            }
        }
    };
    /**
     * Bits: 0x1 view model, 0x2 captcha, 0x4 phone, 0x8 password, 0x10 error, 0x20 full
     * invalidation. The start value of -1 marks everything dirty until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout formLayout;
    @NonNull
    private final android.widget.TextView helpText;
    @NonNull
    private final com.libra.frame.widget.ClearEditText phoneInput;
    @NonNull
    private final com.libra.frame.widget.ClearEditText passwordInput;
    @NonNull
    private final com.libra.frame.widget.ClearEditText captchaInput;
    @NonNull
    private final android.widget.LinearLayout errorLayout;
    @NonNull
    private final android.widget.TextView registerText;
    @NonNull
    private final android.widget.TextView forgetText;
    @NonNull
    private final android.widget.Button loginButton;
    @NonNull
    private final android.widget.Button registerButton;

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve views are mapped. Indices 0 to 10 are stored in the fields below, and index 11 is
        // the FrameLayout found through the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots (ids 0 to 4) match the cases in onFieldChange.
        super(bindingComponent, root, 5
                , (android.widget.FrameLayout) bindings[11]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.formLayout = (android.widget.LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        this.helpText = (android.widget.TextView) bindings[10];
        this.helpText.setTag(null);
        this.phoneInput = (com.libra.frame.widget.ClearEditText) bindings[2];
        this.phoneInput.setTag(null);
        this.passwordInput = (com.libra.frame.widget.ClearEditText) bindings[3];
        this.passwordInput.setTag(null);
        this.captchaInput = (com.libra.frame.widget.ClearEditText) bindings[4];
        this.captchaInput.setTag(null);
        this.errorLayout = (android.widget.LinearLayout) bindings[5];
        this.errorLayout.setTag(null);
        this.registerText = (android.widget.TextView) bindings[6];
        this.registerText.setTag(null);
        this.forgetText = (android.widget.TextView) bindings[7];
        this.forgetText.setTag(null);
        this.loginButton = (android.widget.Button) bindings[8];
        this.loginButton.setTag(null);
        this.registerButton = (android.widget.Button) bindings[9];
        this.registerButton.setTag(null);
        // setRootTag ties the root to this binding, and invalidateAll schedules the first full
        // bind, which also installs the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask in executeBindings and is the only bit that installs the text
            // watchers, so a full invalidation must set it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted, the same id setViewModel announces. Other ids return
        // false.
        if (10 == variableId) {
            setViewModel((com.selvavio.chaozhi.module.login.viewmodel.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvavio.chaozhi.module.login.viewmodel.LoginViewModel ViewModel) {
        // Slot 0 watches the view model object itself. Passing null stops watching the old one,
        // and the following rebind clears all texts and click listeners.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified before the rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each slot number from updateRegistration to its handler. Returning true requests
        // a rebind.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((com.selvavio.chaozhi.module.login.viewmodel.LoginViewModel) object, fieldId);
            case 1:
                return onCaptchaChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onPasswordChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onErrorChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(com.selvavio.chaozhi.module.login.viewmodel.LoginViewModel ViewModel, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id returns false and sets no bit; the
        // handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x2 marks the captcha, which only the captcha input reads.
     */
    private boolean onCaptchaChanged(ObservableField<String> viewModelCaptcha, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x8 marks the password, which only the password input reads.
     */
    private boolean onPasswordChanged(ObservableField<String> viewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x4 marks the phone, which only the phone input reads.
     */
    private boolean onPhoneChanged(ObservableField<String> viewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x10 marks the error, which drives the visibility of six views.
     */
    private boolean onErrorChanged(ObservableField<String> viewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive mid-bind set new bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        View.OnClickListener registerTextAndroidViewViewOnClickListener;
        View.OnClickListener registerButtonAndroidViewViewOnClickListener;
        View.OnClickListener loginButtonAndroidViewViewOnClickListener;
        String captchaGet;
        String phoneGet;
        String passwordGet;
        int errorShownVisibility;
        int errorHiddenVisibility;
        View.OnClickListener forgetTextAndroidViewViewOnClickListener;
        View.OnClickListener helpTextAndroidViewViewOnClickListener;

        // 0x3f is every source bit. With none set, the defaults below are assigned and no view is
        // written.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Listeners are not observable, so they are refetched only when the view model is
            // replaced (0x1) or on a full invalidation (0x20). A null view model yields null for
            // all five, which detaches the click handlers.
            if ((dirtyFlags & 0x21L) != 0 && viewModel != null) {
                registerTextAndroidViewViewOnClickListener = viewModel.getRegisterClickListener();
                registerButtonAndroidViewViewOnClickListener = viewModel.getRegisterButtonClickListener();
                loginButtonAndroidViewViewOnClickListener = viewModel.getLoginClickListener();
                forgetTextAndroidViewViewOnClickListener = viewModel.getForgetClickListener();
                helpTextAndroidViewViewOnClickListener = viewModel.getHelpClickListener();
            } else {
                registerTextAndroidViewViewOnClickListener = null;
                registerButtonAndroidViewViewOnClickListener = null;
                loginButtonAndroidViewViewOnClickListener = null;
                forgetTextAndroidViewViewOnClickListener = null;
                helpTextAndroidViewViewOnClickListener = null;
            }
            if ((dirtyFlags & 0x23L) != 0) {
                ObservableField<String> viewModelCaptcha = viewModel != null ? viewModel.getCaptcha() : null;
                // Re-registered each pass so slot 1 follows the captcha field of the current view
                // model; phone, password and error below use the same pattern.
                updateRegistration(1, viewModelCaptcha);
                captchaGet = viewModelCaptcha != null ? viewModelCaptcha.get() : null;
            } else {
                captchaGet = null;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                ObservableField<String> viewModelPhone = viewModel != null ? viewModel.getPhone() : null;
                updateRegistration(2, viewModelPhone);
                phoneGet = viewModelPhone != null ? viewModelPhone.get() : null;
            } else {
                phoneGet = null;
            }
            if ((dirtyFlags & 0x29L) != 0) {
                ObservableField<String> viewModelPassword = viewModel != null ? viewModel.getPassword() : null;
                updateRegistration(3, viewModelPassword);
                passwordGet = viewModelPassword != null ? viewModelPassword.get() : null;
            } else {
                passwordGet = null;
            }
            long errorFlags = dirtyFlags & 0x31L;
            if (errorFlags != 0) {
                ObservableField<String> viewModelError = viewModel != null ? viewModel.getError() : null;
                updateRegistration(4, viewModelError);
                String errorGet = viewModelError != null ? viewModelError.get() : null;
                // Null and empty both count as no error. Example: an empty error string has length
                // 0, so hasError is false, while any one-character message makes it true.
                boolean hasError = (errorGet != null ? errorGet.length() : 0) > 0;
                if (errorFlags != 0) {
                    if (hasError) {
                        dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                    }
                }
                // Within this branch the two values are opposites: errorShownVisibility is VISIBLE
                // only when there is an error, and errorHiddenVisibility only when there is none.
                errorShownVisibility = hasError ? View.VISIBLE : View.GONE;
                errorHiddenVisibility = hasError ? View.GONE : View.VISIBLE;
            } else {
                // These defaults are not applied, because the visibility writes below use the same
                // 0x31 mask.
                errorHiddenVisibility = 0;
                errorShownVisibility = 0;
            }
        } else {
            errorHiddenVisibility = 0;
            registerTextAndroidViewViewOnClickListener = null;
            registerButtonAndroidViewViewOnClickListener = null;
            passwordGet = null;
            errorShownVisibility = 0;
            phoneGet = null;
            loginButtonAndroidViewViewOnClickListener = null;
            forgetTextAndroidViewViewOnClickListener = null;
            captchaGet = null;
            helpTextAndroidViewViewOnClickListener = null;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // All five listeners are written together under 0x21, the same condition that fetched
            // them.
            this.helpText.setOnClickListener(helpTextAndroidViewViewOnClickListener);
            this.registerText.setOnClickListener(registerTextAndroidViewViewOnClickListener);
            this.forgetText.setOnClickListener(forgetTextAndroidViewViewOnClickListener);
            this.loginButton.setOnClickListener(loginButtonAndroidViewViewOnClickListener);
            this.registerButton.setOnClickListener(registerButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. A
            // value that just came back through the inverse listener therefore does not rewrite
            // the input.
            TextViewBindingAdapter.setText(this.phoneInput, phoneGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The phone input, error layout and login button show only when the error is null or
            // empty. The password input, captcha input and register button show only when it has
            // text.
            this.phoneInput.setVisibility(errorHiddenVisibility);
            this.passwordInput.setVisibility(errorShownVisibility);
            this.captchaInput.setVisibility(errorShownVisibility);
            this.errorLayout.setVisibility(errorHiddenVisibility);
            this.loginButton.setVisibility(errorHiddenVisibility);
            this.registerButton.setVisibility(errorShownVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers are installed only on a full invalidation. Passing null for the before, on
            // and after callbacks hooks up just the inverse listener, which then runs on each text
            // change.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.captchaInput, null, null, null, captchaInputAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Password and captcha texts are pushed after the watchers are in place. Each is
            // pushed only when its own bit, the view model bit or 0x20 is set.
            TextViewBindingAdapter.setText(this.passwordInput, passwordGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.captchaInput, captchaGet);
        }
    }
}
