// Stand-in for Play Billing's ProxyBillingActivity, which hosts the store's buy screen. The
// stand-in store never hands out a buy intent, so nothing is shown here.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
