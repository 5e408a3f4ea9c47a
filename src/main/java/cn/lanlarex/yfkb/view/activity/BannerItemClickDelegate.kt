/*
 * Banner click delegate: for ad items it runs the item's own jump handling, and it ignores other
 * models.
 */
package cn.lanlarex.yfkb.view.activity

import android.view.View
import cn.bingoogolapple.bgabanner.BGABanner
import cn.lanlarex.yfkb.model.bean.PayAdListBean

/**
 * 轮播项点击回调对象
 */
val BannerItemClickDelegate = BGABanner.Delegate<View, Any> { _, _, model, _ ->
    // 点击广告项时执行其跳转
    if(model is PayAdListBean){
        model.jumpData.handleClick()
    }
}
