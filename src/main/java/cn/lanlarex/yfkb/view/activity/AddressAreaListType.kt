/*
 * Captures the generic List<AddressAreaSelectBean> type so Gson can parse a JSON array into that
 * list.
 */
package cn.lanlarex.yfkb.view.activity

import cn.lanlarex.yfkb.model.bean.AddressAreaSelectBean
import com.google.gson.reflect.TypeToken

class AddressAreaListType : TypeToken<List<AddressAreaSelectBean>>()
