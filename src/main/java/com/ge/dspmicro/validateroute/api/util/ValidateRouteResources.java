/*
 * Eagerly built singleton that loads one resource bundle for the default locale when the class
 * initializes. getString looks up a key and throws MissingResourceException when the key is
 * absent.
 */
package com.ge.dspmicro.validateroute.api.util;

import java.util.ResourceBundle;

/**
 * The text of the validate-route API, read from its resource bundle.
 */
public class ValidateRouteResources {
	private static final ValidateRouteResources INSTANCE = new ValidateRouteResources();
	private final ResourceBundle bundle = ResourceBundle.getBundle("com.ge.dspmicro.validateroute.api.util.messages");

	public static ValidateRouteResources getInstance() {
		return INSTANCE;
	}

	public String getString(String key) {
		return bundle.getString(key);
	}
}
