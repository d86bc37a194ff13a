/*
 * Declares a ping's ID, parameter map and pong notification, plus pong, which reports one hop's
 * result and may throw ValidateRouteException.
 */
package com.ge.dspmicro.validateroute.api;

import java.util.Map;
import java.util.UUID;

/**
 * A message sent along a route to test that each hop can be reached.
 */
public interface IPingMessage {
	UUID getPingId();

	Map<String, Object> getParams();

	IPongNotification getPongNotification();

	void pong(String currentHopName, PongMessage.PongStatus pongStatus, String message) throws ValidateRouteException;
}
