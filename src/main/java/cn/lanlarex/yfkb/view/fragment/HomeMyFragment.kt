/*
 * Builds the user's "my" page: nickname and identity status, bank card and wallet amounts, a
 * second account block filled from ktApi, and taps that open other screens through ARouter. On
 * view creation it renders the cached UserInfoBean at once. When a token exists it calls
 * getUserInfo, which starts getKtMyInfo and saves the fetched user info to UserCache. bindData
 * renders user info and, for a verified user, calls getBankCard to load wallet amounts. Many
 * LiveEventBus events call refreshLayout.autoRefresh, whose listener runs getUserInfo again.
 * Dagger injection in onCreate must come before any call that reads ktApi.
 */
package cn.lanlarex.yfkb.view.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseMvpFragment
import app.config2.RemoteConfigStrings
import api.HomeService
import cn.lanlarex.yfkb.model.bean.BaseResponse
import cn.lanlarex.yfkb.model.bean.UserInfoBean
import cn.lanlarex.yfkb.model.bean.WalletInfoBean
import app.di.DaggerAppComponent
import app.di.AppModule
import app.localcache.SettingsCache
import app.localcache.UserCache
import cn.lanlarex.yfkb.presenter.HomeMyPresenter
import cn.lanlarex.yfkb.utils.FixClickListener
import cn.lanlarex.yfkb.utils.V5Util
import app.ui.view.Selectable
import cn.lanlarex.yfkb.view.dialog.DialogAlertFactory
import cn.lanlarex.yfkb.view.dialog.DialogAssetSafeDescriptionFactory
import cn.lanlarex.yfkb.view.dialog.DialogFactory
import cn.lanlarex.yfkb.view.dialog.DialogToastFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import dog.abcd.lib.utils.AntiToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_home_my.*

class HomeMyFragment : BaseMvpFragment<Selectable, HomeMyPresenter>(), Selectable {

    //我的页是否展示详情？
    private var amountVisible  = true

    // Last value passed to bindData, null included; the customer-service tap does nothing while
    // this is null.
    var userInfo:UserInfoBean ?= null

    // Set by the Dagger injection in onCreate; getKtMyInfo reads it, so that method must not run
    // before onCreate.
    @Inject lateinit var ktApi: HomeService

    override fun layoutId(): Int {
        return R.layout.fragment_home_my
    }

    companion object {
        /**
         * Attaches an empty Bundle; the fragment reads no arguments from it.
         */
        fun newInstance(): HomeMyFragment {
            val fragment = HomeMyFragment()
            fragment.arguments = Bundle()
            return fragment
        }

        /**
         * LiveEventBus key whose String payload is the refunded amount, shown in a toast dialog.
         */
        const val OBK_REFUND_AMOUNT = "refundAmount"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, which may reach getKtMyInfo through getUserInfo and read
        // ktApi.
        DaggerAppComponent.create().injectHomeMyFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Renders cached data straight away so the page is filled before any request returns; with
        // nothing cached, nothing is bound here.
        UserCache.instance.getUserInfo()?.let { bindData(it) }
        // Every UserInfoBean posted on this key is passed to bindData, which stores it and
        // re-renders the header, identity and bank sections.
        LiveEventBus.get("amap.location.latlng", UserInfoBean::class.java)
            .observe(this , Observer {
                bindData(it)
            })

        // The String payload is ignored. autoRefreshAnimationOnly only shows the refresh animation
        // and does not fire the refresh listener, which is why getUserInfo is called explicitly
        // first.
        LiveEventBus.get("mm.tencent.wechat.test", String::class.java)
            .observe(this , Observer {
                if (UserCache.instance.hasToken()){
                    getUserInfo()
                    refreshLayout.autoRefreshAnimationOnly()
                }
            })

        // Pull-to-refresh reloads through getUserInfo, which finishes the refresh in its success,
        // failure and error branches.
        refreshLayout.setOnRefreshListener{
            getUserInfo()
        }

        // Without a token no request is made and the page keeps whatever bindData drew from the
        // cache.
        if (UserCache.instance.hasToken()){
            getUserInfo()
            refreshLayout.autoRefreshAnimationOnly()
        }
        // initView reads the saved balance-visibility setting; initData registers the shared click
        // listener on the fixed views.
        initView()
        initData()

        // Unlike autoRefreshAnimationOnly, autoRefresh also fires the refresh listener, so these
        // events reload data through getUserInfo.
        LiveEventBus.get("paySuccess", Boolean::class.java)
            .observe(this , Observer {
                refreshLayout.autoRefresh()
            })

        LiveEventBus.get("cashRechargeSuccess", Boolean::class.java)
            .observe(this , Observer {
                refreshLayout.autoRefresh()
            })

        // After a 200 ms delay on the main looper, shows a toast dialog built from the payload; a
        // payload of "12.50" shows "+ 12.50元".
        LiveEventBus.get(OBK_REFUND_AMOUNT, String::class.java)
            .observe(this , Observer {b->
                Handler(Looper.getMainLooper()).postDelayed({
                        DialogToastFactory(context!!)
                        .create()
                        .bind{
                            binding.apply {
                                ivHeader.setImageResource(R.mipmap.ic_toast_refund_money)
                                tvMessage.setText("+ ${b}元")
                            }
                        }
                        .show(this.fragmentManager!! , "refundMoneyToast")
                } , 200)
            })

        // Waits 2000 ms before reloading.
        LiveEventBus.get("refundClose", Boolean::class.java).observe(this ,
            Observer {
                Handler().postDelayed({
                    Logger.e("退卡刷新")
                    refreshLayout.autoRefresh()
                } , 2000)
            }
        )

        LiveEventBus.get("addBankCardSuccess", Boolean::class.java)
            .observe(this , Observer {
                refreshLayout.autoRefresh()
            })

        LiveEventBus.get("bankListChange", Boolean::class.java)
            .observe(this , Observer {
                refreshLayout.autoRefresh()
            })

        // Shows the unread-message dot when the payload is true and removes it from layout when
        // false.
        LiveEventBus.get("existMessage", Boolean::class.java)
            .observe(this , Observer {b->
                ivHaveMsg.visibility = if (b) View.VISIBLE else View.GONE
            })
    }

