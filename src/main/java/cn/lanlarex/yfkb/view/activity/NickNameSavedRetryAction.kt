/*
 * Resends the nickname update using the activity and nickname that the saved consumer holds.
 */
package cn.lanlarex.yfkb.view.activity

internal class NickNameSavedRetryAction(private val consumer: NickNameSavedConsumer) : () -> Unit {

    override fun invoke() {
        consumer.activity.updateNickName(consumer.nickName)
    }
}
