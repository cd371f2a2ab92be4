/*
 * Loads the properties file once, lazily, through a single instance created when the class loads,
 * and serves the token URL and per-application credentials from it. The directory comes from a
 * system property read at class load. A failed load leaves the cache empty, so the next call tries
 * again.
 */
package br.com.bralara.api.manager.client.token.util;

import br.com.bralara.api.manager.client.token.exception.ConfigurationException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ConfigurationUtils {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(ConfigurationUtils.class);
	
	private static final String configurationFile = "api-manager-client-token.properties";
	
	/**
	 * Read once when the class loads. If the property is unset this is null, and new File(null,
	 * name) resolves the file name against the working directory.
	 */
	private static final String pathFile = System.getProperty("api.manager.client.token.config.path");
	
	private Properties properties;
	
	private static ConfigurationUtils instance = new ConfigurationUtils();
	
	/**
	 * Synchronized so that concurrent first calls load the file only once and never see a
	 * half-filled Properties.
	 */
	private synchronized Properties getProperties() throws ConfigurationException {
        if (properties == null) {
            LOGGER.info("CARREGANDO ARQUIVO PROPERTIES DO PATH: " + pathFile);
                 
            FileInputStream fis = null;

            try {
                File fileProperties = new File(pathFile, configurationFile);
                
                if(!fileProperties.exists()) {
                	throw new ConfigurationException(String.format("Arquivo nao encontrado %s", fileProperties.getPath()));
                }
                fis = new FileInputStream(fileProperties);
                Properties loadedProperties = new Properties();
                loadedProperties.load(fis);
                properties = loadedProperties;
            } catch (Exception ex) {
                LOGGER.error("ERRO AO CARREGAR ARQUIVO PROPERTIES", ex);
                // The not-found ConfigurationException thrown above is also caught here and
                // becomes the cause of a new one.
                throw new ConfigurationException(ex);
            } finally {
            	if(fis != null) {
            		try {
						fis.close();
					} catch (IOException e) {
						LOGGER.error("ERROR", e);
						throw new ConfigurationException(e);
					}
            	}
            }
        }
        return properties;
    }
	
	public static String getURLGetToken() {
		return String.format("%s%s", instance.getProperties().getProperty("api.gateway.endpoint.url"), instance.getProperties().getProperty("api.gateway.path.get.token"));
	}
	
	public static String getClientCredentials(String applicationName) throws ConfigurationException {
		// For applicationName "billing" the key is api.gateway.client.credentials.billing.
		String clientCredentials = instance.getProperties().getProperty("api.gateway.client.credentials." + applicationName);
		if(clientCredentials == null) {
			throw new ConfigurationException("Aplicacao " + applicationName + " nao configurada");
		}
		return clientCredentials;
	}

}
