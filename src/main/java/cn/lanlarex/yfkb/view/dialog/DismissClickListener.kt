/*
 * Dismisses the verification-code dialog fragment it was given each time the view it is attached
 * to is clicked.
 */
package cn.lanlarex.yfkb.view.dialog

import android.view.View

import cn.lanlarex.yfkb.databinding.DialogVerifyCodeBinding

import dog.abcd.nicedialog.NiceDialogFragment

class DismissClickListener(private val fragment: NiceDialogFragment<DialogVerifyCodeBinding>) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.dismiss()
    }
}
