/*
 * Delegates to APIClient.getInterface, so it shares that cached instance and follows the same
 * hungrez.api.url property.
 */
package com.app.hungrez.retrofit;

/**
 * Client of the app server's CCAvenue route (getCCAvenuePayment), which answers with the order id
 * and request hash the CCAvenue checkout needs. It is served by the same server as APIClient.
 */
public class APIClientCCAvenue {

    public static ApiInterface getInterface() {
        return APIClient.getInterface();
    }
}
