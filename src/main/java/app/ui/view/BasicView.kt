/*
 * Adds no members to BaseView; it only gives that contract a separate type.
 */
package app.ui.view

import app.config.inject.BaseView

interface BasicView : BaseView
