/*
 * Dialog config hook that sets cancelable to false on the passed config.
 */
package cn.lanlarex.yfkb.view.activity

import dog.abcd.nicedialog.NiceDialogConfig

object NonCancelableDialogConfig : (NiceDialogConfig) -> Unit {
    override fun invoke(config: NiceDialogConfig) {
        config.cancelable = false
    }
}