    // Restores the saved visibility state to the eye icon and all three amount views. Each tap
    // flips the state, updates the same four views and writes it back to SettingsCache, so the
    // next creation starts from the last choice.
    private fun initView(){
        amountVisible = SettingsCache.instance.isBalanceShowState()
        ibEyes.setImageResource(if (amountVisible) R.mipmap.ic_eyes_show else R.mipmap.ic_eyes_hide)
        tvTotalAmount.setPriceVisible(amountVisible)
        tvAmount.setPriceVisible(amountVisible)
        tvFreezeAmount.setPriceVisible(amountVisible)
        ibEyes.setOnClickListener {
            amountVisible = !amountVisible
            ibEyes.setImageResource(if (amountVisible) R.mipmap.ic_eyes_show else R.mipmap.ic_eyes_hide)
            tvTotalAmount.setPriceVisible(amountVisible)
            tvAmount.setPriceVisible(amountVisible)
            tvFreezeAmount.setPriceVisible(amountVisible)
            SettingsCache.instance.setBalanceShowState(amountVisible)
        }

        // Opens the asset-safety description dialog on the fragment's manager.
        llAssertSafe.setOnClickListener {
            DialogAssetSafeDescriptionFactory(context!!)
                .create()
                .show(fragmentManager!!, "assertSafeDescription")
        }
    }

