/*
 * Builds a cache-backed resource keyed "VideoTab" for the ringtone type list. The local load reads
 * a saved JSON file through the `localDataSource` gson and file. The remote load asks
 * `videoApi.typeList()`. Both produce the same nested `RingPageBean` type.
 */
package com.norratix.guigeinvisiblebrowser.data

import com.norratix.guigeinvisiblebrowser.data.bean.ring.RingPageBean
import com.norratix.guigeinvisiblebrowser.data.bean.ring.TypeListBean
import com.norratix.guigeinvisiblebrowser.data.bean.video.IBaseBean
import com.norratix.guigeinvisiblebrowser.data.net.NetworkBoundResource
import com.norratix.guigeinvisiblebrowser.data.net.VideoApi
import com.norratix.guigeinvisiblebrowser.util.JsonFileReader
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.withContext

class RingtoneHomeDataSource constructor(
    val videoApi: VideoApi,
) {
    /**
     * Each call returns a new anonymous `CacheBoundResource`, so no state is shared between calls.
     */
    fun videoTabList(): NetworkBoundResource.CacheBoundResource<RingPageBean<RingPageBean.PageDataBean<TypeListBean>>> {
        return object :
            NetworkBoundResource.CacheBoundResource<RingPageBean<RingPageBean.PageDataBean<TypeListBean>>>(
                "VideoTab"
            ) {

            override suspend fun loadFromLocal(): RingPageBean<RingPageBean.PageDataBean<TypeListBean>> {
                // The source is read once, so the dispatcher, gson and file below all come from
                // the same instance.
                val source = localDataSource
                // Read the cached JSON file on the IO dispatcher
                return withContext(source.ioDispatcher) {
                    // The anonymous `TypeToken` subclass keeps the full nested generic type. Gson
                    // needs it to rebuild `TypeListBean` objects inside `PageDataBean` rather than
                    // generic maps.
                    JsonFileReader.read(
                        source.gson,
                        source.savedExactFile(),
                        object : TypeToken<RingPageBean<RingPageBean.PageDataBean<TypeListBean>>>() {}.type
                    )
                }
            }

            override suspend fun createCall(): IBaseBean<RingPageBean<RingPageBean.PageDataBean<TypeListBean>>> {
                return videoApi.typeList()
            }
        }
    }
}
