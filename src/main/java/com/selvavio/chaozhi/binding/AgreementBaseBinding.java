/*
 * Abstract data-binding base for a dialog layout with two buttons and two text views; its
 * constructor hands only the binding component, root and observable count to ViewDataBinding.
 */
package com.selvavio.chaozhi.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AgreementBaseBinding extends ViewDataBinding {

    protected AgreementBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button agree
            , android.widget.Button cancel
            , android.widget.TextView third
            , android.widget.TextView titleDes) {
        super(bindingComponent, root, localFieldCount);
    }
}
