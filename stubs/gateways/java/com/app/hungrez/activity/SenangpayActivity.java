// Stand-in for the app's SenangpayActivity gateway screen (its SDK can't be had); see GatewayActivity.
package com.app.hungrez.activity;

public class SenangpayActivity extends GatewayActivity {
}
