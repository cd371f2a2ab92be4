/*
 * Unchecked error for a missing or unreadable properties file, or for an application with no
 * credentials configured.
 */
package br.com.bralara.api.manager.client.token.exception;

public class ConfigurationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ConfigurationException(String message) {
		super(message);
	}
	
	public ConfigurationException(Exception ex) {
		super(ex);
	}

}
