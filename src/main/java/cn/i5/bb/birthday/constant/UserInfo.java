/*
 * Keeps the signed-in user's profile in one lazily created shared object, backed by JSON stored
 * under USER_KEY and a token stored under "token" through SPUtils. saveUserInfo stores the token,
 * calls DBCore to sync messages, caches the bean, posts a NewsCountChangeEvent and then writes the
 * JSON. getUserInfo reloads from that JSON whenever the cache is empty. exitLogin clears the cache
 * and the stored entries, and isLogin, checkLogin and getMemberId all derive login state from the
 * cached bean's token.
 */
package cn.i5.bb.birthday.constant;

import android.content.Context;

import cn.i5.bb.birthday.db.DBCore;
import cn.i5.bb.birthday.ui.user.LoginActivity;
import cn.i5.bb.birthday.ui.user.bean.UserBean;
import cn.i5.bb.birthday.utils.BuildJsonObjectUtil;
import cn.i5.bb.birthday.utils.PostHttpUtils;
import cn.i5.bb.birthday.utils.SPUtils;
import cn.i5.bb.birthday.utils.StringUtils;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 用户信息管理
 *
 */
public class UserInfo {
    private static UserInfo instance = null;
    private UserBean userBean;

    public static final String USER_KEY = "new_user_info";


    /**
     * Created on the first call; every later call returns that same object and its cached bean.
     */
    public static UserInfo getInstance() {
        if (instance == null) {
            instance = new UserInfo();
        }
        return instance;
    }

    /**
     * Set only by saveUserInfo. isLogin reads the bean's token, not this field.
     */
    public String token;

    /**
     * 保存
     */
    public void saveUserInfo(UserBean userInfoBean) {

        token = userInfoBean.getToken();
        SPUtils.getInstance().put("token", token);
        DBCore.Companion.getInstance().synMessageToUser();
        this.userBean = userInfoBean;
        //刷新消息
        LiveEventBus.get("NewsCountChangeEvent", Integer.class).post(0);

        try {
            Gson gson = new Gson();
            SPUtils.getInstance().put(USER_KEY, gson.toJson(userInfoBean));
        } catch (Exception e) {

        }
    }

    /**
     * 获取
     */
    public UserBean getUserInfo() {
        // Missing or empty JSON yields a fresh UserBean, so callers get an object back instead of
        // null.
        if (userBean == null) {
            String user = SPUtils.getInstance().getString(USER_KEY, null);
            if (!StringUtils.isEmpty(user)) {
                Gson gson = new Gson();
                userBean = gson.fromJson(user, UserBean.class);
            } else {
                userBean = new UserBean();
            }
        }
        return userBean;
    }

    /**
     * 获取
     */
    public UserBean getNewUserInfo() {
        // Reads storage on each call and bypasses the cached bean, so it always reflects the last
        // JSON written.
        String user = SPUtils.getInstance().getString(USER_KEY, null);
        if (!StringUtils.isEmpty(user)) {
            Gson gson = new Gson();
            return gson.fromJson(user, UserBean.class);
        } else {
            return new UserBean();
        }
    }

    /**
     * 退出登录
     */
    public void exitLogin(String newUid) {
        userBean = null;
        SPUtils.getInstance().put("token", "");
        SPUtils.getInstance().put(USER_KEY, "");
        SPUtils.getInstance().put("uid", "");
        PostHttpUtils.INSTANCE.umengStatical("10044");
        BuildJsonObjectUtil.INSTANCE.setUid(newUid);
        //刷新消息
        LiveEventBus.get("NewsCountChangeEvent", Integer.class).post(0);

    }

    /**
     * 是否登录的判断，未登录时打开登录页
     *
     * @return true 已登录
     */
    public boolean checkLogin(Context context) {
        if (isLogin()) {
            return true;
        } else {
            // 统计登录界面打开
            PostHttpUtils.INSTANCE.umengStatical("10041");
            LoginActivity.start(context);
            return false;
        }
    }


    /**
     * 是否登录
     */
    public boolean isLogin() {
        return !StringUtils.isEmpty(getUserInfo().getToken());
    }


    /**
     * 获取会员id
     */
    public String getMemberId() {
        // Logged-out callers get "0", not an empty string.
        if (isLogin()) {
            return String.valueOf(getUserInfo().getUserId());
        } else {
            return String.valueOf(0);
        }
    }

}
