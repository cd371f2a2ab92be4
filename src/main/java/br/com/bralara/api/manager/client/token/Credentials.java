/*
 * Marker type for serializable credential holders; WSO2Credentials is the one shown.
 */
package br.com.bralara.api.manager.client.token;

import java.io.Serializable;

public interface Credentials extends Serializable {

}
