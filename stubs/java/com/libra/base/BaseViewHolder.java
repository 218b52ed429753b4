// Stand-in for com.libra, the app's base library (not served by any registry): a row holding its binding,
// which gets the row's model as variable 10 ("xmlmodel").
package com.libra.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    private static final int XML_MODEL = 10;
    private final ViewDataBinding binding;

    public BaseViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract BaseXmlModel initXmlModel(Object data, int position);

    void bind(Object data, int position) {
        binding.setVariable(XML_MODEL, initXmlModel(data, position));
        binding.executePendingBindings();
    }
}
