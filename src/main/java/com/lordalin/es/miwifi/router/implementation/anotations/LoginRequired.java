/*
 * A marker annotation for methods that has no elements and is kept at runtime, so it can be read
 * by reflection.
 */
package com.lordalin.es.miwifi.router.implementation.anotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface LoginRequired {
}
