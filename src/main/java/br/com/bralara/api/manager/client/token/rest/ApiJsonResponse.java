package br.com.bralara.api.manager.client.token.rest;

/**
 * Body of the token endpoint's 200 answer, read by Gson; the fields are named as the JSON keys.
 */
public class ApiJsonResponse {

	private String access_token;

	private long expires_in;

	public String getAccess_token() {
		return access_token;
	}

	public long getExpires_in() {
		return expires_in;
	}

}
