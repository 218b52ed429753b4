// Stand-in for com.libra, the app's base library (not served by any registry): a BaseFragment around a
// SuperRecyclerView whose rows are data-bound items.
package com.libra.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.libra.superrecyclerview.SuperRecyclerView;

public abstract class BaseListFragment<B extends ViewDataBinding> extends BaseFragment<B> {
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    getItemLayoutRes(), parent, false);
            adjustItemSize(binding);
            return new BaseViewHolder(binding) {
                @Override
                public BaseXmlModel initXmlModel(Object data, int position) {
                    return onBindItem(data, binding, position);
                }
            };
        }
    };

    public abstract int getLayoutRes();

    public abstract int getItemLayoutRes();

    public abstract SuperRecyclerView getRecyclerView();

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract void initViews();

    public abstract BaseItemViewModel onBindItem(Object item, ViewDataBinding binding, int position);

    public void adjustItemSize(ViewDataBinding binding) {
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public void onReload() {
    }

    @Override
    public int getLayoutId() {
        return getLayoutRes();
    }

    @Override
    public void initView() {
        initViews();
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = getRecyclerView().getRecyclerView();
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        onReload();
    }
}
