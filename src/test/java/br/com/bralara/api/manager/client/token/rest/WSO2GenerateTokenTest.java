/*
 * Checks how WSO2GenerateToken.getToken maps failures to exceptions: 401 gives
 * CredentialsInvalidException, 404 gives URLEndpointNotFound, and both a refused connection and a
 * 500 give ConnectionApiException. A local server supplies the status codes.
 */
package br.com.bralara.api.manager.client.token.rest;

import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.bralara.api.manager.client.token.exception.ConnectionApiException;
import br.com.bralara.api.manager.client.token.exception.CredentialsInvalidException;
import br.com.bralara.api.manager.client.token.exception.URLEndpointNotFound;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

class WSO2GenerateTokenTest {

	@Test
	void statusAndConnectionFailuresHaveTheirOwnExceptions() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// /token refuses every credential and /error fails. The JDK server answers 404 elsewhere.
		server.createContext("/token", exchange -> {
			// A length of -1 sends the status with no response body.
			exchange.sendResponseHeaders(401, -1);
			exchange.close();
		});
		server.createContext("/error", exchange -> {
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		int closedPort;
		// The socket is closed when the block ends, so nothing listens on closedPort and a call
		// there is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		WSO2GenerateToken generateToken = new WSO2GenerateToken();
		try {
			assertThrows(CredentialsInvalidException.class, () -> generateToken.getToken("wrong", url + "/token"));
			assertThrows(URLEndpointNotFound.class, () -> generateToken.getToken("wrong", url + "/missing"));
			assertThrows(ConnectionApiException.class, () -> generateToken.getToken("wrong", "http://127.0.0.1:" + closedPort + "/token"));
			assertThrows(ConnectionApiException.class, () -> generateToken.getToken("wrong", url + "/error"));
		} finally {
			// Stops the server even when an assertion fails.
			server.stop(0);
		}
	}
}
