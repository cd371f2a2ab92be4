/*
 * Maps a gateway kind to its ApiManagerToken implementation and passes on the application name
 * that the implementation uses to look up credentials.
 */
package br.com.bralara.api.manager.client.token;

import br.com.bralara.api.manager.client.token.enumerator.ApiManagerTokenEnum;
import br.com.bralara.api.manager.client.token.impl.WSO2ApiManagerToken;

public final class ApiManagerTokenFactory {
	
	private ApiManagerTokenFactory() {}
	
	public static ApiManagerToken create(ApiManagerTokenEnum apiManagerTokenEnum, String applicationName) {
		switch (apiManagerTokenEnum) {
		case WSO2:
			return new WSO2ApiManagerToken(applicationName);
		default:
			// A null kind fails earlier, at the switch, with NullPointerException.
			throw new IllegalArgumentException();
		}
	}

}
