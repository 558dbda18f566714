/*
 * Checks under Robolectric that a user and an address stored through one SessionManager are read
 * back by a second one built on the same application context, so the values outlast the object
 * that wrote them.
 */
package com.app.hungrez.utiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.app.hungrez.model.MyAddress;
import com.app.hungrez.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Test
    public void keepsUserAndAddressAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        SessionManager first = new SessionManager(context);
        assertNull(first.getUserDetails(""));
        assertNull(first.getAddress().getType());          // no address yet: an empty one

        User user = new User();
        user.setId("7");
        user.setName("Asha");
        first.setUserDetails("", user);
        MyAddress address = new MyAddress();
        address.setType("Home");
        address.setLatMap("12.97");
        address.setLongMap("77.59");
        first.setAddress(address);

        // A new instance on the same context, so the asserts below pass only if the values were
        // kept beyond the first object.
        SessionManager second = new SessionManager(context);
        assertEquals("7", second.getUserDetails("").getId());
        assertEquals("Asha", second.getUserDetails("").getName());
        assertEquals("Home", second.getAddress().getType());
        // The latitude goes in as text, so it is parsed back and compared with a delta of 0,
        // meaning 12.97 must return exactly.
        assertEquals(12.97, Double.parseDouble(second.getAddress().getLatMap()), 0);
    }
}
