/*
 * Gives each screen its content view from layoutId(), a CompositeDisposable that onDestroy clears,
 * and one ProgressDialog shared by all progress calls. Every showProgress overload ends in
 * showProgress(String, boolean), which creates the dialog on first use and updates it on later
 * calls. onDestroy dismisses the dialog before calling super.onDestroy().
 */
package cn.lanlarex.yfkb.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import app.config.inject.BaseView;
import dog.abcd.lib.alert.AstiAlertBase;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every screen: shows layoutId(), keeps the screen's Rx subscriptions until it is destroyed
 * and implements BaseView with a progress dialog.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * Simple name of the runtime subclass; getTAG and getTag both return it.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * clear() disposes everything added so far and still accepts later adds.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created on the first show and reused after that; null until then.
     */
    private ProgressDialog progress;

    public abstract int layoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after super.onCreate, so a subclass can look up views once its own call to
        // super.onCreate returns.
        setContentView(layoutId());
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before super.onDestroy, so they stop before the screen is
        // torn down. The dialog is dismissed here as well, because it belongs to this activity's
        // window.
        disposables.clear();
        hideProgress();
        super.onDestroy();
    }

    public String getTAG() {
        return TAG;
    }

    public String getTag() {
        return TAG;
    }

    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    /**
     * Same as addDisposable.
     */
    public void add(Disposable d) {
        disposables.add(d);
    }

    /**
     * The variants from here to showLoading use a non-cancelable dialog; the ones without a
     * message pass an empty string.
     */
    public void showProgress() {
        showProgress(false);
    }

    public void showProgress(String message) {
        showProgress(message, false);
    }

    public void showProgressMessage(String message) {
        showProgress(message, false);
    }

    public void showLoading() {
        showProgress(false);
    }

    @Override
    public void showProgress(boolean cancelable) {
        showProgress("", cancelable);
    }

    @Override
    public void showProgress(String message, boolean cancelable) {
        // A finishing activity shows nothing, and no dialog is created.
        if (isFinishing()) return;
        if (progress == null) progress = new ProgressDialog(this);
        // Message and cancelable are set on every call, so the reused dialog carries the latest
        // values.
        progress.setMessage(message);
        progress.setCancelable(cancelable);
        progress.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing when no dialog was created or the dialog is already hidden.
        if (progress != null && progress.isShowing()) progress.dismiss();
    }

    public boolean isProgressShowing() {
        return progress != null && progress.isShowing();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void fixShowAstiAlert(AstiAlertBase alert) {
        // The alert is dropped, not queued, while the activity is finishing.
        if (!isFinishing()) alert.show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Bundle getBundle() {
        // Null when the starting Intent carries no extras.
        return getIntent().getExtras();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }
}
