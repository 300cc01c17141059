// Stand-in for the one-click sign-in SDK's AbstractPnsViewDelegate (com.mobile.auth.gatewayauth),
// which no registry serves: the app's hook on its own views in the sign-in page. This stand-in
// shows no sign-in page (see PhoneNumberAuthHelper), so onViewCreated is not called here.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    /** The inflated custom layout, set by the page that shows it. */
    protected View rootView;

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }
}
