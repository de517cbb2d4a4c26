/*
 * Wraps one MediaPlayer that is shared through a lazily created instance, so starting a new sound
 * cuts off the one playing. Callers must call play and then prepare. play only sets the source and
 * a listener, and that listener starts playback once asynchronous preparation finishes.
 */
package app.ads

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import java.io.IOException

/** Plays one short sound at a time (the pets' meows): play sets the sound, prepare starts it. */
class PlayerManager private constructor() {
    private val player = MediaPlayer()

    fun play(context: Context, uri: Uri) {
        // reset puts the player back in the idle state that setDataSource needs, even while a
        // sound is playing.
        player.reset()
        try {
            player.setDataSource(context, uri)
            player.setOnPreparedListener { it.start() }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun prepare() {
        try {
            // If setDataSource failed in play, the player is still idle and this throws
            // IllegalStateException. The exception is only logged.
            player.prepareAsync()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun isPlaying(): Boolean = player.isPlaying

    fun pause() {
        if (player.isPlaying) player.pause()
    }

    fun stop() {
        if (player.isPlaying) player.stop()
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so every caller gets the same instance.
         */
        private val manager by lazy { PlayerManager() }

        @JvmStatic
        fun instance(): PlayerManager = manager
    }
}
