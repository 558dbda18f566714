// Stand-in for the app's RazerpayActivity gateway screen (its SDK can't be had); see GatewayActivity.
package com.app.hungrez.activity;

public class RazerpayActivity extends GatewayActivity {
}
