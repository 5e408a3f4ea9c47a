/*
 * A reusable dialog callback that, when invoked, writes a fixed message into the toast dialog
 * binding's text view.
 */
package app.di.activity

import cn.lanlarex.yfkb.databinding.DialogToastBinding
import dog.abcd.nicedialog.NiceDialogFragment

/** 显示“收藏成功”提示 */
object ToastDialogAction : (NiceDialogFragment<DialogToastBinding>) -> Unit {
    override fun invoke(fragment: NiceDialogFragment<DialogToastBinding>) {
        fragment.binding.tvMessage.text = "收藏成功"
    }
}
