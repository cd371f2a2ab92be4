// Example caller: asks the library for a token for the application given as the first argument.

import br.com.bralara.api.manager.client.token.ApiManagerTokenFactory;
import br.com.bralara.api.manager.client.token.ApiToken;
import br.com.bralara.api.manager.client.token.enumerator.ApiManagerTokenEnum;

public class GenerateToken {

	public static void main(String[] args) throws Exception {
		ApiToken apiToken = ApiManagerTokenFactory.create(ApiManagerTokenEnum.WSO2, args[0]).generateToken();
		System.out.println("access_token: " + apiToken.getAccessToken());
		System.out.println("expires_in: " + apiToken.getExpires());
	}
}
