/*
 * Builds a data-binding dialog from a subclass that supplies config and binder lambdas and names
 * the binding class as its first type argument. Callers register next/finish callbacks fluently,
 * then create() inflates the binding reflectively and hands it, with this factory, to a
 * NiceDialog. The lateinit dialog must be assigned before finish or next runs with a callback
 * registered, because both pass it to that callback.
 */
package dog.abcd.nicedialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import java.io.Serializable
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class NiceDialogFactory<T : ViewDataBinding, J, K>(private val context: Context) : Serializable {
    lateinit var dialog: NiceDialogFragment<T>

    /**
     * Null until registered, in which case finish and next do nothing.
     */
    private var finish: ((NiceDialogFragment<T>, K) -> Unit)? = null
    private var next: ((NiceDialogFragment<T>, J) -> Unit)? = null


    abstract fun config(): NiceDialogConfig.() -> Unit
    abstract fun binder(): (NiceDialogFragment<T>.() -> Unit)

    fun onDismiss(): (NiceDialogFragment<T>) -> Unit = {}


    fun finish(data: K) {
        finish?.invoke(dialog, data)
    }

    fun next(data: J) {
        next?.invoke(dialog, data)
    }


    fun onFinish(finish: (NiceDialogFragment<T>, K) -> Unit): NiceDialogFactory<T, J, K> {
        this.finish = finish
        return this
    }


    fun onNext(next: (NiceDialogFragment<T>, J) -> Unit): NiceDialogFactory<T, J, K> {
        this.next = next
        return this
    }

    /**
     * Drops the fragment argument and delegates, replacing any earlier callback.
     */
    fun onFinish(finish: (K) -> Unit): NiceDialogFactory<T, J, K> = onFinish { _, data -> finish(data) }

    fun onNext(next: (J) -> Unit): NiceDialogFactory<T, J, K> = onNext { _, data -> next(data) }


    fun create(): NiceDialog<T> {
        return NiceDialog(reflectBinding(), this)
    }


    // Calls the generated static inflate(LayoutInflater) of the binding class
    private fun reflectBinding(): T {
        val method: Method =
            getRealType().getMethod("inflate", LayoutInflater::class.java)
        // The receiver is null because inflate is static, and an Activity's own inflater is
        // preferred.
        @Suppress("UNCHECKED_CAST")
        return method.invoke(
            null,
            if (context is Activity) context.layoutInflater else LayoutInflater.from(
                context
            )
        ) as T
    }

    // The binding class is the first type argument given by the subclass
    private fun getRealType(): Class<*> {
        // Works only when the concrete class extends this one directly with a concrete binding
        // class, otherwise a cast here throws ClassCastException.
        return ((javaClass.genericSuperclass!! as ParameterizedType)
            .actualTypeArguments[0]) as Class<*>
    }

}
