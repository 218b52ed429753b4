/*
 * Abstract data binding base for a layout with a SuperRecyclerView list, an action image, a
 * caption, a content layout and a label. Its constructor passes only the binding component, the
 * root and the observed-field count on to ViewDataBinding.
 */
package com.selvavio.chaozhi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.libra.superrecyclerview.SuperRecyclerView;

public abstract class SuperRecyclerBindingBase extends ViewDataBinding {

    protected SuperRecyclerBindingBase(Object bindingComponent, View root, int localFieldCount,
                                      ImageView imageAction,
                                      TextView textCaption,
                                      LinearLayout layoutContent,
                                      TextView textLabel,
                                      SuperRecyclerView recyclerList) {
        super(bindingComponent, root, localFieldCount);
    }
}
