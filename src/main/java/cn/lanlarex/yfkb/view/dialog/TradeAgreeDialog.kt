/*
 * Shows a dialog the user cannot cancel, which takes a six-digit code sent to a phone and limits
 * resends with a 60-second timer. The host calls show with the phone and a Callback. onViewCreated
 * then wires the buttons, fills in the prompt and starts countDown. countDownRunnable runs once a
 * second on countDownHandler and keeps the resend button disabled until the count ends.
 * onDestroyView removes any pending tick.
 */
package cn.lanlarex.yfkb.view.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.widget.VerificationCodeInput

class TradeAgreeDialog: DialogFragment() {
    var phone = ""
    var code = ""
    /**
     * Set only by show; onCreate relies on it being set before the fragment is created.
     */
    lateinit var callback: Callback
    companion object{
        fun newInstance(): TradeAgreeDialog {
            val dialog = TradeAgreeDialog()
            val bundle = Bundle()
            dialog.arguments = bundle
            return dialog
        }
    }

    private var time = 0
    private val countDownHandler = Handler()
    /**
     * The count drops before it is shown, so from 60 the label reads 59 down to 0. One more tick
     * takes time to -1, which resets it, hides the timer and turns resend back on: about 61
     * seconds in all.
     */
    private val countDownRunnable = object: Runnable {
        override fun run() {
            time--
            if(time >= 0){
                view?.findViewById<TextView>(R.id.tvTimer)?.text = time.toString()
                countDownHandler.postDelayed(this, 1000)
            }else{
                time = 0
                view?.findViewById<LinearLayout>(R.id.llTimer)?.visibility = View.INVISIBLE
                view?.findViewById<Button>(R.id.btn_left)?.isEnabled = true
                view?.findViewById<Button>(R.id.btn_left)?.setTextColor(Color.parseColor("#272727"))
            }
        }

    }

    fun countDown(){
        view?.findViewById<Button>(R.id.btn_left)?.isEnabled = false
        view?.findViewById<Button>(R.id.btn_left)?.setTextColor(Color.parseColor("#C3C1C1"))

        view?.findViewById<LinearLayout>(R.id.llTimer)?.visibility = View.VISIBLE
        time = 60
        view?.findViewById<TextView>(R.id.tvTimer)?.text = time.toString()

        // The first tick comes one second later; until then the label reads 60.
        countDownHandler.postDelayed(countDownRunnable, 1000)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates (after a rotation or a restored process) has lost its
        // callback and phone: it closes.
        if (!::callback.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_trade_agree_dialog, container, false)
    }

    override fun onDestroyView() {
        // Stops the chain of ticks, which would otherwise keep posting itself after the view is
        // gone.
        countDownHandler.removeCallbacks(countDownRunnable)
        super.onDestroyView()
    }

    override fun onResume() {
        // Runs on every resume: the window gets a transparent background, no decor padding, full
        // width, content height and centred placement.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = dialog!!.window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialog!!.window!!.attributes = lp
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.btn_left).setOnClickListener {
            callback.onResend()
        }

        view.findViewById<Button>(R.id.btn_right).setOnClickListener {
            // Codes shorter or longer than six characters are ignored and nothing is shown.
            if(code.length == 6){
                callback.sign(code)
            }
        }

        view.findViewById<VerificationCodeInput>(R.id.verificationCodeInput).setOnCompleteListener(object :
            VerificationCodeInput.OnCodeInputListener {
            // Does nothing, so a finished code is only sent when the right button is tapped.
            override fun onComplete(content: String?) {

            }
            override fun onChange(content: String?) {
                // A null value keeps the previous code.
                if (content != null) {
                    code = content
                }
            }
        })

        view.findViewById<ImageButton>(R.id.ibClose).setOnClickListener {
            dismiss()
        }
        showSend(true, phone)

        countDown()
    }

    /**
     * Use this instead of the inherited show: it sets phone and callback before the fragment is
     * added.
     */
    fun show(manager: FragmentManager, tag: String?, phone: String, callback: Callback) {
        setCancelable(false)
        this.phone = phone
        this.callback = callback
        super.show(manager, tag)
    }

    interface Callback{
        fun sign(code: String)
        fun onResend()
    }

    @SuppressLint("StringFormatInvalid")
    fun showSend(open: Boolean, phone: String){
        if (open) {
            view?.findViewById<AppCompatTextView>(R.id.tvPhone)?.text = getString(R.string.verify_code_sended_to, phone)
        }else {
            view?.findViewById<AppCompatTextView>(R.id.tvPhone)?.text = getString(R.string.send_now)
        }
    }
}
