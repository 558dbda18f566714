// Stand-in for the app's FlutterwaveActivity gateway screen (its SDK can't be had); see GatewayActivity.
package com.app.hungrez.activity;

public class FlutterwaveActivity extends GatewayActivity {
}
