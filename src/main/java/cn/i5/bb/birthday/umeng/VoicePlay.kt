/*
 * Plays a push's notification sound from an app raw resource and keeps at most one MediaPlayer at
 * a time. play reads the alarm stream volume and strips the resource-URI prefix to leave a
 * resource name. playRes then releases any previous player before playMedia builds a new one.
 * playMedia takes transient audio focus and plays the resource on the chosen stream. It gives the
 * focus back if playback fails or when the sound completes.
 */
package cn.i5.bb.birthday.umeng

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import cn.i5.bb.birthday.utils.AudioFocusUtils
import cn.i5.bb.birthday.utils.VoiceUtils

object VoicePlay {
    var streamType = AudioManager.STREAM_MUSIC
    private var mPlayer: MediaPlayer? = null
    /**
     * streamType is used normally and forceStreamType when superBell is true; in that case the
     * volume of the forced stream is restored once playback completes.
     */
    var forceStreamType = AudioManager.STREAM_ALARM

    /**
     * 播放推送提示音
     */
    fun play(context: Context, soundUrl: String) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        var superBell = false
        for (device in devices) {
            when ((device.type)) {
                AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> {

                }
                else -> {
                    device.type
                }
            }
        }
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
        // The prefix is removed so that only the resource name is passed on to
        // VoiceUtils.getRawId.
        playRes(context, soundUrl.replace("android.resource://cn.mc.mc/raw/", ""), currentVolume, superBell)
    }

    fun playRes(context: Context?, resId: String?, currentVolume: Int, superBell: Boolean) {
        // An existing player is released first, so a new sound cuts off the previous one instead
        // of playing over it.
        if (mPlayer != null) {
            releaseMedia()
            playMedia(context!!, resId!!, currentVolume, superBell)
        } else {
            if (mPlayer == null) {
                playMedia(context!!, resId!!, currentVolume, superBell)
            }
        }
    }

    /**
     * 释放
     */
    fun releaseMedia() {
        // If stop or reset throws, for example on a MediaPlayer in a state that rejects them,
        // release still runs in the catch.
        try {
            mPlayer?.stop()
            mPlayer?.reset()
            mPlayer?.release()
        } catch (e: Exception) {
            mPlayer?.release()
        }

    }


    private fun playMedia(context: Context, resId: String, currentVolume: Int, superBell: Boolean) {
        //声音焦点管理
        AudioFocusUtils.requestMusicAudioFocusTransient(context, null)
        mPlayer = MediaPlayer()
        try {
            val afd = context.resources.openRawResourceFd(VoiceUtils.getRawId(resId))
            if (superBell) {
                mPlayer?.setAudioStreamType(forceStreamType)
            } else {
                mPlayer?.setAudioStreamType(streamType)
            }
            // use closes the descriptor right after setDataSource has read from it.
            afd.use { mPlayer?.setDataSource(it) }
            // prepare is synchronous, so start can follow on the next line.
            mPlayer?.prepare()
            mPlayer?.start()
        } catch (e: Exception) {
            e.printStackTrace()
            AudioFocusUtils.abandonAudioFocus(context, null)
        }

        //播放完毕
        mPlayer?.setOnCompletionListener(MediaPlayer.OnCompletionListener {
            // currentVolume was read before playback began, so the forced stream returns to that
            // level once the sound ends.
            if (superBell) {
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.setStreamVolume(forceStreamType, currentVolume, 0)
            }
            AudioFocusUtils.abandonAudioFocus(context, null)
        })
    }

}
