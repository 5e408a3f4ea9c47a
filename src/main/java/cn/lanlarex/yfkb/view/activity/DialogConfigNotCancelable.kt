/*
 * Config block that makes a NiceDialog not cancelable when applied to its config.
 */
package cn.lanlarex.yfkb.view.activity

import dog.abcd.nicedialog.NiceDialogConfig

object DialogConfigNotCancelable : (NiceDialogConfig) -> Unit{
    override fun invoke(config: NiceDialogConfig) {
        config.setCancelable(false)
    }
}
