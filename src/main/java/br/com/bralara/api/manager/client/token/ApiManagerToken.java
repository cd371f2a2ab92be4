/*
 * Contract for obtaining an access token from an API gateway, with failures split into bad
 * credentials, a missing endpoint and connection errors.
 */
package br.com.bralara.api.manager.client.token;

import br.com.bralara.api.manager.client.token.exception.ConnectionApiException;
import br.com.bralara.api.manager.client.token.exception.CredentialsInvalidException;
import br.com.bralara.api.manager.client.token.exception.URLEndpointNotFound;

public interface ApiManagerToken {
	
	public ApiToken generateToken() throws CredentialsInvalidException, URLEndpointNotFound, ConnectionApiException;

}
