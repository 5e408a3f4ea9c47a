package cn.lanlarex.yfkb.view.activity

import com.alibaba.android.arouter.facade.annotation.Route

/** 次数卡使用明细: the same flow list; FlowAdapter shows the count of each use for a count card */
@Route(path = "/main/activity/auth/vip/card/frequency/details")
class FrequencyCardUseDetailsActivity : StoredValueCardUseDetailsActivity()