    // One listener serves all views and branches on view id. Branches wrapped in doWithVerify take
    // their second lambda for unverified users: detail and bank-card list ask first through
    // showToVerifyDialog, while verify status and add-card go straight to toVerifyPage.
    val onClickListener = FixClickListener(View.OnClickListener {
        when (it.id){
            R.id.ibSetting -> ARouter.getInstance().build("/main/activity/setting").navigation()
            R.id.ibNotification -> ARouter.getInstance().build("/main/activity/auth/message").navigation()
            R.id.layoutAboutUs -> ARouter.getInstance().build("/main/activity/explain").navigation()
            R.id.layoutDetailed -> doWithVerify({
                ARouter.getInstance()
                    .build("/main/activity/auth/wallet/record")
                    .navigation()
            }, {
                showToVerifyDialog()
            })
            R.id.rlVerify -> doWithVerify({
                ARouter.getInstance().build(
                    "/main/activity/auth/verify_status"
                ).navigation()
            }, {
                toVerifyPage()
            })

            R.id.rlBankCardManager -> doWithVerify({
                ARouter.getInstance().build(
                    "/main/activity/auth/verify/bankcard/list"
                ).navigation()
            }, {
                showToVerifyDialog()
            })
            R.id.rlAddressManager ->
                ARouter.getInstance().build(
                    "/main/activity/auth/my/address"
                ).navigation()

            // Does nothing until bindData has stored a non-null userInfo.
            R.id.rlContactServer -> {
                userInfo?.let { info ->
                    V5Util.showV5(info, context!!)
                }
            }
            R.id.btnCash -> ARouter.getInstance()
                .build("/main/activity/auth/verify/balance/cash").navigation()
            R.id.btnRecharge -> ARouter.getInstance().build(
                "/main/activity/auth/verify/balance/recharge"
            ).navigation()
            R.id.ivMyKtBg -> {
                ARouter.getInstance().build(
                    "/main/activity/web"
                ).withString("url" ,
                    "https://h5.shop.example/#/pages/user/index?app=android")
                    .navigation()
            }
            R.id.llBindBankCard -> doWithVerify({
                ARouter.getInstance().build(
                    "/main/activity/auth/verify/bankcard/add"
                ).navigation()
            }, {
                toVerifyPage()
            })
            // Posts tab index 3 on the "OBK_SWITCH_TAB" key; this fragment does not handle that
            // event itself.
            R.id.btnFreezeAmountSeeDetail -> LiveEventBus.get<Any>("OBK_SWITCH_TAB").post(3)
            R.id.ivAskUsableBalance -> {
                // The text comes from RemoteConfigStrings, and the dialog is shown on the
                // activity's fragment manager instead of this fragment's.
                DialogAlertFactory(
                    context!!,
                    RemoteConfigStrings.getUsableBalanceDescription()
                ).create().show(this.activity!!.supportFragmentManager , "AskUsableBalance")
            }
            R.id.llIdentity -> {
                toVerifyPage()
            }

            R.id.rlMyInvitation -> {
                // 我的邀请
                ARouter.getInstance()
                    .build("/main/activity/web")
                    .withString("title", "我的邀请码")
                    .withString("url",
                        "https://h5.shop.example/#/pages/inviteInfo/inviteInfo"
                    )
                    .withBoolean("needTitle",
                        false)
                    .navigation()
            }

            R.id.rlMyCollections -> {
                // 我的收藏
                ARouter.getInstance().build("/main/activity/auth/collections").navigation()
            }

            R.id.llKtBalance -> {
                // 团长钱包
                ARouter.getInstance()
                    .build("/main/activity/web")
                    .withString("url", "https://h5.shop.example/#/pages/userwallet/index?app=android")
                    .navigation()
            }

            R.id.llKtReward -> {
                ARouter.getInstance()
                    .build("/main/activity/web")
                    .withString("url", "https://h5.shop.example/#/pages/bonus/index?app=android")
                    .navigation()
            }

            R.id.llKtBank -> {
                // 团长银行卡管理
                ARouter.getInstance()
                    .build("/main/activity/web")
                    .withString("url", "https://h5.shop.example/#/pages/bankinfoList/index?app=android")
                    .navigation()
            }

            R.id.llMyKtOrder -> {
                // 团长中心个人中心全部订单
                ARouter.getInstance()
                    .build("/main/activity/web")
                    .withString("url", "https://h5.shop.example/#/pages/allorders/index?app=android")
                    .navigation()
            }

        }
    })

    // Runs run only when the cached user's isIdentify is exactly "1", and runs error when that
    // value differs or the cached info is null. When UserCache reports no user info, neither
    // lambda runs and the tap has no effect. For example, isIdentify "2" leads to error here,
    // while bindData draws every value except "0" as verified.
    fun doWithVerify(run:() -> Unit ,
                     error:() ->Unit){
        if (UserCache.instance.hasUserInfo()){
            val userInfo = UserCache.instance.getUserInfo()
            if (userInfo != null){
                if (userInfo.isIdentify == "1"){
                    run.invoke()
                } else {
                    error.invoke()
                }
            } else {
                error.invoke()
            }
        }
    }

    // Needs an attached activity, otherwise nothing is shown. The dialog's onNext callback opens
    // the verification page.
    fun showToVerifyDialog(){
        activity?.apply {
            DialogFactory(this)
                .onNext{ _, _ ->
                    toVerifyPage()
                }
                .create()
                .bind {
                    binding.apply {
                        tvTitle.text = "温馨提示"
                        tvMessage.text = "您的账号尚未认证通过，暂时无法使用此功能，是否前往认证？"
                        btnLeft.text = "取消"
                        btnRight.text = "去认证"
                    }
                }
                .show(supportFragmentManager, "showToVerifyDialog")
        }
    }

