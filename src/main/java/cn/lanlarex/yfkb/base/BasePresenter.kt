/*
 * Holds the bound view and the presenter's Rx subscriptions. bind stores the view and then calls
 * onBindView. detach calls onDetachView while the view is still set, disposes the subscriptions
 * and then clears the view.
 */
package cn.lanlarex.yfkb.base

import androidx.lifecycle.DefaultLifecycleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter<T : IBaseView> : DefaultLifecycleObserver {
    protected var view: T? = null
    val TAG: String = javaClass.simpleName
    private val disposables = CompositeDisposable()
    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun bind(view: T) {
        this.view = view
        onBindView()
    }

    abstract fun onBindView()

    abstract fun onDetachView()

    fun detach(view: T) {
        onDetachView()
        // Once a CompositeDisposable is disposed, it disposes anything added to it later at once.
        if (!disposables.isDisposed) disposables.dispose()
        this.view = null
    }
}
