/*
 * Gateway kinds that the factory accepts; WSO2 is the only one.
 */
package br.com.bralara.api.manager.client.token.enumerator;

public enum ApiManagerTokenEnum {
	
	WSO2

}