    // Stores the argument before the null check, so passing null clears userInfo without touching
    // the views. isIdentify "0" draws the unverified layout and makes llIdentity open the
    // verification page. Any other value draws the verified layout, removes that click handler and
    // calls getBankCard. getBankCard then makes the bank card visible if the request succeeds.
    fun bindData(userInfo: UserInfoBean?){
        this.userInfo = userInfo
        if (userInfo == null) return
        //渲染基础数据
        tvNickName.text = userInfo.nickname
        // Only this branch hides rlBankCard; the verified branch leaves its visibility to
        // getBankCard.
        if (userInfo.isIdentify == "0"){
            //未认证状态
            rlBankCard.visibility = View.GONE
            rlNoBankCard.visibility = View.VISIBLE
            tvLabelBank.text = "立即绑定"
            tvLabelBank.setTextColor(Color.parseColor("#FF691C"))
            tvLabelIdentity.text = "立即认证"
            tvLabelIdentity.setTextColor(Color.parseColor("#FF691C"))
            llIdentity.setBackgroundResource(R.drawable.selector_btn_blue)
            ivIdentity.setImageResource(R.mipmap.ic_ask_identity)
            tvIdentity.text = "立即实名"
            llIdentity.setOnClickListener(onClickListener)
            // The blue tint covers the selector background; the verified branch sets the tint back
            // to null so its own drawable shows untinted.
            llIdentity.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#257EFE"))
            ivIdentity.imageTintList = ColorStateList.valueOf(Color.WHITE)
            tvIdentity.setTextColor(Color.WHITE)
        } else {
            //已实名认证
            rlNoBankCard.visibility = View.GONE
            tvLabelIdentity.text = "已认证"
            // For example, bankCardCount 2 shows "2张银行卡".
            tvLabelBank.text = "${userInfo.bankCardCount}张银行卡"
            tvLabelBank.setTextColor(Color.parseColor("#999999"))
            tvLabelIdentity.setTextColor(Color.parseColor("#999999"))
            // Each bindData call for a verified user starts a new wallet request.
            getBankCard()
            // Replaces the nickname set at the top of this method with the real name plus "的账户".
            tvNickName.text = "${userInfo.realname}的账户"
            llIdentity.setBackgroundResource(R.drawable.shape_home_my_identity_ok)
            ivIdentity.setImageResource(R.mipmap.ic_identity_ok)
            llIdentity.backgroundTintList = null
            ivIdentity.imageTintList = ColorStateList.valueOf(Color.parseColor("#333333"))
            tvIdentity.setTextColor(Color.parseColor("#333333"))
            tvIdentity.text = "已实名认证"
            llIdentity.setOnClickListener(null)
        }
    }

