/*
 * Thin wrappers over AudioManager audio focus. The overloads fill in the music stream and a gain
 * or transient-gain hint, and each one ends at the four-argument requestAudioFocus, which returns
 * the AudioManager result code unchanged. The five-argument form switches the audio mode first,
 * and abandonAudioFocus releases focus for a listener.
 */
package cn.i5.bb.birthday.utils;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusUtils {


    public static int requestMusicAudioFocus(Context context, AudioManager.OnAudioFocusChangeListener listener) {
        return requestAudioFocus(context, listener, AudioManager.STREAM_MUSIC);
    }

    public static int requestMusicAudioFocusTransient(Context context, AudioManager.OnAudioFocusChangeListener listener) {
        return requestAudioFocusTransient(context, listener, AudioManager.STREAM_MUSIC);
    }

    public static int requestAudioFocus(Context context, AudioManager.OnAudioFocusChangeListener listener, int streamType) {
        return requestAudioFocus(context, listener, streamType, AudioManager.AUDIOFOCUS_GAIN);
    }

    public static int requestAudioFocusTransient(Context context, AudioManager.OnAudioFocusChangeListener listener, int streamType) {
        return requestAudioFocus(context, listener, streamType, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static int requestAudioFocus(Context context, AudioManager.OnAudioFocusChangeListener listener,
                                        int streamType, int durationHint) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am.requestAudioFocus(listener, streamType, durationHint);
    }

    /**
     * The mode switch happens before the focus request, so the routing changes even if focus is
     * denied.
     */
    public static int requestAudioFocus(Context context, AudioManager.OnAudioFocusChangeListener listener,
                                        int streamType, int durationHint,int mode) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        changeMode(mode,am);
        return am.requestAudioFocus(listener, streamType, durationHint);
    }

    /**
     * Only mode 1 selects communication mode with the speakerphone off; any other value restores
     * normal mode with the speakerphone on.
     */
    public static void changeMode(int mode,AudioManager am) {
        if (mode == 1) {//切换到语音通话扬声器
            am.setMode(AudioManager.MODE_IN_COMMUNICATION);
            am.setSpeakerphoneOn(false);
        } else {//切换呼叫扬声器
            am.setMode(AudioManager.MODE_NORMAL);
            am.setSpeakerphoneOn(true);
        }
    }

    /**
     * Pass the same listener instance used for the request, since focus is tracked per listener.
     */
    public static int abandonAudioFocus(Context context, AudioManager.OnAudioFocusChangeListener listener) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am.abandonAudioFocus(listener);
    }

}
