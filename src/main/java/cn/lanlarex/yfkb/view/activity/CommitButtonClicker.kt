/*
 * Ignores the text it is given and triggers the dialog's btnCommit click handler, so it reuses
 * whatever that button already does.
 */
package cn.lanlarex.yfkb.view.activity

import androidx.appcompat.widget.AppCompatButton
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.databinding.DialogBinding
import dog.abcd.nicedialog.NiceDialogFragment

internal object CommitButtonClicker : (NiceDialogFragment<DialogBinding>, String) -> Unit {
    override fun invoke(dialog: NiceDialogFragment<DialogBinding>, text: String) {
        // This must run while the dialog has a view, or the !! throws.
        dialog.view!!.findViewById<AppCompatButton>(R.id.btnCommit).callOnClick()
    }
}
