/*
 * Drives the SMS-code step of a bank-card recharge or withdrawal. Binding the view sends a code at
 * once and wires the commit button, which submits when six characters are typed and asks for a new
 * code otherwise. sendCode picks the code request by type and, for a recharge, stores two values
 * that submit sends back, so a recharge submit relies on an earlier code request in the same
 * presenter.
 */
package cn.lanlarex.yfkb.presenter

import api.applySchedulers
import app.di.AppModule
import app.ui.view.SmsCodeView
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BasePresenter
import dog.abcd.lib.utils.AntiToast
import org.json.JSONObject

/**
 * CashOrRechargeCodeActivity's presenter: type 0 withdraws amount to bankCardId, type 1 recharges
 * amount from it; the SMS code asked for on opening confirms it.
 */
class CashOrRechargeCodePresenter : BasePresenter<SmsCodeView>() {

    /**
     * Set from the last recharge code answer. They stay null for withdrawals and are then left out
     * of the submit body.
     */
    private var messageFlag: String? = null
    private var shortMessgRlvncCd: String? = null

    /**
     * A missing bundle or key yields an empty id, which is still sent.
     */
    private fun bankCardId(): String = view?.getBundle()?.getString("bankCardId") ?: ""

    /**
     * Any type other than 1 is handled as a withdrawal.
     */
    private fun recharge(): Boolean = view?.getType() == 1

    override fun onBindView() {
        view?.getBtnCommit()?.setOnClickListener {
            // Only exactly six characters submits; five digits, for example, requests a new code
            // instead.
            if (view?.getCode()?.length == 6) submit() else sendCode()
        }
        sendCode()
    }

    override fun onDetachView() {
    }

    fun sendCode() {
        val param = JSONObject()
        param.put("userBankCardId", bankCardId())
        // The amount key follows the type: type 1 sends rechargeAmount, anything else sends
        // withdrawAmount.
        param.put(if (recharge()) "rechargeAmount" else "withdrawAmount", view!!.getAmount())
        val request = if (recharge()) {
            AppModule.paymentService.getRechargeCode(param.toString()).applySchedulers().map {
                // Stored even from a failed answer, so an answer without data resets both values
                // to null.
                messageFlag = it.data?.get("messageFlag")?.asString
                shortMessgRlvncCd = it.data?.get("shortMessgRlvncCd")?.asString
                Triple(it.success, it.msg, it.data?.get("mobile")?.asString ?: "")
            }
        } else {
            AppModule.paymentService.getWithdrawCode(param.toString()).applySchedulers().map {
                Triple(it.success, it.msg, it.data ?: "")
            }
        }
        view?.showProgress()
        addDisposable(request.subscribe({ (success, msg, phone) ->
            view?.hideProgress()
            if (success) {
                view?.showSend(true, phone)
                view?.countDown()
            } else {
                // On failure the message takes the slot the phone fills on success.
                view?.showSend(false, msg)
                AntiToast.show(view?.getContext(), msg)
            }
        }, ::failed))
    }

    fun submit() {
        val param = JSONObject()
        param.put("userBankCardId", bankCardId())
        param.put("smsCode", view!!.getCode())
        val request = if (recharge()) {
            param.put("rechargeAmount", view!!.getAmount())
            // The recharge needs the values from its code request to match the code; a null one is
            // left out.
            messageFlag?.let { param.put("messageFlag", it) }
            shortMessgRlvncCd?.let { param.put("shortMessgRlvncCd", it) }
            AppModule.paymentService.recharge(param.toString())
        } else {
            param.put("withdrawAmount", view!!.getAmount())
            AppModule.paymentService.withdraw(param.toString())
        }
        view?.showProgress()
        addDisposable(request.applySchedulers().subscribe({
            view?.hideProgress()
            // 80005 is a withdrawal the bank has taken but not yet settled: it counts as done.
            if (it.success || it.code == "80005") view?.showSuccess("") else AntiToast.show(view?.getContext(), it.msg)
        }, ::failed))
    }

    /**
     * Shared error path for both requests: it hides progress and shows the network-error text.
     */
    private fun failed(e: Throwable) {
        e.printStackTrace()
        view?.hideProgress()
        AntiToast.show(view?.getContext(), view?.getContext()?.getString(R.string.net_error))
    }
}
