/*
 * Adapts a Boolean callback into a no-argument action that always reports true.
 */
package com.norratix.guigeinvisiblebrowser.data.adapter

class CallbackTrueAction(private val callBack: (Boolean) -> Unit) : Function0<Unit> {

    override fun invoke() {
        callBack.invoke(true)
    }

}
