package com.norratix.guigeinvisiblebrowser.module.dance

import kotlinx.coroutines.CoroutineScope

// Coroutine block that adds the currently shown video to the download list.
fun VideoDetailNewActivity.addToDownloadList(): suspend CoroutineScope.() -> Unit = {
    mViewModel.run {
        // Throws if no detail bean is loaded; a null id adds nothing.
        oVideoDetailBean.value!!.id?.let {
            addDownLoadList(it.toInt())
        }
    }
}
