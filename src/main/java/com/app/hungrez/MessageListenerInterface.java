/*
 * Single-method callback; implementers receive a String named number.
 */
package com.app.hungrez;

public interface MessageListenerInterface {

    void messageReceived(String number);
}
