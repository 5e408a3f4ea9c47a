/*
 * Lets Kotlin code name app.config.inject.BaseView as IBaseView; both names refer to the same
 * type.
 */
package cn.lanlarex.yfkb.base

typealias IBaseView = app.config.inject.BaseView
