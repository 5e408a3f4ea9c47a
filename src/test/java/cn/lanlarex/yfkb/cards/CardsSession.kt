package cn.lanlarex.yfkb.cards

/** The seed user who owns the stored-value (60001), count (60002) and expired experience (60003) cards. */
const val MOBILE = "13800000001"
