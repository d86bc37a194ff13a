/*
 * Immutable record of one hop's answer: the hop name, whether the hop was reached, and a free-text
 * message. All three are fixed at construction and read back through getters, and no argument is
 * checked, so nulls pass through unchanged.
 */
package com.ge.dspmicro.validateroute.api;

/**
 * The answer of one hop to a ping message.
 */
public class PongMessage {
	/**
	 * Whether the hop was reached.
	 */
	public enum PongStatus {
		REACHED, FAILED
	}

	private final String currentHopName;
	private final PongStatus pongStatus;
	private final String message;

	public PongMessage(String currentHopName, PongStatus pongStatus, String message) {
		this.currentHopName = currentHopName;
		this.pongStatus = pongStatus;
		this.message = message;
	}

	public String getCurrentHopName() {
		return currentHopName;
	}

	public PongStatus getPongStatus() {
		return pongStatus;
	}

	public String getMessage() {
		return message;
	}
}
