/*
 * Sets up fragment presenters the same way as the activity version, but ties creation to
 * onViewCreated. Each new view detaches and unregisters any earlier presenter, then gets a fresh
 * instance. onDestroy does the final removal and detach.
 */
package cn.lanlarex.yfkb.base

import android.os.Bundle
import android.view.View
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseMvpFragment<K : IBaseView, T : BasePresenter<K>> : BaseFragment() {
    protected lateinit var presenter: T

    // Presenter class taken from the second type argument of the concrete subclass
    private val realType: Class<*>
        get() {
            val type: Type = (javaClass.genericSuperclass!! as ParameterizedType).actualTypeArguments[1]
            return type as Class<*>
        }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is lateinit, so it must have been assigned by onViewCreated before this
        // point.
        lifecycle.removeObserver(presenter)
        @Suppress("UNCHECKED_CAST")
        presenter.detach(this as K)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment's view can be created several times during one fragment lifetime. Detaching
        // the previous presenter first releases its subscriptions before it is replaced.
        if (this::presenter.isInitialized) {
            lifecycle.removeObserver(presenter)
            presenter.detach(this as K)
        }
        presenter = realType.getConstructor().newInstance() as T
        presenter.bind(this as K)
        lifecycle.addObserver(presenter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
