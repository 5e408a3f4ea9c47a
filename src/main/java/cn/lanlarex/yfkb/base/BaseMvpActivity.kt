/*
 * Builds each screen's presenter by reflection in onCreate, using the concrete subclass's second
 * type argument, then binds the activity to it as its view and registers it as a lifecycle
 * observer. onDestroy undoes both steps in reverse order.
 */
package cn.lanlarex.yfkb.base

import android.os.Bundle
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseMvpActivity<K : IBaseView, T : BasePresenter<K>> : BaseActivity() {
    protected lateinit var presenter: T

    // Presenter class taken from the second type argument of the concrete subclass
    private val realType: Class<*>
        get() {
            // The runtime class must extend BaseMvpActivity directly, with concrete type
            // arguments, because only its immediate generic superclass is read.
            val type: Type = (javaClass.genericSuperclass!! as ParameterizedType).actualTypeArguments[1]
            return type as Class<*>
        }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getConstructor() finds only a public no-argument constructor on the presenter class.
        presenter = realType.getConstructor().newInstance() as T
        // This unchecked cast holds only if the subclass itself implements K.
        presenter.bind(this as K)
        lifecycle.addObserver(presenter)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(presenter)
        presenter.detach(this as K)
    }
}
