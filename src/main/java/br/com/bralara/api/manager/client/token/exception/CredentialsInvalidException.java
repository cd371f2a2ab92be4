/*
 * Thrown by the token request when the gateway answers 401.
 */
package br.com.bralara.api.manager.client.token.exception;

public class CredentialsInvalidException extends Exception {

	private static final long serialVersionUID = 1L;

	public CredentialsInvalidException(String message) {
		super(message);
	}

}
