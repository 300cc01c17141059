// Stand-in for the one-click sign-in SDK's TokenResultListener (com.mobile.auth.gatewayauth),
// which no registry serves: receives the sign-in results as JSON text (see TokenRet).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
