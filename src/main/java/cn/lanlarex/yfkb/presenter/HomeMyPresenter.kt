package cn.lanlarex.yfkb.presenter

import app.ui.view.Selectable
import cn.lanlarex.yfkb.base.BasePresenter

/**
 * Presenter of the My tab. HomeMyFragment loads its own data, so there is nothing to bind.
 */
class HomeMyPresenter : BasePresenter<Selectable>() {
    override fun onBindView() {
    }

    override fun onDetachView() {
    }
}
