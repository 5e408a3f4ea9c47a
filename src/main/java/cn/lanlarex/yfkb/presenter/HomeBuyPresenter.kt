package cn.lanlarex.yfkb.presenter

import app.config.inject.BaseView
import cn.lanlarex.yfkb.base.BasePresenter

/**
 * Presenter of the merchant list tab. HomeBuyFragment loads its own data, so there is nothing to bind.
 */
class HomeBuyPresenter : BasePresenter<BaseView>() {
    override fun onBindView() {
    }

    override fun onDetachView() {
    }
}
