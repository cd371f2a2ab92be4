/*
 * Serializable holder for the credential string from configuration. getToken sends it unchanged
 * after "Basic " in the Authorization header, so it must already be in that header's encoded form.
 */
package br.com.bralara.api.manager.client.token.impl;

import br.com.bralara.api.manager.client.token.Credentials;

public class WSO2Credentials implements Credentials {
	
	private static final long serialVersionUID = 1L;
	
	private String clientCredentials;
	
	public WSO2Credentials(String clientCredentials) {
		this.clientCredentials = clientCredentials;
	}

	public String getClientCredentials() {
		return clientCredentials;
	}

	public void setClientCredentials(String clientCredentials) {
		this.clientCredentials = clientCredentials;
	}

}
