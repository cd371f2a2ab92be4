package br.com.bralara.api.manager.client.token.exception;

/**
 * Wraps an I/O failure that happened while calling the token endpoint, or an answer with a status
 * other than 200, 401 or 404.
 */
public class ConnectionApiException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConnectionApiException(Exception e) {
		super(e);
	}

}
