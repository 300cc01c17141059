/*
 * Adds nothing; all push-receiving behavior comes from its superclass.
 */
package cn.i5.bb.birthday.push;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MfrMzMessageReceiver extends MeizuPushReceiver {

}
