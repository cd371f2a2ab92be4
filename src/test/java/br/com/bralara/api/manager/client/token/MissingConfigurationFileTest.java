/*
 * Points the config-path system property at an empty temporary folder, so no properties file is
 * found, and checks that generating a token then fails with ConfigurationException.
 */
package br.com.bralara.api.manager.client.token;

import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.bralara.api.manager.client.token.enumerator.ApiManagerTokenEnum;
import br.com.bralara.api.manager.client.token.exception.ConfigurationException;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MissingConfigurationFileTest {

	@TempDir
	static Path emptyFolder;

	@Test
	void missingFileGivesConfigurationException() {
		// The property is JVM-wide and the factory test sets it too.
		System.setProperty("api.manager.client.token.config.path", emptyFolder.toString());

		assertThrows(ConfigurationException.class,
				() -> ApiManagerTokenFactory.create(ApiManagerTokenEnum.WSO2, "portal").generateToken());
	}
}
