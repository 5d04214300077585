/*
 * Gives fragments one setup path: the view is inflated and bound before any subclass step runs,
 * and the application-wide component from TrafficApplication reaches setupActivityComponent before
 * attachView, configView and initData, so those later steps can use injected members and bound
 * views.
 */
package com.melrovo.traffic.warning.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melrovo.traffic.TrafficApplication;
import com.melrovo.traffic.warning.injection.component.ApplicationComponent;

/**
 * Fragment twin of BaseActivity: onCreateView inflates the layout, binds it and then calls the
 * subclass steps in BaseActivity's order.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Holds the hosting activity from onCreateView on; it is null before the first onCreateView.
     */
    protected Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // the container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        context = getActivity();
        ButterKnife.bind(this, view);
        setupActivityComponent(TrafficApplication.getInstance().getComponont());
        attachView();
        configView();
        initData();
        return view;
    }

    protected abstract void setupActivityComponent(ApplicationComponent appComponent);

    @LayoutRes
    public abstract int getLayoutResId();

    public abstract void attachView();

    public abstract void configView();

    public abstract void initData();
}
