/*
 * Tests the factory end to end against a local HTTP server that records each request as method,
 * URI, Authorization header and body, then answers 200 with a fixed token JSON. start() writes a
 * properties file naming that server and one application, portal, into a temporary folder and
 * points the config-path system property at it, so it runs before any test. Both tests share
 * requests and clear it first.
 */
package br.com.bralara.api.manager.client.token;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.bralara.api.manager.client.token.enumerator.ApiManagerTokenEnum;
import br.com.bralara.api.manager.client.token.exception.ConfigurationException;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ApiManagerTokenFactoryTest {

	@TempDir
	static Path configPath;

	static HttpServer server;

	static final List<String> requests = new ArrayList<>();

	@BeforeAll
	static void start() throws Exception {
		// Port 0 lets the system pick a free port; the URL in the properties file reads the real
		// one back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The \A delimiter makes next() return the whole body as one token.
			String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
					+ exchange.getRequestHeaders().getFirst("Authorization") + " " + body);
			byte[] answer = "{\"access_token\":\"abc123\",\"token_type\":\"Bearer\",\"expires_in\":3600}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		// The URL ends in /api and the token path is /token, so the call is expected at
		// /api/token.
		String settings = "api.gateway.endpoint.url=http://127.0.0.1:" + server.getAddress().getPort() + "/api\n"
				+ "api.gateway.path.get.token=/token\n"
				+ "api.gateway.client.credentials.portal=cG9ydGFsOnNlY3JldA==\n";
		Files.write(configPath.resolve("api-manager-client-token.properties"), settings.getBytes(StandardCharsets.UTF_8));
		System.setProperty("api.manager.client.token.config.path", configPath.toString());
	}

	@AfterAll
	static void stop() {
		server.stop(0);
	}

	@Test
	void generatesTokenWithConfiguredCredentials() throws Exception {
		requests.clear();
		ApiToken apiToken = ApiManagerTokenFactory.create(ApiManagerTokenEnum.WSO2, "portal").generateToken();

		// The configured credential for portal is sent unchanged after Basic, with a
		// client_credentials grant as the form body.
		assertEquals("[POST /api/token Basic cG9ydGFsOnNlY3JldA== grant_type=client_credentials]", requests.toString());
		assertEquals("abc123", apiToken.getAccessToken());
		assertEquals(3600, apiToken.getExpires());
		// The answer JSON has no refresh token, so this stays null.
		assertNull(apiToken.getRefreshToken());
	}

	@Test
	void unconfiguredApplicationSendsNoRequest() {
		requests.clear();
		ConfigurationException e = assertThrows(ConfigurationException.class,
				() -> ApiManagerTokenFactory.create(ApiManagerTokenEnum.WSO2, "other").generateToken());

		assertEquals("Aplicacao other nao configurada", e.getMessage());
		// No recorded request shows the application check fails before any HTTP call.
		assertEquals(0, requests.size());
	}
}
