package cn.lanlarex.yfkb.model.bean

/**
 * The window (pop-up and pendant) ads of a location.
 */
class WindowAdDataBean
