/*
 * Sets a NiceDialog config to non-cancelable, for use as a config lambda.
 */
package cn.lanlarex.yfkb.view.activity

import dog.abcd.nicedialog.NiceDialogConfig

internal object NonCancelableConfigAction : Function1<NiceDialogConfig, Unit> {
    override fun invoke(config: NiceDialogConfig) {
        config.isCancelable = false
    }
}