    // Fetches wallet info on AppModule.ioScheduler and handles the result on the main thread. On
    // success it shows the bank card, logo, name, number and the three amounts. An unsuccessful
    // response shows the server message, and a thrown error shows the net_error string. The
    // subscription is handed to addDisposable.
    fun getBankCard(){
        var disposable = AppModule.paymentService.getWalletInfo()
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<BaseResponse<WalletInfoBean>>{
                override fun accept(response: BaseResponse<WalletInfoBean>?) {
                    if (response?.success == true){
                        rlBankCard.visibility = View.VISIBLE
                        response.data?.apply {
                            // Glide is bound to this fragment, so the load follows the fragment's
                            // lifecycle.
                            Glide.with(this@HomeMyFragment).load(bankLogo).into(ivBankHeader)
                            tvBankName.text = bankName
                            tvBankNumber.text = bankCard
                            tvTotalAmount.setPrice(totalAmount)
                            tvAmount.setPrice(amount)
                            tvFreezeAmount.setPrice(freezeAmount)
                        }
                    } else {
                        AntiToast.show(context, response?.msg)
                    }
                }

            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable?) {
                    e?.printStackTrace()
                    AntiToast.show(context, getString(R.string.net_error))
                }
            })

        addDisposable(disposable)
    }

    // Treats type 1 or 2 as verified: the label reads "已认证" and tapping shows a dialog naming
    // ktName. Any other type shows "立即认证" and opens the web authentication page. An error only
    // prints the stack trace and leaves the labels as they were. This subscription goes to add,
    // not addDisposable.
    fun getKtMyInfo(){
        var disposable = ktApi.getMyInfo().subscribe(Consumer {
            if (it.success){
                tvKtBalance.text = it.data.balance
                tvKtReward.text = it.data.reward
                if (it.data.type == 1 || it.data.type == 2){
                    tvLabelIdentityKt.text = "已认证"
                    tvLabelIdentityKt.setTextColor(Color.parseColor("#999999"))
                    // The listener captures this response, so the dialog shows the ktName from the
                    // latest successful load that took this branch.
                    rlVerifyKt.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(p0: View?) {
                            DialogAlertFactory(
                                context!!,
                                "您的示例平台帐户已实名绑定“${it.data.ktName}”"
                            ).create().bind {
                                binding.apply {
                                    dialogTitle.text = "认证提示"
                                    dialogOk.text = "确认"
                                }
                            }.show(fragmentManager!! , "ktVerifyAlert")
                        }

                    })
                } else {
                    tvLabelIdentityKt.text = "立即认证"
                    tvLabelIdentityKt.setTextColor(Color.parseColor("#FF691C"))
                    rlVerifyKt.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(p0: View?) {
                            ARouter.getInstance().build(
                                "/main/activity/web"
                            ).withString("url" ,
                                "https://h5.shop.example/#/pages/authentication/index?app=android")
                                .navigation()
                        }
                    })
                }
            }
        } , Consumer {
            it.printStackTrace()
        })
        add(disposable)
    }

    // Starts getKtMyInfo as a separate request, then fetches user info. A successful response with
    // data is saved to UserCache; this method itself does not call bindData. Every branch stops
    // the refresh animation, passing false on failure or error.
    fun getUserInfo(){
        var disposable : Disposable


        getKtMyInfo()

        disposable = AppModule.paymentService.getUserInfo()
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<BaseResponse<UserInfoBean>> {
                override fun accept(response: BaseResponse<UserInfoBean>?) {
                    if (response?.success == true){
                        refreshLayout.finishRefresh()
                        // A successful response with null data still ends the refresh but saves
                        // nothing.
                        response.data?.apply {
                            UserCache.instance.saveUserInfo(this)
                        }
                    } else {
                        AntiToast.show(context , response?.msg)
                        refreshLayout.finishRefresh(false)
                    }
                }
            } , object : Consumer<Throwable>{
                override fun accept(e: Throwable?) {
                    e?.printStackTrace()
                    AntiToast.show(context , getString(R.string.net_error))
                    refreshLayout.finishRefresh(false)
                }

            })
        addDisposable(disposable)
    }

    // Views added to the when in onClickListener must also be registered here. llIdentity is the
    // exception: bindData sets or clears its listener based on verification state.
    private fun initData(){
        ibSetting.setOnClickListener(onClickListener)
        ibNotification.setOnClickListener(onClickListener)
        layoutAboutUs.setOnClickListener(onClickListener)
        layoutDetailed.setOnClickListener(onClickListener)
        rlVerify.setOnClickListener(onClickListener)
        rlBankCardManager.setOnClickListener(onClickListener)
        rlContactServer.setOnClickListener(onClickListener)
        btnCash.setOnClickListener(onClickListener)
        btnRecharge.setOnClickListener(onClickListener)
        llBindBankCard.setOnClickListener(onClickListener)
        btnFreezeAmountSeeDetail.setOnClickListener(onClickListener)
        ivAskUsableBalance.setOnClickListener(onClickListener)
        rlAddressManager.setOnClickListener(onClickListener)
        rlMyInvitation.setOnClickListener(onClickListener)
        rlMyCollections.setOnClickListener(onClickListener)
        ivMyKtBg.setOnClickListener(onClickListener)
        llKtBalance.setOnClickListener(onClickListener)
        llKtReward.setOnClickListener(onClickListener)
        llKtBank.setOnClickListener(onClickListener)
        llMyKtOrder.setOnClickListener(onClickListener)
    }

    // Passes needRefresh true as an extra on the route.
    fun toVerifyPage(){
        ARouter.getInstance().build(
            "/main/activity/auth/verify_page"
        ).withBoolean("needRefresh", true).navigation()
    }

}
