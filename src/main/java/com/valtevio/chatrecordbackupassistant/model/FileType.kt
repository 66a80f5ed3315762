/*
 * Picks one of four categories from the text after a file name's last dot, lowercased and matched
 * against three extension sets; anything unmatched, including a name without a dot, is FILE.
 */
package com.valtevio.chatrecordbackupassistant.model

/**
 * Category of a backed-up file, by its extension.
 */
enum class FileType {
    IMAGE, VIDEO, AUDIO, FILE;

    companion object {
        private val IMAGE_EXT = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")
        private val VIDEO_EXT = setOf("mp4", "3gp", "mkv", "mov", "avi")
        private val AUDIO_EXT = setOf("mp3", "amr", "silk", "slk", "wav", "m4a", "aac", "ogg")

        /**
         * The empty-string default covers names without a dot: "photo.JPG" gives "jpg" and so
         * IMAGE, "notes" gives "" and so FILE, and "a.tar.gz" gives "gz" and so FILE.
         */
        fun of(name: String): FileType = when (name.substringAfterLast('.', "").lowercase()) {
            in IMAGE_EXT -> IMAGE
            in VIDEO_EXT -> VIDEO
            in AUDIO_EXT -> AUDIO
            else -> FILE
        }
    }
}
