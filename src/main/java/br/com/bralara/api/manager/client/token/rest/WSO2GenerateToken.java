/*
 * Posts a client-credentials grant to the token endpoint and turns the answer into a token. Each
 * call creates one HTTP client and closes it in finally. A 200 body is parsed as JSON, and 401 and
 * 404 become their own checked exceptions. Any other status, and any I/O failure, leaves as
 * ConnectionApiException.
 */
package br.com.bralara.api.manager.client.token.rest;

import br.com.bralara.api.manager.client.token.ApiToken;
import br.com.bralara.api.manager.client.token.exception.ConnectionApiException;
import br.com.bralara.api.manager.client.token.exception.CredentialsInvalidException;
import br.com.bralara.api.manager.client.token.exception.URLEndpointNotFound;
import br.com.bralara.api.manager.client.token.impl.WSO2ApiToken;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WSO2GenerateToken {
	
	private static final int STATUS_NOT_AUTHORIZED = 401;
	private static final int STATUS_NOT_FOUND = 404;
	private static final int STATUS_OK = 200;

	private static final Logger LOGGER = LoggerFactory.getLogger(WSO2GenerateToken.class);

	/**
	 * Returns a non-null token on success; every other path throws.
	 */
	public ApiToken getToken(String clientCredentials, final String urlEndpoint)
			throws CredentialsInvalidException, URLEndpointNotFound, ConnectionApiException {
		// Timing is logged only for successful calls, because exceptions skip the log at the end.
		long start = new Date().getTime();
		LOGGER.debug("getToken - inicio");

		ApiToken apiToken = null;

		CloseableHttpClient httpclient = null;

		try {
			httpclient = HttpClients.createDefault();

			HttpPost httpPost = new HttpPost(urlEndpoint);
			httpPost.setHeader("Content-Type", ContentType.APPLICATION_FORM_URLENCODED.getMimeType());
			httpPost.setHeader("Authorization", String.format("Basic %s", clientCredentials));
			httpPost.setHeader("Accept", ContentType.APPLICATION_JSON.getMimeType());
			
			LOGGER.debug("URL ENDPOINT {}", urlEndpoint);
			
			List<NameValuePair> urlParameters = new ArrayList<>();
			urlParameters.add(new BasicNameValuePair("grant_type", "client_credentials"));
			// The form body is grant_type=client_credentials. The UrlEncodedFormEntity constructor
			// can throw an encoding error, which is an IOException and is caught below.
			httpPost.setEntity(new UrlEncodedFormEntity(urlParameters));

			CloseableHttpResponse httpResponse = httpclient.execute(httpPost);
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			
			LOGGER.debug("STATUS CODE {}", statusCode);
			
			switch (statusCode) {
			case STATUS_OK:
				// Only access_token and expires_in are read from the body. Reading the entity can
				// throw IOException, which becomes ConnectionApiException.
				ApiJsonResponse jsonResponse = new GsonBuilder().create().fromJson(EntityUtils.toString(httpResponse.getEntity()), ApiJsonResponse.class);
				apiToken = new WSO2ApiToken(jsonResponse.getAccess_token(), null, jsonResponse.getExpires_in());
				break;
			case STATUS_NOT_AUTHORIZED:
				// This is not an IOException, so it passes the catch untouched, while finally
				// still closes the client.
				throw new CredentialsInvalidException("Credentials invalid");
			case STATUS_NOT_FOUND:
				throw new URLEndpointNotFound(String.format("Endpoint URL %s not found", urlEndpoint));
			default:
				// HttpResponseException is an IOException subtype, which is how a status such as
				// 500 reaches the ConnectionApiException wrap below, carrying its code and reason.
				throw new HttpResponseException(statusCode, httpResponse.getStatusLine().getReasonPhrase());
			}

		} catch (IOException e) {
			LOGGER.error("ERROR", e);
			// Covers connection failures, failures reading the response body and any other status.
			throw new ConnectionApiException(e);
		} finally {
			// Null only if createDefault itself threw.
			if (httpclient != null) {
				try {
					httpclient.close();
				} catch (IOException e) {
					// A close failure is logged and swallowed, so it never replaces the token or
					// the exception already in flight.
					LOGGER.error("ERROR", e);
				}
			}
		}

		long timeResponse = new Date().getTime();
		// Example: a start of 1000 and an end of 1350 log 350ms.
		LOGGER.info("getToken - fim {}ms", (timeResponse - start));
		return apiToken;
	}
}
