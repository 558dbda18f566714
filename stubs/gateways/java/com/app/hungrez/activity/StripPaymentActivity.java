// Stand-in for the app's StripPaymentActivity gateway screen (its SDK can't be had); see GatewayActivity.
package com.app.hungrez.activity;

public class StripPaymentActivity extends GatewayActivity {
}
