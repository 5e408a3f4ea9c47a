/*
 * Shows a price or a mask; each setter stores its value and rewrites the text through show().
 */
package cn.lanlarex.yfkb.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * An amount of money that the My tab's eye button can mask.
 */
class PriceTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var price: String? = null
    private var priceVisible = true

    fun setPrice(price: String?) {
        this.price = price
        show()
    }

    fun setPriceVisible(visible: Boolean) {
        priceVisible = visible
        show()
    }

    private fun show() {
        // A null price shows as 0.00 when visible; when hidden, the mask is shown whatever the
        // price.
        text = if (priceVisible) price ?: "0.00" else "****"
    }
}
