package com.norratix.guigeinvisiblebrowser.util

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.norratix.guigeinvisiblebrowser.MyApplication
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's one location client. Once started it hands every fix to the callbacks waiting for
 * one; each callback takes itself off the list when it has its fix.
 */
object LocationClientManager {

    val callbacks: MutableList<LocationCallback<AMapLocation>> = CopyOnWriteArrayList()

    val client: AMapLocationClient by lazy {
        AMapLocationClient(MyApplication.instance).apply {
            setLocationListener { location -> callbacks.forEach { it.onLocation(location) } }
        }
    }

    fun start(context: Context) {
        client.startLocation()
    }
}
