// Stand-in for the video player library's event listener adapter: every callback does nothing until overridden.
package xi

open class a_2 {
    /** Called with the player's media3 state (Player.STATE_*) whenever it changes. */
    open fun onPlayerStatus(videoPlayerState: Int) {}

    /** Called while playing with position and duration in milliseconds and the buffered percentage. */
    open fun onPlayingPresent(currentDurtion: Long, totalDurtion: Long, bufferProgress: Int) {}
}
