/*
 * Abstract data binding base for a setting row that exposes an icon, a label and a SwitchCompat as
 * final fields. It holds the SettingViewModel those views are bound from. setViewModel is
 * abstract, so each concrete binding decides how it registers the model and asks for a rebind.
 */
package com.selvavio.chaozhi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.selvavio.chaozhi.module.setting.viewmodel.SettingViewModel;

public abstract class SettingBindingBase extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView textView;

    public final SwitchCompat switchView;


    protected SettingViewModel mViewModel;

    protected SettingBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 ImageView imageView,
                                 TextView textView,
                                 SwitchCompat switchView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
        this.switchView = switchView;
    }

    /**
     * Implementations must assign mViewModel themselves, since this base only declares the field.
     */
    public abstract void setViewModel(SettingViewModel viewModel);
}
