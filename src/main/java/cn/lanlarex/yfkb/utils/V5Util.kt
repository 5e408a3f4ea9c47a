/*
 * Opens the V5 customer-service chat screen for a user. It copies the user's nickname, avatar, id
 * and location into the shared client config, and fixes gender and VIP level at 0. It then builds
 * chat options and hands the application context to the client agent before the activity starts.
 */
package cn.lanlarex.yfkb.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.lanlarex.yfkb.model.bean.UserInfoBean
import cn.lanlarex.yfkb.view.activity.V5ChatActivity

import com.v5kf.client.lib.V5ClientAgent
import com.v5kf.client.lib.V5ClientConfig

import org.json.JSONException
import org.json.JSONObject

object V5Util {
    @SuppressLint("WrongConstant")
    fun showV5(userInfo: UserInfoBean, context: Context) {
        //获取ClientConfig实例
        val clientConfig: V5ClientConfig = V5ClientConfig.getInstance(context)

        //设置nickname
        clientConfig.setNickname(userInfo.nickname)

        //设置gender
        clientConfig.setGender(0)

        //设置avatar
        clientConfig.setAvatar(userInfo.avatarurl)
        // The user id serves as the open id.
        clientConfig.setOpenId(userInfo.userId)
        clientConfig.setVip(0);


        //设置baseinfo
        val paid = JSONObject()
        // If any put fails, the exception is printed and whatever keys were already added are
        // still sent as base info.
        try {
            paid.put("country",userInfo.country)
            paid.put("province",userInfo.province)
            paid.put("city",userInfo.city)
            paid.put("language","zh-cn")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        clientConfig.setBaseInfo(paid)

        //设置附加信息
        val bundle = Bundle()
        bundle.putInt("numOfMessagesOnRefresh", 10) //下拉刷新获取消息数量
        bundle.putInt("numOfMessagesOnOpen", 10)    //开启聊天界面获取消息数量
        bundle.putBoolean("enableVoice", false)  //是否开启获取语音功能
        bundle.putBoolean("showAvatar", true) //是否显示消息气泡旁边的用户头像
        bundle.putInt("clientOpenMode", V5ClientAgent.ClientOpenMode.clientOpenModeDefault.ordinal) //是否再开启聊天界面的同时开启加载消息动作(Default:请求接口 All:加载历史 New:加载最新)
        // setContext is reached by reflection with access checks turned off, and it is given the
        // application context rather than the caller's context.
        val friend = V5ClientAgent::class.java.getDeclaredMethod("setContext", Context::class.java)
        friend.isAccessible = true
        friend.invoke(V5ClientAgent.getInstance(),context.applicationContext)

        val intent = Intent(context, V5ChatActivity::class.java)
        // This assignment replaces any other flags. NEW_TASK lets startActivity work when context
        // is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK // 注意本行的FLAG设置
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
