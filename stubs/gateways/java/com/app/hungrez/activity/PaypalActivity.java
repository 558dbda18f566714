// Stand-in for the app's PaypalActivity gateway screen (its SDK can't be had); see GatewayActivity.
package com.app.hungrez.activity;

public class PaypalActivity extends GatewayActivity {
}
