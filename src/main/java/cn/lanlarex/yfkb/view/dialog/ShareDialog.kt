/*
 * A bottom-anchored dialog lets the user share content through the OnekeyShare SDK or copy a link.
 * The companion factory stores title, content, url, imageUrl and the optional mini-program fields
 * in the fragment arguments, and every later step reads them back from there. The dialog must
 * therefore be built through create, or the arguments!! reads throw. onViewCreated wires each
 * platform row to one shared listener, which maps the clicked row to a platform name, calls
 * showShare and dismisses. showShare fills the share builder one way when a url is given and
 * another way when it is not, and for WeChat with a miniId it also overrides the parameters just
 * before sending.
 */
package cn.lanlarex.yfkb.view.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import cn.sharesdk.framework.Platform
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import cn.lanlarex.yfkb.R
import dog.abcd.lib.utils.AntiToast

class ShareDialog : DialogFragment() {
    /**
     * One listener serves all five platform rows, and the clicked view's id decides which platform
     * name is passed on.
     */
    private val onClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            var platformName = when (v.id) {
                R.id.llShareWechat -> Wechat.NAME
                R.id.llShareMoments -> WechatMoments.NAME
                R.id.llShareWeibo -> SinaWeibo.NAME
                R.id.llShareQQ -> QQ.NAME
                R.id.llSHareQzone -> "QZone"
                else -> ""
            }
            showShare(platformName)
            // showShare runs before dismiss, so oks.show still gets the fragment's context.
            dismiss()
        }
    }

    private fun showShare(platform: String) {
        val oks = OnekeyShare()

        oks.setPlatform(platform)
        // A null or empty url means an image-only share: only imageUrl is set, plus title and text
        // for Weibo. A non-empty url sets every link field.
        val url: String? = arguments!!.getString("url");
        if (url == null || url.isEmpty()) {
            oks.setImageUrl(arguments!!.getString("imageUrl"))
            if (platform == SinaWeibo.NAME) {
                oks.setTitle(arguments!!.getString("title"))
                oks.setText(arguments!!.getString("content"))
                // In the image-only Weibo case, the image address is also used as url and
                // titleUrl.
                oks.setUrl(arguments!!.getString("imageUrl"))
                oks.setTitleUrl(arguments!!.getString("imageUrl"))
            }
        } else {
            oks.setTitle(arguments!!.getString("title"))
            oks.setTitleUrl(arguments!!.getString("url"))
            oks.setText(arguments!!.getString("content"))
            oks.setImageUrl(arguments!!.getString("imageUrl"))
            oks.setUrl(arguments!!.getString("url"))
        }
        val miniId: String? = arguments!!.getString("miniId");
        // Both conditions are needed: a non-empty miniId and WeChat friends. Moments and the other
        // platforms keep the plain fields set above.
        if (!(miniId == null || miniId.isEmpty()) && platform == Wechat.NAME) {
            // Share to WeChat as a mini program card
            oks.setShareContentCustomizeCallback(object : ShareContentCustomizeCallback {
                // The SDK invokes this while building parameters for the target platform, and the
                // name is checked again so that only WeChat gets the overrides.
                override fun onShare(platform: Platform, paramsToShare: Platform.ShareParams) {
                    if (platform.name == Wechat.NAME) {
                        paramsToShare.shareType = 11
                        paramsToShare.wxMiniProgramType = 0
                        paramsToShare.wxUserName = miniId
                        paramsToShare.wxPath = arguments!!.getString("miniPath")
                        paramsToShare.url = arguments!!.getString("imageUrl")
                        paramsToShare.imageUrl = arguments!!.getString("miniImgUrl")
                        paramsToShare.titleUrl = paramsToShare.url
                        val title = arguments!!.getString("title")
                        val content = arguments!!.getString("content")
                        // A missing title or content becomes a single space rather than null.
                        paramsToShare.title = title ?: " "
                        paramsToShare.text = content ?: " "
                    }

                }
            })
        }

        oks.show(context)
    }

    companion object {
        /**
         * The mini-program fields default to null, so showShare reads null for miniId and skips
         * the WeChat override branch.
         */
        fun create(
            title: String,
            content: String,
            url: String,
            imageUrl: String,
            miniId: String? = null,
            miniPath: String? = null,
            miniImgUrl: String? = null
        ): ShareDialog {
            val result = ShareDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putString("content", content)
            args.putString("url", url)
            args.putString("imageUrl", imageUrl)
            args.putString("miniId", miniId)
            args.putString("miniPath", miniPath)
            args.putString("miniImgUrl", miniImgUrl)
            result.arguments = args
            return result
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_share_dialog, container, false)
    }

    override fun onResume() {
        // Window styling is done here, once the dialog window exists. Clearing the decor padding
        // lets MATCH_PARENT reach the screen edges, and the attributes are written back so the
        // window applies the width, height and bottom gravity.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_dialog_share_bg)

        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog!!.window!!.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }.run {
            dialog!!.window!!.attributes = this
        }
        super.onResume()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<LinearLayout>(R.id.llShareWechat).setOnClickListener(onClickListener)
        view.findViewById<LinearLayout>(R.id.llShareMoments).setOnClickListener(onClickListener)
        view.findViewById<LinearLayout>(R.id.llShareWeibo).setOnClickListener(onClickListener)
        view.findViewById<LinearLayout>(R.id.llShareQQ).setOnClickListener(onClickListener)
        view.findViewById<LinearLayout>(R.id.llSHareQzone).setOnClickListener(onClickListener)
        view.findViewById<LinearLayout>(R.id.llShareCopy).apply {
            // The copy row is hidden when the url is null or blank, so it only appears when there
            // is a link to copy.
            this.visibility = if (arguments!!.getString("url")
                    .isNullOrBlank()
            ) View.GONE else View.VISIBLE;
        }.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val clipboard: ClipboardManager? =
                    context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip: ClipData = ClipData.newPlainText("Label", arguments!!.getString("url"))
                // If the context is already gone, the clipboard is null and nothing is copied, but
                // the toast call and dismiss still run.
                clipboard?.setPrimaryClip(clip)
                AntiToast.show(context, "已复制")
                dismiss()
            }
        })
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        });
    }

    /**
     * This only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
