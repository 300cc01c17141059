/*
 * Describes one selectable reminder sound and builds the full picker list. createVoiceList
 * assembles the entries for a given tag and marks the one matching the current ring as selected.
 * getRingString turns an entry's customRing key into the Chinese label shown for it. Both rely on
 * the same key strings (birthday_*, memorial_* and custom1 to custom34), so a key added in one
 * place needs a matching case in the other, or it falls back to showing the raw key.
 */
package cn.i5.bb.birthday.ui.create.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * isSelected and isPlay are plain public flags with no accessors. No method in this class sets
 * isPlay, so it stays false unless a caller changes it.
 */
public class VoiceBean implements Serializable{
    public String customRing;
    public int type;
    public boolean isSelected;
    public boolean isPlay;
    /**
     * A display string such as 3秒 (seconds), not a number. The voice entries get an empty string,
     * and the two-argument constructor leaves it null.
     */
    public String duration;
    /**
     * Leaves isSelected and isPlay false and duration null, unlike createVoiceList's entries,
     * which always carry a non-null duration.
     */
    public VoiceBean(String customRing, int type){
        this.customRing = customRing;
        this.type = type;
    }

    /**
     * Maps the key through the switch. birthday_girl and memorial_girl share the female-voice
     * label, and the boy and child keys pair up the same way. customN for N from 1 to 34 gives
     * 通知音N, so custom7 yields 通知音7. Any other key, for example custom35, comes back unchanged
     * through default. A null customRing makes the String switch throw NullPointerException.
     */
    public String getRingString(){
        // The empty initial value is never returned, because every branch, including default,
        // assigns ringString.
        String ringString = "";
        switch (customRing){
            case "birthday_girl":
            case "memorial_girl":
                ringString = "女声语音提示";
                break;
            case "memorial_boy":
            case "birthday_boy":
                ringString = "男声语音提示";
                break;
            case "memorial_child":
            case "birthday_child":
                ringString = "童声语音提示";
                break;
            case "custom1":
                ringString = "通知音1";
                break;
            case "custom2":
                ringString = "通知音2";
                break;
            case "custom3":
                ringString = "通知音3";
                break;
            case "custom4":
                ringString = "通知音4";
                break;
            case "custom5":
                ringString = "通知音5";
                break;
            case "custom6":
                ringString = "通知音6";
                break;
            case "custom7":
                ringString = "通知音7";
                break;
            case "custom8":
                ringString = "通知音8";
                break;
            case "custom9":
                ringString = "通知音9";
                break;
            case "custom10":
                ringString = "通知音10";
                break;
            case "custom11":
                ringString = "通知音11";
                break;
            case "custom12":
                ringString = "通知音12";
                break;
            case "custom13":
                ringString = "通知音13";
                break;
            case "custom14":
                ringString = "通知音14";
                break;
            case "custom15":
                ringString = "通知音15";
                break;
            case "custom16":
                ringString = "通知音16";
                break;
            case "custom17":
                ringString = "通知音17";
                break;
            case "custom18":
                ringString = "通知音18";
                break;
            case "custom19":
                ringString = "通知音19";
                break;
            case "custom20":
                ringString = "通知音20";
                break;
            case "custom21":
                ringString = "通知音21";
                break;
            case "custom22":
                ringString = "通知音22";
                break;
            case "custom23":
                ringString = "通知音23";
                break;
            case "custom24":
                ringString = "通知音24";
                break;
            case "custom25":
                ringString = "通知音25";
                break;
            case "custom26":
                ringString = "通知音26";
                break;
            case "custom27":
                ringString = "通知音27";
                break;
            case "custom28":
                ringString = "通知音28";
                break;
            case "custom29":
                ringString = "通知音29";
                break;
            case "custom30":
                ringString = "通知音30";
                break;
            case "custom31":
                ringString = "通知音31";
                break;
            case "custom32":
                ringString = "通知音32";
                break;
            case "custom33":
                ringString = "通知音33";
                break;
            case "custom34":
                ringString = "通知音34";
                break;
            default:
                ringString = customRing;
                break;
        }
        return ringString;
    }

