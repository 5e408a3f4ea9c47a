/*
 * Makes an EditText a phone field that regroups its digits as 3-4-4 after every edit, for example
 * "138 0000 0000".
 */
package cn.lanlarex.yfkb.utils

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText

/**
 * 手机号输入: shows the number as "138 0000 0000" while it is typed
 */
object InputPhoneUtils {
    fun setEditPhone(editText: EditText) {
        editText.inputType = InputType.TYPE_CLASS_PHONE
        // The limit of 13 is 11 digits plus the two spaces inserted at digit indexes 3 and 7.
        editText.filters = arrayOf(InputFilter.LengthFilter(13))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // All spaces are stripped and reinserted, so deleting or pasting anywhere regroups
                // the whole number. For example, "1380000" becomes "138 0000".
                val digits = s.toString().replace(" ", "")
                val formatted = StringBuilder()
                digits.forEachIndexed { index, c ->
                    if (index == 3 || index == 7) formatted.append(' ')
                    formatted.append(c)
                }
                // Replacing s fires afterTextChanged again. This equality check ends that second
                // pass, because it yields the same text.
                if (formatted.toString() != s.toString()) {
                    s.replace(0, s.length, formatted)
                }
            }
        })
    }
}
