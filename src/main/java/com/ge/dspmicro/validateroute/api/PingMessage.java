package com.ge.dspmicro.validateroute.api;

import com.ge.dspmicro.validateroute.api.util.ValidateRouteResources;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Default impl of a {@link IPingMessage}.
 * <p>
 * The {@link PingMessage} is used to test the ability to reach services on the network. 
 */
public class PingMessage  implements IPingMessage,Serializable  {
	private static final long serialVersionUID = 1L;
	private UUID pingId = UUID.randomUUID();
	private Map<String, Object> params = new HashMap<String, Object>();
	private IPongNotification pongNotification;
	/**
	 * Static, so it is shared by every message and holds entries until they are unregistered.
	 */
	private static Map<UUID,IPongNotification> _pongNotificationRegistry = new HashMap<UUID,IPongNotification>();
    
	/**
	 * Create an instance of {@link PingMessage}.
	 *
	 * @param params a properties object that is passed with the message.
	 * @param pongNotification the source object that will be notified with all the pong messages.
	 */
	public PingMessage(Map<String, Object> params, IPongNotification pongNotification) {
		super();
		// The caller's map is kept by reference, so later changes to it show through.
		this.params = params;
		this.pongNotification = pongNotification;
	}
	
	/**
	 * Create an instance of {@link PingMessage}.
	 *
	 * @param nodeId - the ID used as the ping ID of this message.
	 * @param params - a properties object that is passed with the message.
	 */
	public PingMessage(UUID nodeId, Map<String, Object> params) {
		super();
		// No notification is set here, so pong depends on a registry entry for this ID.
		this.pingId = nodeId;
		this.params = params;
	}

	@Override
	public UUID getPingId() {
		return pingId;
	}
	
	public void setPingId(UUID pingId) {
		this.pingId = pingId;
	}

	@Override
	public Map<String, Object> getParams() {
		return params;
	}
	
	/**
	 * Set the properties object for this message.
	 * @param params a properties object that is passed with the message.
	 */
	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	@Override
	public IPongNotification getPongNotification() {
		return pongNotification;
	}

	/**
	 * Set the source object that will be notified with all the pong messages.
	 * @param pongNotification - NULL if the IPongNotification is registered.
	 */
	public void setPongNotification(IPongNotification pongNotification) {
		this.pongNotification = pongNotification;
	}

	@Override
	public void pong(String currentHopName, PongMessage.PongStatus pongStatus, String message) throws ValidateRouteException {
		if (this.pongNotification==null) {
			// With no notification set, fall back to the shared registry by ping ID and keep the
			// result, so later pongs skip the lookup. If neither exists, the pong fails.
			this.pongNotification = _pongNotificationRegistry.get(this.getPingId());
			if (this.pongNotification == null)  {
				throw new ValidateRouteException(ValidateRouteResources.getInstance().getString("PingMessage.null_pong_notification"));
			}
		}
		PongMessage pongMessage = new PongMessage(currentHopName, pongStatus, message);
		this.pongNotification.notify(this, pongMessage);
	}

	@Override
	public String toString() {
		String pingMsg = "Ping message:";
		pingMsg  +=  "\n\tPing ID: " + this.pingId;
		// Params must be non-null here.
		for (String paramName : this.params.keySet() ) {
			pingMsg  +=  "\n\t" + paramName + ": " + this.params.get(paramName);
		}
		return pingMsg;
	}
	
    public void registerPongNotification() {
		// Keyed by the current ping ID. Changing the ID afterwards leaves this entry behind when
		// unregistering.
		_pongNotificationRegistry.put(this.getPingId(),this.getPongNotification());
	}
    
	public void unregisterPongNotification() {
		_pongNotificationRegistry.remove(this.getPingId());
	}
	
	public static void unregisterPongNotificationFor(UUID pingID)   {
		_pongNotificationRegistry.remove(pingID);
	}
}
