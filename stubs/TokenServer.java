// Stand-in for the WSO2 API Manager gateway's token endpoint, which cannot run here. Not the real
// server: it only answers the client_credentials call that this library makes.
// Start: java stubs/TokenServer.java <port> <token path> <accepted client credentials>...

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class TokenServer {

	public static void main(String[] args) throws Exception {
		String tokenPath = args[1];
		List<String> accepted = Arrays.asList(args).subList(2, args.length);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String authorization = exchange.getRequestHeaders().getFirst("Authorization");
			String body = "";
			int status;
			if (!exchange.getRequestURI().getPath().equals(tokenPath)) {
				status = 404;
			} else if (authorization == null || !authorization.startsWith("Basic ") || !accepted.contains(authorization.substring(6))) {
				status = 401;
			} else {
				status = 200;
				body = String.format("{\"access_token\": \"%s\", \"token_type\": \"Bearer\", \"expires_in\": 3600}", UUID.randomUUID());
				exchange.getResponseHeaders().set("Content-Type", "application/json");
			}
			System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + status);
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		System.out.println("TokenServer em 127.0.0.1:" + args[0] + tokenPath);
	}
}
