/*
 * Checks GetHTTPData against a real HTTP server on a free loopback port. Each test starts its own
 * server and stops it in finally. One test covers a UTF-8 body round trip; the other covers three
 * failures: a malformed URL, a refused connection and a 404.
 */
package com.brimevex.marina.brimevex.Helper;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.Test;

public class HttpDataHandlerTest {

    private static HttpServer serve(int status, String body) throws Exception {
        // Port 0 lets the system pick a free port; url() reads it back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes("UTF-8");
            // Sends an exact Content-Length in bytes, not characters, so non-ASCII bodies such as
            // "ça" arrive whole.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Test
    public void returnsTheServedBody() throws Exception {
        HttpServer server = serve(200, "salam ça va");
        try {
            assertEquals("salam ça va", new HttpDataHandler().GetHTTPData(url(server)));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void returnsNullWhenTheRequestFails() throws Exception {
        HttpDataHandler handler = new HttpDataHandler();
        // The format string has no specifiers, so the extra arguments are ignored and the result
        // "ddd" has no protocol, giving a malformed-URL failure.
        assertNull(handler.GetHTTPData(String.format("ddd", "wwwwddddd", "hello")));
        int closedPort;
        // Binds a free port and closes it at once, so the request below is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertNull(handler.GetHTTPData("http://127.0.0.1:" + closedPort + "/"));
        // The server answers, but with 404, which the status check turns into null.
        HttpServer server = serve(404, "missing");
        try {
            assertNull(handler.GetHTTPData(url(server)));
        } finally {
            server.stop(0);
        }
    }
}
