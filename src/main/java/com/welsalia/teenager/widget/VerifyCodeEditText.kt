package com.welsalia.teenager.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Entry field of the 4-digit teenager-mode password; tells its listener after every change.
 */
class VerifyCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /** Each page overrides the calls it needs, under either pair of names. */
    interface OnVerifyCodeChangedListener {
        /** After every change. */
        fun onTextChanged(s: Editable) {}
        fun afterTextChanged(s: Editable) {}

        /** After every change, as onTextChanged. */
        fun onVerifyCodeChanged(editable: Editable) {}

        /** Once all digits are in. */
        fun onInputCompleted(editable: Editable) {}
    }

    private var listener: OnVerifyCodeChangedListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val listener = listener ?: return
                listener.onTextChanged(s)
                listener.onVerifyCodeChanged(s)
                listener.afterTextChanged(s)
                if (s.length == CODE_LENGTH) listener.onInputCompleted(s)
            }
        })
    }

    fun setOnVerifyCodeChangedListener(listener: OnVerifyCodeChangedListener) {
        this.listener = listener
    }

    private companion object {
        const val CODE_LENGTH = 4
    }
}
