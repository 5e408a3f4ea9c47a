/*
 * Presents a bottom-anchored sheet for choosing where a photo comes from. It is built on a shared
 * layout: the title and one option row are hidden, and the two remaining rows are relabelled. The
 * caller must open it through the three-argument show, which stores the callback before the
 * fragment is created. A tap on either option then reports 0 or 1 to that callback and dismisses,
 * while the cancel row only dismisses.
 */
package cn.lanlarex.yfkb.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.lanlarex.yfkb.R

/**
 * 照片来源选择
 */
class PhotoSelectDialog : DialogFragment(){

    companion object {
        fun newInstance(): PhotoSelectDialog{
            return PhotoSelectDialog().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Assigned only by the three-argument show; the inherited show leaves it unset, and onCreate
     * then closes the dialog.
     */
    lateinit var callback: Callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates (after a rotation or a restored process) has lost its
        // callback: it closes.
        if (!::callback.isInitialized) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_dialog_select_map,container,false)
    }

    override fun onResume() {
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // The attributes are edited and then reassigned, so the window spans the full width, takes
        // its content height and sits at the bottom.
        dialog!!.window!!.attributes.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.BOTTOM
            dialog!!.window!!.attributes = it
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
        view.findViewById<View>(R.id.gapBaidu).visibility = View.GONE
        view.findViewById<TextView>(R.id.tvBaidu).visibility = View.GONE
        view.findViewById<TextView>(R.id.tvAMap).text = "拍一张"
        view.findViewById<TextView>(R.id.tvTencent).text = "从相册选择"
        view.findViewById<TextView>(R.id.tvAMap).setOnClickListener {
            // 0 means take a photo and 1 means pick from the album; the callback runs before the
            // dialog closes.
            callback.onSourceSelected(0)
            dismiss()
        }
        view.findViewById<TextView>(R.id.tvTencent).setOnClickListener {
            callback.onSourceSelected(1)
            dismiss()
        }
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    fun show(manager: FragmentManager, tag: String?,callback: Callback) {
        this.callback = callback
        super.show(manager, tag)
    }

    interface Callback{
        fun onSourceSelected(source: Int)
    }
}
