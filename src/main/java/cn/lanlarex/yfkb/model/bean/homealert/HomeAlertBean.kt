package cn.lanlarex.yfkb.model.bean.homealert

/**
 * The alert shown to the user on the home page.
 */
class HomeAlertBean
