/*
 * Small app-level helpers: finding the running process's name by matching its pid against the
 * system's process list, and giving the launcher icon resource.
 */
package cn.i5.bb.birthday.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

import cn.i5.bb.birthday.R;

public class BaseUtils {

    //获取当前进程名
    public static String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有应用
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)//得到当前应用
                return info.processName;//返回进程名
        }
        // An empty string means no listed process had this pid.
        return "";
    }

    public static int getIcon(){
        return R.mipmap.ic_launcher;
    }
}
