/*
 * Abstract base for the login screen binding. Subclasses implement setViewModel and keep the bound
 * LoginViewModel in the protected viewModel field, which this class never assigns.
 */
package com.selvavio.chaozhi.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBaseBinding extends ViewDataBinding {


    public abstract void setViewModel(@Nullable com.selvavio.chaozhi.module.login.viewmodel.LoginViewModel ViewModel);
    protected LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    protected com.selvavio.chaozhi.module.login.viewmodel.LoginViewModel viewModel;
}
