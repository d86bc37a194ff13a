/*
 * Tests PingMessage by turning each pong into an "id hop status message" string in a list, through
 * a lambda notification. The tests cover delivery order, the static registry keyed by ping ID, the
 * failure sentence, toString layout and pongs from a serialized copy. JUnit makes a new instance
 * for each test, so the list and params start empty.
 */
package com.ge.dspmicro.validateroute.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ge.dspmicro.validateroute.api.PongMessage.PongStatus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;

public class PingMessageTest {
	private final List<String> pongs = new ArrayList<>();
	private final IPongNotification notification = (ping, pong) -> pongs.add(ping.getPingId() + " "
			+ pong.getCurrentHopName() + " " + pong.getPongStatus() + " " + pong.getMessage());
	/**
	 * Keeps insertion order, so the expected toString text can list host before port.
	 */
	private final Map<String, Object> params = new LinkedHashMap<>();

	@Test
	public void pongsGoToTheGivenNotificationInOrder() throws Exception {
		PingMessage ping = new PingMessage(params, notification);
		ping.pong("gateway", PongStatus.REACHED, "ok");
		ping.pong("cloud", PongStatus.FAILED, "timeout");
		assertEquals(ping.getPingId() + " gateway REACHED ok", pongs.get(0));
		assertEquals(ping.getPingId() + " cloud FAILED timeout", pongs.get(1));
		assertEquals(2, pongs.size());
	}

	@Test
	public void registeredNotificationServesItsIdUntilUnregistered() throws Exception {
		// Registering stores the notification under first's ID, and a second ping built from that
		// ID alone then reaches it.
		PingMessage first = new PingMessage(params, notification);
		first.registerPongNotification();
		PingMessage second = new PingMessage(first.getPingId(), params);
		second.pong("hop", PongStatus.REACHED, "ok");
		assertEquals(first.getPingId() + " hop REACHED ok", pongs.get(0));
		first.unregisterPongNotification();
		assertFails(new PingMessage(first.getPingId(), params));
		// A message that found its notification keeps it.
		second.pong("hop", PongStatus.REACHED, "again");
		// Two entries show that second still delivered after unregistering, while a new ping from
		// the same ID failed.
		assertEquals(2, pongs.size());
		first.registerPongNotification();
		// The static form unregisters by ID alone, with the same effect as the instance method.
		PingMessage.unregisterPongNotificationFor(first.getPingId());
		assertFails(new PingMessage(first.getPingId(), params));
	}

	@Test
	public void pongWithNoNotificationFailsWithTheBundleSentence() {
		assertFails(new PingMessage(UUID.randomUUID(), params));
	}

	@Test
	public void toStringListsIdAndParams() {
		params.put("host", "gw");
		params.put("port", 8080);
		PingMessage ping = new PingMessage(params, notification);
		assertEquals("Ping message:\n\tPing ID: " + ping.getPingId() + "\n\thost: gw\n\tport: 8080", ping.toString());
	}

	@Test
	public void serializedCopyPongsThroughTheRegistry() throws Exception {
		PingMessage ping = new PingMessage(params, notification);
		ping.registerPongNotification();
		// With the direct notification cleared, the registry is the only way the deserialized copy
		// can find it.
		ping.setPongNotification(null);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(ping);
		PingMessage copy = (PingMessage) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		copy.pong("hop", PongStatus.REACHED, "ok");
		assertEquals(ping.getPingId() + " hop REACHED ok", pongs.get(0));
		// Removes the entry, so the static registry does not keep this test's notification.
		ping.unregisterPongNotification();
	}

	private static void assertFails(PingMessage ping) {
		try {
			ping.pong("hop", PongStatus.REACHED, "ok");
			fail("pong without a notification must fail");
		} catch (ValidateRouteException e) {
			// Passing the message as the assertion text shows the actual sentence when the prefix
			// does not match.
			assertTrue(e.getMessage(), e.getMessage().startsWith("No pong notification is set"));
		}
	}
}
