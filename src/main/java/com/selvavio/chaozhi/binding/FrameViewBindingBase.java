/*
 * Abstract data binding base that exposes a FrameLayout container and a content view as final
 * fields. It also holds the AvatarViewModel that concrete bindings read while binding.
 */
package com.selvavio.chaozhi.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.selvavio.chaozhi.module.home.viewmodel.AvatarViewModel;

public abstract class FrameViewBindingBase extends ViewDataBinding {

    public final FrameLayout frameContainer;

    public final View contentView;


    /**
     * Declared without a setter here, so each subclass decides how the view model is assigned and
     * observed.
     */
    protected AvatarViewModel mViewModel;

    protected FrameViewBindingBase(Object bindingComponent, View root, int localFieldCount,
                                   FrameLayout frameContainer,
                                   View contentView) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.contentView = contentView;
    }
}
