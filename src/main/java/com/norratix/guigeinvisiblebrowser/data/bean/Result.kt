/*
 * Response wrapper pairing a status code and message with a list of NewsList items.
 */
package com.norratix.guigeinvisiblebrowser.data.bean

import com.norratix.guigeinvisiblebrowser.data.net.reponse.NewsList
import java.util.ArrayList

data class Result(
    var code:Int,//状态码
    var message:String,//信息
    var data:ArrayList<NewsList>,
)
