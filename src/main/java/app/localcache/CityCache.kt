/*
 * Persists city data as Gson JSON through AntiDataSave in one file under three keys: the full city
 * list, the current city and a visit history. Saving the current city also posts it on the
 * LiveEventBus channel whose key comes from CityPickerActivity, so listeners hear of the change
 * after the save call. The readers catch parse failures and give back null, a built-in default
 * city or an empty list, depending on the key.
 */
package app.localcache

import android.content.Context
import cn.lanlarex.yfkb.model.bean.CitySearchBean
import cn.lanlarex.yfkb.model.bean.CitySearchBean.DatCnAreaVoListBean
import cn.lanlarex.yfkb.view.activity.CityPickerActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import dog.abcd.lib.utils.AntiDataSave
import java.util.ArrayList

object CityCache {
    val instance: CityCache get() = this

    const val FILE_NAME = "FILE_CITY"
    const val KEY_CITY_LIST = "KEY_CITY_LIST"
    const val KEY_VISIT_HISTORY = "KEY_VISIT_HISTORY"
    const val KEY_CURRENT_CITY = "KEY_CURRENT_CITY"

    fun saveCityList(context: Context?, value: ArrayList<CitySearchBean>) {
        AntiDataSave(context).save(FILE_NAME, KEY_CITY_LIST, Gson().toJson(value))
    }

    fun saveCurrentCity(context: Context?, value: DatCnAreaVoListBean) {
        AntiDataSave(context).save(FILE_NAME, KEY_CURRENT_CITY, Gson().toJson(value))
        // The object posted is the same one that was just passed to the save call.
        LiveEventBus.get(CityPickerActivity.getCitySelectedEventKey(), DatCnAreaVoListBean::class.java).post(value)
    }

    fun addVisitHistory(context: Context?, value: DatCnAreaVoListBean) {
        val history = getVisitHistory(context)
        // Entries are matched by name only, so a stored city with the same name is replaced by the
        // new object.
        var existingItem: DatCnAreaVoListBean? = null
        for (item in history) {
            if (value.name == item.name) {
                existingItem = item
                break
            }
        }
        existingItem?.let { history.remove(it) }
        history.add(0, value)

        // This trims the list to a single entry, so after each call the history holds only the
        // value just added; for example, [B, A] plus C ends as [C].
        while (history.size > 1) {
            history.removeLast()
        }
        AntiDataSave(context).save(FILE_NAME, KEY_VISIT_HISTORY, Gson().toJson(history))
    }

    fun getCityList(context: Context?): ArrayList<CitySearchBean>? {
        return try {
            Gson().fromJson<ArrayList<CitySearchBean>>(
                AntiDataSave(context).read(FILE_NAME, KEY_CITY_LIST, ""),
                object : TypeToken<ArrayList<CitySearchBean>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * When parsing throws, the fixed city built in the catch branch is returned instead of null.
     */
    fun getCurrentCity(context: Context?): DatCnAreaVoListBean {
        return try {
            Gson().fromJson(
                AntiDataSave(context).read(FILE_NAME, KEY_CURRENT_CITY, ""),
                DatCnAreaVoListBean::class.java
            )
        } catch (e: Exception) {
            DatCnAreaVoListBean().apply {
                id = "547274"; areaCode = "510100000000"; cityCode = "028"
                name = "成都市"; pinyin = "ChengDu"; lng = "104.066541"
                lat = "30.572269"; initial = "C"
            }
        }
    }

    fun getVisitHistory(context: Context?): ArrayList<DatCnAreaVoListBean> {
        return try {
            Gson().fromJson<ArrayList<DatCnAreaVoListBean>>(
                AntiDataSave(context).read(FILE_NAME, KEY_VISIT_HISTORY, ""),
                object : TypeToken<ArrayList<DatCnAreaVoListBean>>() {}.type
            )
        } catch (e: Exception) {
            arrayListOf()
        }
    }
}
