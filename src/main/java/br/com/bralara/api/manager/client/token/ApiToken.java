/*
 * Immutable holder for the access token, refresh token and expiry of one gateway answer;
 * subclasses fill it through the protected constructor, and each getter returns its stored value
 * unchanged.
 */
package br.com.bralara.api.manager.client.token;

import java.io.Serializable;

/**
 * The token returned by the gateway. The values are kept exactly as given.
 */
public abstract class ApiToken implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String accessToken;

	private final String refreshToken;

	/**
	 * Stored as received: the factory test reads 3600 here when the JSON expires_in is 3600.
	 */
	private final long expires;

	protected ApiToken(String accessToken, String refreshToken, long expires) {
		this.accessToken = accessToken;
		this.refreshToken = refreshToken;
		this.expires = expires;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public long getExpires() {
		return expires;
	}

}
