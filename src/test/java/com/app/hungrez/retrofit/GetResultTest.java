/*
 * Checks that GetResult hands each call's outcome to its listener along with the call number it
 * was given, for a refused connection, an error status and a success alike. Before each
 * getInterface call the tests point APIClient at a local address through the hungrez.api.url
 * property, which tearDown clears and where the test server is also stopped. The call helper idles
 * the main looper in a loop until the listener has run.
 */
package com.app.hungrez.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class GetResultTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        System.clearProperty("hungrez.api.url");
    }

    // Runs the call through GetResult and idles the main looper until the listener is reached.
    private static Object[] call(Call<JsonObject> call) throws InterruptedException {
        // got[0] holds the result and got[1] the call number; an array lets the lambda write them.
        Object[] got = new Object[2];
        GetResult getResult = new GetResult();
        getResult.setMyListener((result, callNo) -> {
            got[0] = result;
            got[1] = callNo;
        });
        getResult.callForLogin(call, "3");
        // At most 500 rounds of an idle plus a 10 ms sleep, about 5 s, stopping as soon as the
        // call number arrives; if it never does, the "3" assertion fails.
        for (int i = 0; i < 500 && got[1] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("3", got[1]);
        return got;
    }

    @Test
    public void aFailedCallReachesTheListenerWithNull() throws Exception {
        int closedPort;
        // The socket takes a free port and is closed at once, so nothing listens there and the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("hungrez.api.url", "http://127.0.0.1:" + closedPort + "/");
        assertNull(call(APIClient.getInterface().getHome())[0]);         // nothing listens

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only /getHome answers 200 with Result "true"; every other path gets 500.
            boolean home = exchange.getRequestURI().getPath().equals("/getHome");
            byte[] body = (home ? "{\"Result\":\"true\"}" : "{\"Result\":\"false\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(home ? 200 : 500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("hungrez.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // getSlider hits a path other than /getHome, so the 500 reply reaches the listener as
        // null.
        assertNull(call(APIClient.getInterface().getSlider())[0]);       // an error status
        JsonObject ok = (JsonObject) call(APIClient.getInterface().getHome())[0];
        assertEquals("true", ok.get("Result").getAsString());     // the route is the method name
    }
}
