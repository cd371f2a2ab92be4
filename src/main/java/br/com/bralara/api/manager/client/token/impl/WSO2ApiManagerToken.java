/*
 * Gets a token for one application. It reads the application's credential string from
 * configuration, wraps it, and hands it with the configured token URL to WSO2GenerateToken. That
 * call's result or checked exception passes straight to the caller, while configuration problems
 * surface as the unchecked ConfigurationException.
 */
package br.com.bralara.api.manager.client.token.impl;

import br.com.bralara.api.manager.client.token.ApiManagerToken;
import br.com.bralara.api.manager.client.token.ApiToken;
import br.com.bralara.api.manager.client.token.exception.ConnectionApiException;
import br.com.bralara.api.manager.client.token.exception.CredentialsInvalidException;
import br.com.bralara.api.manager.client.token.exception.URLEndpointNotFound;
import br.com.bralara.api.manager.client.token.rest.WSO2GenerateToken;
import br.com.bralara.api.manager.client.token.util.ConfigurationUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WSO2ApiManagerToken implements ApiManagerToken {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(WSO2ApiManagerToken.class);
	
	private final String applicationName;
	
	public WSO2ApiManagerToken(String applicationName) {
		this.applicationName = applicationName;
	}

	@Override
	public ApiToken generateToken() throws CredentialsInvalidException, URLEndpointNotFound, ConnectionApiException {
		LOGGER.info("generateToken {} - inicio", applicationName);
		
		// If the application has no credentials entry, this fails with ConfigurationException
		// before any request is made.
		WSO2Credentials wso2Credentials = new WSO2Credentials(ConfigurationUtils.getClientCredentials(applicationName));
		
		WSO2GenerateToken generateToken = new WSO2GenerateToken();
		
		LOGGER.info("generateToken - fim");
		// The token URL is read after the credentials, so a missing properties file has already
		// been reported by the lookup above.
		return generateToken.getToken(wso2Credentials.getClientCredentials(), ConfigurationUtils.getURLGetToken());
	}
}
