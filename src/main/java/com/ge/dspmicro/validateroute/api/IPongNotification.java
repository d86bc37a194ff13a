/*
 * Callback interface that receives the ping together with one hop's pong.
 */
package com.ge.dspmicro.validateroute.api;

/**
 * Notified with each pong that answers a ping message.
 */
public interface IPongNotification {
	void notify(IPingMessage pingMessage, PongMessage pongMessage);
}
