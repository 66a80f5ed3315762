/*
 * Region tree node: each may nest child regions in list.
 */
package com.norratix.guigeinvisiblebrowser.data.bean

data class Region(
    val code: String?,
    val name: String,
    val list: List<Region>? = null,
    val suffix: String = "",
    val isLocal: Boolean = false,
){
    /**
     * Default empty suffix leaves name unchanged.
     */
    fun getNameEx(): String {
        return name+suffix
    }
    companion object{
        val BJ = Region("110000","北京市")
    }
}
