/*
 * Binding that adds nothing of its own: its constructor passes the component and root view
 * straight to LayoutBinding.
 */
package com.selvavio.chaozhi.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentCourseBinding extends LayoutBinding {

    public FragmentCourseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
