package cn.lanlarex.yfkb.view.fragment

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this class by its name.
class `NewHomeStoreFragment$$ARouter$$Autowired` : ISyringe {

  override fun inject(target: Any) {
    val substitute = target as NewHomeStoreFragment
    // A fragment's extras arrive as its arguments; a missing position keeps the field's value.
    substitute.arguments?.let { substitute.position = it.getInt("position", substitute.position) }
  }
}
