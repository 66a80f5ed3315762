/*
 * Shows a book file's whole text in a scrolling view. start puts the file path into the intent
 * under EXTRA_BOOK_URL, and onCreate reads it back.
 */
package com.norratix.guigeinvisiblebrowser.module.book

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import io.legado.app.ui.book.read.BaseReadBookActivity
import java.io.File

/**
 * Reading screen of a downloaded novel: shows the text of the book file it is started with.
 */
class BrowserActivity : BaseReadBookActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes File(""), which is not a file, so the page shows empty text
        // instead of failing.
        val file = File(intent.getStringExtra(EXTRA_BOOK_URL).orEmpty())
        // A file named "novel.txt" shows the title "novel".
        title = file.nameWithoutExtension
        val text = TextView(this)
        text.id = android.R.id.text1
        text.setPadding(32, 32, 32, 32)
        // readText reads the whole file into one string as UTF-8.
        text.text = if (file.isFile) file.readText() else ""
        setContentView(ScrollView(this).apply { addView(text) })
    }

    companion object {
        const val EXTRA_BOOK_URL = "bookUrl"

        fun start(activity: Activity, bookUrl: String) {
            activity.startActivity(Intent(activity, BrowserActivity::class.java).putExtra(EXTRA_BOOK_URL, bookUrl))
        }
    }
}
