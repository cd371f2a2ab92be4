/*
 * Thrown by the token request when the gateway answers 404, with the URL in the message.
 */
package br.com.bralara.api.manager.client.token.exception;

public class URLEndpointNotFound extends Exception {

	private static final long serialVersionUID = 1L;

	public URLEndpointNotFound(String message) {
		super(message);
	}

}
