/*
 * Lets the user pick the current city from four sources stacked in one VirtualLayoutManager list:
 * the located city, the visit history, a recommended grid and the full list with an A-Z side bar.
 * The cached city list is shown first and is then replaced by a fresh server list, which is cached
 * in turn. Every pick goes through select, which records the city in the visit history, saves it
 * as current and closes the page.
 */
package cn.lanlarex.yfkb.view.activity

import android.os.Bundle
import android.widget.AdapterView
import androidx.lifecycle.Observer
import app.di.AppModule
import app.localcache.CityCache
import cn.lanlarex.yfkb.R
import cn.lanlarex.yfkb.base.BaseActivity
import cn.lanlarex.yfkb.base.MyApplication
import cn.lanlarex.yfkb.model.bean.CitySearchBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import dog.abcd.lib.utils.AntiToast
import e.a.a.i.j.j.city.CityListAdapter
import e.a.a.i.j.j.city.CityLocationAdapter
import e.a.a.i.j.j.city.CityRecommendAdapter
import e.a.a.i.j.j.city.CityRecommendTitleAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_city_picker.*
import org.json.JSONObject

/**
 * 选择城市: the located city, the last visited one, recommended cities and the A-Z list.
 */
@Route(path = "/main/activity/city_picker")
class CityPickerActivity : BaseActivity() {

    companion object {
        /** LiveEventBus key of the chosen city (a CitySearchBean.DatCnAreaVoListBean). */
        val cityEventKey = "OBK_CITY_SELECTED"

        fun getCitySelectedEventKey() = cityEventKey

        fun getSelectedCityEventKey() = cityEventKey

        /** How many cities the recommended grid shows, in the server's order. */
        const val RECOMMEND_COUNT = 8
    }

    /**
     * Kept as a field so the side bar can scroll to a computed position.
     */
    lateinit var layoutManager: VirtualLayoutManager
    lateinit var locationAdapter: CityLocationAdapter
    lateinit var historyAdapter: CityRecommendAdapter
    lateinit var recommendAdapter: CityRecommendAdapter
    lateinit var cityListAdapter: CityListAdapter

    override fun layoutId() = R.layout.activity_city_picker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        btnBack.setOnClickListener { finish() }
        layoutManager = VirtualLayoutManager(this)
        val adapter = DelegateAdapter(layoutManager)
        locationAdapter = CityLocationAdapter(this)
        historyAdapter = CityRecommendAdapter(this)
        recommendAdapter = CityRecommendAdapter(this)
        cityListAdapter = CityListAdapter(this)
        // The order of these sub-adapters sets their order on screen; the city list has to stay
        // last for the side bar's offset to hold.
        adapter.addAdapter(locationAdapter)
        adapter.addAdapter(historyAdapter)
        adapter.addAdapter(CityRecommendTitleAdapter(this))
        adapter.addAdapter(recommendAdapter)
        adapter.addAdapter(cityListAdapter)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // History comes only from local storage and is not refreshed by loadCities.
        historyAdapter.setCities(CityCache.getVisitHistory(this))
        historyAdapter.updateItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
            select(historyAdapter.cities[position])
        })
        recommendAdapter.updateItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
            select(recommendAdapter.cities[position])
        })
        cityListAdapter.setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
            select(cityListAdapter.cities[position])
        })
        locationAdapter.updateLocationListener { selectLocatedCity() }
        // Relocation only shows the last known location again, if there is one; no new location
        // fix is asked for here.
        locationAdapter.updateRelocationListener {
            MyApplication.instance().locationLiveData.current()?.let { locationAdapter.updateLocation(it) }
        }
        MyApplication.instance().locationLiveData.observe(this, Observer { locationAdapter.updateLocation(it) })

        sideBar.setTextDialog(textHint)
        sideBar.setOnTouchingLetterChangedListener { letter ->
            val index = cityListAdapter.cities.indexOfFirst { it.initial == letter }
            if (index >= 0) {
                // As the last sub-adapter, the city list starts at the total count minus its own
                // count. For example, with 30 rows in all and 20 in the list, its first row is 10,
                // so index 3 scrolls to row 13.
                layoutManager.scrollToPositionWithOffset(adapter.itemCount - cityListAdapter.itemCount + index, 0)
            }
        }

        // Cached cities appear at once; loadCities overwrites them when its request succeeds.
        CityCache.getCityList(this)?.let { showCities(it) }
        loadCities()
    }

    private fun loadCities() {
        // The name is sent empty to ask for every city.
        add(AppModule.cardService.searchCity(JSONObject().put("name", "").toString())
            .subscribeOn(AppModule.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.success) {
                    CityCache.saveCityList(this, it.data)
                    showCities(it.data)
                } else {
                    AntiToast.show(this, it.msg)
                }
            }, {
                it.printStackTrace()
                AntiToast.show(this, getString(R.string.net_error))
            }))
    }

    private fun showCities(groups: List<CitySearchBean>) {
        // Groups are flattened first, so the first RECOMMEND_COUNT cities in server order are
        // recommended, whichever group they came from.
        val all = groups.flatMap { it.datCnAreaVoList }
        recommendAdapter.setCities(all.take(RECOMMEND_COUNT))
        // sortedBy is stable, so cities with the same initial keep their server order.
        cityListAdapter.setCities(all.sortedBy { it.initial })
        // Side bar letters are the groups' initials, each once, in alphabetical order.
        sideBar.setLabels(groups.map { it.initial }.distinct().sorted().toTypedArray())
    }

    /** The located city is chosen by its name among the known cities. */
    private fun selectLocatedCity() {
        val name = locationAdapter.location?.city ?: return
        // Matched by exact name against the loaded list; a located city missing from it is
        // reported as not open.
        val city = cityListAdapter.cities.firstOrNull { it.name == name }
        if (city == null) {
            AntiToast.show(this, getString(R.string.city_not_open))
        } else {
            select(city)
        }
    }

    fun select(city: CitySearchBean.DatCnAreaVoListBean) {
        CityCache.addVisitHistory(this, city)
        CityCache.saveCurrentCity(this, city)
        finish()
    }
}
