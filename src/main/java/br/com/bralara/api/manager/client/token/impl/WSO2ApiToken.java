/*
 * Token type built by WSO2GenerateToken, which passes null as the refresh token and the response's
 * expires_in as expires.
 */
package br.com.bralara.api.manager.client.token.impl;

import br.com.bralara.api.manager.client.token.ApiToken;

public class WSO2ApiToken extends ApiToken {

	private static final long serialVersionUID = 1L;

	public WSO2ApiToken(String accessToken, String refreshToken, long expires) {
		super(accessToken, refreshToken, expires);
	}

}
