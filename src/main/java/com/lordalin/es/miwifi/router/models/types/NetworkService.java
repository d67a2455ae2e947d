/*
 * Three network service kinds; the constants carry no data or behavior.
 */
package com.lordalin.es.miwifi.router.models.types;

public enum NetworkService {
	NVSTREAM, WORKSTATION, GOOGLECAST
}
