package com.norratix.guigeinvisiblebrowser.util

import com.google.gson.Gson
import java.io.File
import java.lang.reflect.Type

/**
 * Reads a JSON file saved earlier into the given (generic) type with the given Gson.
 */
object JsonFileReader {

    fun <T> read(gson: Gson, file: File, type: Type): T = file.reader().use { gson.fromJson(it, type) }
}
