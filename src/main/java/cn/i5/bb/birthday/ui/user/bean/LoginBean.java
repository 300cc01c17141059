package cn.i5.bb.birthday.ui.user.bean;

/**
 * A login answer; a null token means the WeChat account is not bound to a phone yet.
 */
public class LoginBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
