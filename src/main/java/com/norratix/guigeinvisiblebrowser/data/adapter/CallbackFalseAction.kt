/*
 * Adapts a Boolean callback into a no-argument action that always reports false.
 */
package com.norratix.guigeinvisiblebrowser.data.adapter

class CallbackFalseAction(private val callBack: (Boolean) -> Unit) : Function0<Unit> {
    override fun invoke() {
        callBack.invoke(false)
    }
}
