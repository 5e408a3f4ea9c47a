package cn.lanlarex.yfkb.view.activity

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 按次支付, the count-card payment the app routes to (card list, card page, pay-way choice). It is
 * PaymentByFrequencyActivity's screen, which reads the same userCardId and storeId extras; the
 * store's name and address come with the store it loads.
 */
@Route(path = "/main/activity/verify/auth/pay/frequency")
class NewPayByFrequencyActivity : PaymentByFrequencyActivity()
