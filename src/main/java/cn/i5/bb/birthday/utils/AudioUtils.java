/*
 * Audio helpers that fetch the AudioManager from the given Context on every call and hold no
 * state. The focus methods repeat AudioFocusUtils exactly, with the overloads narrowing to the
 * four-argument requestAudioFocus. The rest read the ringer mode or read and set stream volumes,
 * mostly on the music stream.
 */
package cn.i5.bb.birthday.utils;

import android.content.Context;
import android.media.AudioManager;

public class AudioUtils {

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
     * Calls changeMode before requesting focus, so mode and speakerphone are switched whatever the
     * request returns.
     */
    public static int requestAudioFocus(Context context, AudioManager.OnAudioFocusChangeListener listener,
                                        int streamType, int durationHint,int mode) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        changeMode(mode,am);
        return am.requestAudioFocus(listener, streamType, durationHint);
    }

    /**
     * Mode 1 means communication mode with the speaker off; 0 or any other value means normal mode
     * with the speaker on.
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

    public static int abandonAudioFocus(Context context, AudioManager.OnAudioFocusChangeListener listener) {
        // Releases focus held by this exact listener instance.
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am.abandonAudioFocus(listener);
    }


    /**
     * 是否是静音模式
     *
     * @param context
     * @return
     */
    public static boolean isSilentMode(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = am.getRingerMode();
        // Only RINGER_MODE_SILENT counts, so vibrate mode returns false.
        if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
            return true;
        }
        return false;
    }

    /**
     * 获取当前系统媒体音量大小
     *
     * @param context
     */

    public static int getStreamVolume(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Gives the same reading as getStreamVolumeByMusic: the music stream's current index,
        // between 0 and getMaxStreamVolumeByMusic.
        int streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        return streamVolume;
    }

    /**
     * 获取系统某流音量大小
     *
     * @param context
     */

    public static int getStreamVolume(Context context, int streamType) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // streamType takes an AudioManager STREAM_ constant such as STREAM_RING or STREAM_ALARM.
        int streamVolume = am.getStreamVolume(streamType);
        return streamVolume;
    }

    /**
     * 获取当前等音量大小,铃声
     *
     * @param context
     */

    public static int getStreamVolumeByRing(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The value comes from STREAM_ALARM.
        int streamVolume = am.getStreamVolume(AudioManager.STREAM_ALARM);
        return streamVolume;
    }

    /**
     * 设置当前系统音量大小
     *
     * @param context
     */
    public static void setStreamVolume(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Volumes are stream indices, not percentages; flags 0 means no volume panel is shown and
        // no sound plays for the change.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 100, 0);
    }

    /**
     * 获取系统当前媒体播放声音大小
     *
     * @param context
     */

    public static int getStreamVolumeByMusic(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        return streamVolume;
    }

    /**
     * 获取系统当前最大媒体播放声音大小
     *
     * @param context
     */

    public static int getMaxStreamVolumeByMusic(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int streamMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return streamMaxVolume;
    }

    /**
     * 设置系统当前媒体播放声音大小
     *
     * @param context
     */

    public static void setStreamVolumeByMusic(Context context, int currentVolume) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // currentVolume is an index from 0 to getMaxStreamVolumeByMusic and is applied silently
        // with flags 0.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
    }

    /**
     * Looks up the system service again on each call; callers can hold the result instead of
     * repeating the lookups above.
     */
    public static AudioManager getAudioManager(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am;
    }

}
