/*
 * Runs the SMS-code step of a payment for PayCodeActivity, reading its inputs from the bundle
 * extras and the view. On binding it wires the commit button to pay when six characters are typed
 * and to re-send otherwise. It then either starts the countdown for a code already sent (localType
 * 2) or requests one. The two values kept from a localType 1 code request go back with pay, and
 * both pay branches end in paid or failed.
 */
package cn.lanlarex.yfkb.presenter

import api.applySchedulers
import app.di.AppModule
import app.ui.view.LocalSmsCodeView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BasePresenter
import dog.abcd.lib.utils.AntiToast
import org.json.JSONObject

/**
 * PayCodeActivity's presenter. localType 2 confirms a merchant order (orderNo is its consumeId, its
 * first code went out when it was placed); localType 1 pays the purchase orderNo with the wallet
 * ("1") or a bank card, asking for its code here.
 */
class PayCodePresenter : BasePresenter<LocalSmsCodeView>() {

    /**
     * Filled only by a successful localType 1 code request; pay sends empty strings if it runs
     * before one.
     */
    private var messageFlag = ""
    private var shortMessgRlvncCd = ""

    /**
     * A missing bundle or key gives an empty string, so every request still carries each key.
     */
    private fun extra(key: String): String = view?.getBundle()?.getString(key) ?: ""

    override fun onBindView() {
        view?.getBtnCommit()?.setOnClickListener {
            if (view?.getCode()?.length == 6) pay() else sendCode()
        }
        // localType 2 makes no request here: the countdown runs for the code sent when the order
        // was placed, shown against the mobile extra.
        if (view?.getLocalType() == 2) {
            view?.showSend(true, extra("mobile"))
            view?.countDown()
        } else {
            sendCode()
        }
    }

    override fun onDetachView() {
    }

    fun sendCode() {
        view?.showProgress()
        // Both branches map to a pair of the raw answer and the mobile to show, so one subscriber
        // serves either type.
        val request = if (view?.getLocalType() == 2) {
            AppModule.orderService.getSmsCode(extra("orderNo")).applySchedulers().map { Pair(it, extra("mobile")) }
        } else {
            val param = JSONObject()
            param.put("payType", extra("payType"))
            param.put("userBankCardId", extra("payId"))
            param.put("rechargeAmount", view!!.getAmount())
            AppModule.orderService.getRechargeCode(param.toString()).applySchedulers().map {
                // data is read only on success; a failed answer keeps the earlier values and shows
                // no mobile.
                if (it.success) {
                    messageFlag = it.data.messageFlag
                    shortMessgRlvncCd = it.data.shortMessgRlvncCd
                }
                Pair(it, if (it.success) it.data.mobile else "")
            }
        }
        addDisposable(request.subscribe({ (response, mobile) ->
            view?.hideProgress()
            if (response.success) {
                view?.showSend(true, mobile)
                view?.countDown()
            } else {
                view?.showSend(false, response.msg)
                AntiToast.show(view?.getContext(), response.msg)
            }
        }, {
            it.printStackTrace()
            view?.hideProgress()
            AntiToast.show(view?.getContext(), view?.getContext()?.getString(R.string.net_error))
        }))
    }

    fun pay() {
        val param = JSONObject()
        view?.showProgress()
        if (view?.getLocalType() == 2) {
            param.put("consumeId", extra("orderNo"))
            param.put("smsCode", view!!.getCode())
            param.put("payType", extra("payType"))
            // For a merchant order payId goes under id, while localType 1 sends it as
            // userBankCardId with the amount and stored code values.
            param.put("id", extra("payId"))
            addDisposable(AppModule.orderService.pay(param.toString()).applySchedulers().subscribe({
                paid(it.success, it.msg, extra("orderNo"))
            }, ::failed))
        } else {
            param.put("orderNo", extra("orderNo"))
            param.put("payType", extra("payType"))
            param.put("userBankCardId", extra("payId"))
            param.put("rechargeAmount", view!!.getAmount())
            param.put("messageFlag", messageFlag)
            param.put("shortMessgRlvncCd", shortMessgRlvncCd)
            param.put("smsCode", view!!.getCode())
            addDisposable(AppModule.orderService.payPurchaseCard(param.toString()).applySchedulers().subscribe({
                // The server's orderId is read only from a successful purchase; localType 2 hands
                // its orderNo to showSuccess instead.
                paid(it.success, it.msg, if (it.success) it.data["orderId"].asString else "")
            }, ::failed))
        }
    }

    /**
     * Common end of both pay branches: it hides progress, then either passes orderId to
     * showSuccess or toasts msg.
     */
    private fun paid(success: Boolean, msg: String, orderId: String) {
        view?.hideProgress()
        if (success) view?.showSuccess(orderId) else AntiToast.show(view?.getContext(), msg)
    }

    /**
     * Error path of both pay requests. sendCode has its own inline handler doing the same.
     */
    private fun failed(e: Throwable) {
        e.printStackTrace()
        view?.hideProgress()
        AntiToast.show(view?.getContext(), view?.getContext()?.getString(R.string.net_error))
    }
}
