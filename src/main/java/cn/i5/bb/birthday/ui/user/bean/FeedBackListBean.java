/*
 * Wraps one Serializable FeedBackBean in its public data field.
 */
package cn.i5.bb.birthday.ui.user.bean;

import java.io.Serializable;

public class FeedBackListBean {

    public FeedBackBean data;

    public static class FeedBackBean implements Serializable{

        }
    }
