package cn.lanlarex.yfkb.view.activity

import androidx.cardview.widget.CardView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.databinding.DialogConfirmStoreBinding
import dog.abcd.nicedialog.NiceDialogFragment

/**
 * 对话框回调：点击页面中的卡片视图
 */
val ConfirmCardClickAction = { dialog: NiceDialogFragment<DialogConfirmStoreBinding>, _: Unit ->
    dialog.activity?.findViewById<CardView>(R.id.cardView)?.callOnClick()
}
