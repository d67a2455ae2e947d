/*
 * Three fiber link states, from healthy through problem to disconnected.
 */
package com.lordalin.es.miwifi.router.models.types;

public enum FiberStatus {
    GREAT,
    PROBLEM,
    DISCONNECTED
}
