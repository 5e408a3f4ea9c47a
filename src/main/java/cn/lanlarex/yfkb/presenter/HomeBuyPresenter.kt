package cn.lanlarex.yfkb.presenter

import cn.lanlarex.yfkb.base.BasePresenter
import cn.lanlarex.yfkb.base.IBaseView

/**
 * Presenter of the merchant ("buy") list; the fragment loads its data itself.
 */
class HomeBuyPresenter : BasePresenter<IBaseView>() {
    override fun onBindView() {
    }

    override fun onDetachView() {
    }
}
