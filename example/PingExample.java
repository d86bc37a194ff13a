/*
 * Prints each hop's pong for a two-hop ping through the notification given at construction. It
 * then builds a ping from a fresh random ID, which has no notification registered, so that ping's
 * pong fails with ValidateRouteException.
 */
import com.ge.dspmicro.validateroute.api.PingMessage;
import com.ge.dspmicro.validateroute.api.PongMessage.PongStatus;
import com.ge.dspmicro.validateroute.api.ValidateRouteException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Pings a route of two hops, then a message whose ID has no notification registered.
 */
public class PingExample {
	public static void main(String[] args) throws ValidateRouteException {
		Map<String, Object> params = new HashMap<>();
		params.put("route", "gateway-to-cloud");
		params.put("timeoutMs", 5000);
		PingMessage ping = new PingMessage(params, (message, pong) -> System.out.println(
				"pong from " + pong.getCurrentHopName() + ": " + pong.getPongStatus() + " (" + pong.getMessage() + ")"));
		ping.pong("gateway", PongStatus.REACHED, "reached in 3 ms");
		ping.pong("cloud", PongStatus.FAILED, "connection refused");
		try {
			// A random ID matches no registered notification, so pong throws here and the catch
			// prints the message instead of ending main.
			new PingMessage(UUID.randomUUID(), params).pong("gateway", PongStatus.REACHED, "");
		} catch (ValidateRouteException e) {
			System.out.println("failed: " + e.getMessage());
		}
	}
}
