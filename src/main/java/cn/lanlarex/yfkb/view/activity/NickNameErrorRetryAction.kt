/*
 * Resends the nickname update using the activity and nickname that the error consumer holds.
 */
package cn.lanlarex.yfkb.view.activity

internal class NickNameErrorRetryAction(private val consumer: NickNameErrorConsumer) : () -> Unit {

    override fun invoke() {
        consumer.activity.updateNickName(consumer.nickName)
    }
}
