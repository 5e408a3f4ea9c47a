/*
 * Fills a store's service-info screen from intent extras: name, business hours, opening date, area
 * and facilities. The opening date, area and facilities sections are optional. Each one hides both
 * its title and its row when its value is empty or absent.
 */
package cn.lanlarex.yfkb.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar

import kotlinx.android.synthetic.main.activity_merchant_service_info.*

/**
 * 功能：服务信息
 */
@Route(path = "/main/activity/merchant/service_info")
class MerchantServiceInfoActivity : BaseActivity() {

    override fun layoutId() = R.layout.activity_merchant_service_info

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        btnBack.setOnClickListener {
            finish()
        }
        ImmersionBar.with(this)
            .statusBarColor(R.color.f7)
            .init()
        tvTitleTop.text = intent.getStringExtra(KEY_STORE_NAME)
        tvBusinessTime.text = intent.getStringExtra(KEY_BUSINESS_TIME)
        tvOpenDate.text = intent.getStringExtra(KEY_OPEN_DATE)
        // The check reads the text view after assignment, so both a missing extra and an empty one
        // hide the section.
        if (TextUtils.isEmpty(tvOpenDate.text.toString())) {
            tvTitleOpenDate.visibility = View.GONE
            llOpenDate.visibility = View.GONE
        }
        tvArea.text = "${intent.getStringExtra(KEY_STORE_AREA)}m²"
        // The raw extra is checked here rather than tvArea, because the displayed text always
        // contains the unit. With no area the view would read "nullm²", but the section is hidden
        // anyway.
        if (TextUtils.isEmpty(intent.getStringExtra(KEY_STORE_AREA))) {
            tvTitleArea.visibility = View.GONE
            llArea.visibility = View.GONE
        }
        val facilities = intent.getStringArrayListExtra(KEY_FACILITIES)
        // Each facility is followed by a space. For example, ["WiFi", "Parking"] becomes "WiFi
        // Parking " with a trailing space.
        val sb = StringBuilder()
        facilities?.forEach {
            sb.append(it)
            sb.append(" ")
        }
        tvFacilities.text = sb.toString()
        // A null or empty list hides the facilities title and row, leaving the empty text unseen.
        if (facilities.isNullOrEmpty()) {
            tvTitleFacilities.visibility = View.GONE
            llFacilities.visibility = View.GONE
        }
    }

    companion object {
        const val KEY_STORE_NAME = "storeName"

        const val KEY_BUSINESS_TIME = "businessTime"

        const val KEY_OPEN_DATE = "openDate"

        const val KEY_STORE_AREA = "storeArea"

        const val KEY_FACILITIES = "facilities"
    }

}
