package cn.lanlarex.yfkb.view.dialog

/**
 * The answer of an OkHttp call made from a screen.
 */
typealias Callback = okhttp3.Callback
