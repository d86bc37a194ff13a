/*
 * Checked exception that carries only a message text; pong throws it when no notification is
 * found.
 */
package com.ge.dspmicro.validateroute.api;

/**
 * Thrown when a route cannot be validated.
 */
public class ValidateRouteException extends Exception {
	private static final long serialVersionUID = 1L;

	public ValidateRouteException(String message) {
		super(message);
	}
}
