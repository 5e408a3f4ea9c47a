package cn.lanlarex.yfkb.view.adapter

import app.empty.adapter.SelectBankCardAdapter

/**
 * The pay channels of NewPayToMerchantActivity (member cards, wallet, bank cards, WeChat) are the
 * rows SelectBankCardAdapter draws.
 */
typealias PayChannelAdapter = SelectBankCardAdapter
