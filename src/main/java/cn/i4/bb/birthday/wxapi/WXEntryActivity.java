/*
 * Passes WeChat SDK results back into the app. The activity creates an IWXAPI with the app id and
 * hands both its launch intent and any later intent to the SDK, which calls back onReq or onResp.
 * A successful response of type 1 is cast to SendAuth.Resp and its code is broadcast within this
 * package as action "wx_code_broadcast" with extra "wx_code". The shared static isWeChatSuccess
 * flag is then set, and every response path finishes the activity.
 */
package cn.i4.bb.birthday.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.i5.bb.birthday.constant.APIKeyConstant;
import cn.i5.bb.birthday.constant.PlatStatusConstants;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APIKeyConstant.INSTANCE.getWE_CHAT_APP_ID());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps later getIntent calls in step with the intent just
        // handed to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests arriving from the SDK are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            // Because the flag is static and only set here, only the first successful type-1
            // response while it is false is broadcast; later ones just finish.
            case BaseResp.ErrCode.ERR_OK:
                //发送成功
                if (!PlatStatusConstants.isWeChatSuccess && baseResp.getType() == 1) {
                    Intent intent = new Intent("wx_code_broadcast");
                    // Limiting the broadcast to this app's package keeps the code from reaching
                    // receivers in other apps.
                    intent.setPackage(getPackageName());
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    intent.putExtra("wx_code", resp.code);
                    sendBroadcast(intent);
                    PlatStatusConstants.isWeChatSuccess = true;
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //发送取消
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //发送被拒绝
                finish();
                break;
            default:
                finish();
                break;
        }
    }
}
