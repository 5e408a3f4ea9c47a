/*
 * Does nothing; it is the non-retry action when the server rejects a nickname update.
 */
package cn.lanlarex.yfkb.view.activity

internal object NickNameSavedEmptyAction : () -> Unit {
    override fun invoke() {}
}
