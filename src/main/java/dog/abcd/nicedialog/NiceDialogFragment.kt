package dog.abcd.nicedialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Shows the binding's root. The binders run once the view exists; the config is applied to the
 * window each time the dialog starts.
 */
open class NiceDialogFragment<T : ViewDataBinding> : DialogFragment() {
    lateinit var binding: T

    internal val config = NiceDialogConfig()
    internal val binders = ArrayList<NiceDialogFragment<T>.() -> Unit>()
    internal var dismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        // A fragment the system recreates (after a rotation or a restored process) has no binding,
        // config or binders: it closes.
        if (!::binding.isInitialized) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binders.forEach { it(this) }
    }

    override fun onStart() {
        super.onStart()
        isCancelable = config.cancelable
        dialog?.window?.apply {
            setBackgroundDrawable(config.backgroundDrawable ?: ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(config.paddingLeft, config.paddingTop, config.paddingRight, 0)
            if (config.animatorStyleRes != 0) setWindowAnimations(config.animatorStyleRes)
            attributes = attributes.apply {
                width = config.width
                height = config.height
                gravity = config.gravity
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        NiceDialog.shown.remove(tag, this)
        dismissListener?.invoke()
    }
}
