/*
 * Hands the launching intent to the app's IWXAPI, which calls back onReq or onResp. The activity
 * finishes after either callback, or at once when the intent is not handled.
 */
package cn.lanlarex.yfkb.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.lanlarex.yfkb.base.MyApplication
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat's answers (auth, mini program) arrive here; each is posted on the LiveEvent "wxapi" for
 * the screen that asked.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent the SDK cannot handle carries nothing to deliver, so the activity closes at
        // once.
        if (!MyApplication.getWxApi().handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so getIntent returns the new one.
        setIntent(intent)
        if (!MyApplication.getWxApi().handleIntent(intent, this)) {
            finish()
        }
    }

    /**
     * Requests from WeChat are not acted on.
     */
    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        LiveEventBus.get("wxapi", BaseResp::class.java).post(resp)
        finish()
    }
}