    /**
     * Builds the list in a fixed order: for tag 1 the three birthday voices, for tag 2 the three
     * memorial voices, for any other tag none, then always custom1 to custom34. Voice entries take
     * a type equal to tag and an empty duration, while custom entries always take type 5. So tag 1
     * or 2 gives 37 entries, and tag 0 gives 34.
     */
    public static List<VoiceBean> createVoiceList(int tag, String ring){
        List<VoiceBean> voiceBeanList = new ArrayList<>();
        if(tag == 1){
            voiceBeanList.add(new VoiceBean("birthday_girl", tag, false, ""));
            voiceBeanList.add(new VoiceBean("birthday_boy", tag, false, ""));
            voiceBeanList.add(new VoiceBean("birthday_child", tag, false, ""));
        }else if(tag == 2){
            voiceBeanList.add(new VoiceBean("memorial_girl", tag, false, ""));
            voiceBeanList.add(new VoiceBean("memorial_boy", tag, false, ""));
            voiceBeanList.add(new VoiceBean("memorial_child", tag, false, ""));
        }
        // Durations are hard-coded labels passed as literals, not measured from any audio, so they
        // change only when edited here.
        voiceBeanList.add(new VoiceBean("custom1", 5, false, "3秒"));
        voiceBeanList.add(new VoiceBean("custom2", 5, false, "3秒"));
        voiceBeanList.add(new VoiceBean("custom3", 5, false, "1秒"));
        voiceBeanList.add(new VoiceBean("custom4", 5, false, "4秒"));
        voiceBeanList.add(new VoiceBean("custom5", 5, false, "5秒"));
        voiceBeanList.add(new VoiceBean("custom6", 5, false, "5秒"));
        voiceBeanList.add(new VoiceBean("custom7", 5, false, "5秒"));
        voiceBeanList.add(new VoiceBean("custom8", 5, false, "5秒"));
        voiceBeanList.add(new VoiceBean("custom9", 5, false, "6秒"));
        voiceBeanList.add(new VoiceBean("custom10", 5, false, "6秒"));
        voiceBeanList.add(new VoiceBean("custom11", 5, false, "6秒"));
        voiceBeanList.add(new VoiceBean("custom12", 5, false, "7秒"));
        voiceBeanList.add(new VoiceBean("custom13", 5, false, "7秒"));
        voiceBeanList.add(new VoiceBean("custom14", 5, false, "7秒"));
        voiceBeanList.add(new VoiceBean("custom15", 5, false, "8秒"));
        voiceBeanList.add(new VoiceBean("custom16", 5, false, "8秒"));
        voiceBeanList.add(new VoiceBean("custom17", 5, false, "8秒"));
        voiceBeanList.add(new VoiceBean("custom18", 5, false, "8秒"));
        voiceBeanList.add(new VoiceBean("custom19", 5, false, "9秒"));
        voiceBeanList.add(new VoiceBean("custom20", 5, false, "10秒"));
        voiceBeanList.add(new VoiceBean("custom21", 5, false, "10秒"));
        voiceBeanList.add(new VoiceBean("custom22", 5, false, "12秒"));
        voiceBeanList.add(new VoiceBean("custom23", 5, false, "12秒"));
        voiceBeanList.add(new VoiceBean("custom24", 5, false, "14秒"));
        voiceBeanList.add(new VoiceBean("custom25", 5, false, "14秒"));
        voiceBeanList.add(new VoiceBean("custom26", 5, false, "14秒"));
        voiceBeanList.add(new VoiceBean("custom27", 5, false, "15秒"));
        voiceBeanList.add(new VoiceBean("custom28", 5, false, "17秒"));
        voiceBeanList.add(new VoiceBean("custom29", 5, false, "19秒"));
        voiceBeanList.add(new VoiceBean("custom30", 5, false, "25秒"));
        voiceBeanList.add(new VoiceBean("custom31", 5, false, "27秒"));
        voiceBeanList.add(new VoiceBean("custom32", 5, false, "28秒"));
        voiceBeanList.add(new VoiceBean("custom33", 5, false, "29秒"));
        voiceBeanList.add(new VoiceBean("custom34", 5, false, "30秒"));
        // Marks at most one entry: the first whose key equals ring, then stops. A null ring, or
        // one that matches no key, leaves every entry unselected, since String.equals returns
        // false in both cases.
        for(VoiceBean voiceBean : voiceBeanList){
            if(voiceBean.customRing.equals(ring)){
                voiceBean.isSelected = true;
                break;
            }
        }
        return voiceBeanList;
    }

    /**
     * Full constructor used by createVoiceList. isPlay is not a parameter and starts false.
     */
    public VoiceBean(String customRing, int type, boolean isSelected, String duration){
        this.customRing = customRing;
        this.type = type;
        this.isSelected = isSelected;
        this.duration = duration;
    }

}
