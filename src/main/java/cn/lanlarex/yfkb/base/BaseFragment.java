/*
 * Inflates layoutId() as the fragment's view and ties Rx subscriptions to that view's lifetime.
 * Progress calls go to the host activity when it implements BaseView. Every progress method looks
 * the host up again through host(), so calls made while detached, or under a host that is not a
 * BaseView, do nothing.
 */
package cn.lanlarex.yfkb.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.config.inject.BaseView;
import dog.abcd.lib.alert.AstiAlertBase;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the tab pages: inflates layoutId(), keeps Rx subscriptions until the view goes and
 * implements BaseView through its activity.
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    /**
     * Simple name of the runtime subclass.
     */
    public final String TAG = getClass().getSimpleName();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public abstract int layoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        // Cleared when the view goes, not when the fragment is destroyed; the composite keeps
        // accepting adds for a later view.
        disposables.clear();
        super.onDestroyView();
    }

    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    public void add(Disposable d) {
        // Same as addDisposable.
        disposables.add(d);
    }

    private BaseView host() {
        // Null while detached or when the activity does not implement BaseView.
        return getActivity() instanceof BaseView ? (BaseView) getActivity() : null;
    }

    @Override
    public void showProgress(boolean cancelable) {
        if (host() != null) host().showProgress(cancelable);
    }

    @Override
    public void showProgress(String message, boolean cancelable) {
        if (host() != null) host().showProgress(message, cancelable);
    }

    @Override
    public void hideProgress() {
        if (host() != null) host().hideProgress();
    }

    @Override
    public void finishActivity() {
        // Finishes the host activity; does nothing while detached.
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public void fixShowAstiAlert(AstiAlertBase alert) {
        // Shows the alert only while the fragment is added to an activity.
        if (isAdded()) alert.show();
    }

    @Override
    public Bundle getBundle() {
        // Returns the fragment's arguments, which are null if none were set.
        return getArguments();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Returns the fragment itself, so observers follow the fragment's lifecycle rather than
        // its view's.
        return this;
    }
}
