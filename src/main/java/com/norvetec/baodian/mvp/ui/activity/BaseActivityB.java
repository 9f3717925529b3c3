/*
 * Base activity for screens backed by one ViewModel. onCreate runs four hooks in a fixed order
 * (initView, initData, setListener, startObserve), so a subclass sets its layout before it loads
 * data and attaches listeners and observers after that; every hook is empty by default. The view
 * model is created on first request from the class the subclass names. A loading dialog can be
 * shown and dismissed around requests.
 */
package com.norvetec.baodian.mvp.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseActivityB<VM extends ViewModel> extends FragmentActivity {
    private VM viewModel;
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        setListener();
        startObserve();
    }

    public abstract Class<VM> providerVMClass();

    /**
     * Created lazily through ViewModelProvider, so this returns the instance kept for this
     * activity, which survives configuration changes.
     */
    public VM getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(providerVMClass());
        }
        return viewModel;
    }

    public void initView() {
    }

    public void initData() {
    }

    public void setListener() {
    }

    public void startObserve() {
    }

    /**
     * Each call stores a new dialog, so dismissLoading closes only the last one shown.
     */
    public void showLoading() {
        loading = ProgressDialog.show(this, null, "加载中…");
    }

    public void dismissLoading() {
        // Null until showLoading has run, so dismissing before any show does nothing.
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void clearFindViewByIdCache() {
    }

    /**
     * Looks the view up on every call; nothing is cached, so clearFindViewByIdCache has nothing to
     * clear.
     */
    public View findCachedViewById(int viewId) {
        return findViewById(viewId);
    }
}
