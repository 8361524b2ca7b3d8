/*
 * Subclasses supply either a ready View or a layout id, plus whether the fragment adds menu items.
 * Setup runs each time the view is created, which can happen again after onDestroyView.
 */
package com.garvaria.jyou.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the fragment's layout (getContentView(), else getContentViewId()), binds its views with
 * ButterKnife, then calls initView() and init().
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    public abstract int getContentViewId();

    public abstract View getContentView();

    protected abstract boolean isOptionEnabled();

    public abstract void initView();

    public abstract void init();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(isOptionEnabled());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A non-null view from getContentView() wins; getContentViewId() is read only when it
        // returns null.
        View view = getContentView();
        if (view == null) {
            view = inflater.inflate(getContentViewId(), container, false);
        }
        // Binding comes before initView() and init(), so both can use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound references, and the null guard keeps a second destroy from
        // unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
