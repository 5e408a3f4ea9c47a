package dog.abcd.nicedialog

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager

/**
 * Built by NiceDialogFactory.create(): the factory's config and binder come first, then those
 * chained here. A shown dialog can be closed by its tag through NiceDialog.dismiss(tag).
 */
class NiceDialog<T : ViewDataBinding>(binding: T, factory: NiceDialogFactory<T, *, *>) {
    private val fragment = NiceDialogFragment<T>()

    init {
        fragment.binding = binding
        factory.dialog = fragment
        config(factory.config())
        bind(factory.binder())
    }

    fun config(config: NiceDialogConfig.() -> Unit): NiceDialog<T> {
        fragment.config.config()
        return this
    }

    fun bind(binder: NiceDialogFragment<T>.() -> Unit): NiceDialog<T> {
        fragment.binders.add(binder)
        return this
    }

    fun show(manager: FragmentManager, tag: String): NiceDialog<T> {
        fragment.show(manager, tag)
        shown[tag] = fragment
        return this
    }

    fun onDismiss(onDismiss: () -> Unit): NiceDialog<T> {
        fragment.dismissListener = onDismiss
        return this
    }

    companion object {
        internal val shown = HashMap<String?, NiceDialogFragment<*>>()

        fun dismiss(tag: String) {
            shown.remove(tag)?.dismissAllowingStateLoss()
        }
    }
}
