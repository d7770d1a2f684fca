// Stand-in for the B4A Network library's sockets: written for this project from its generated callers.
// Hands on to java.net.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class SocketWrapper {

	public static class ServerSocketWrapper {
		private BA ba;
		private String eventName;
		private int port;

		/**
		 * Keeps the port and the event prefix; the project only asks for addresses, so no socket is
		 * opened until something listens.
		 */
		public void Initialize(BA ba, int port, String eventName) {
			this.ba = ba;
			this.port = port;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		public boolean IsInitialized() {
			return ba != null;
		}

		/** Stops listening; as no socket is opened here, there is nothing more to free. */
		public void Close() {
			ba = null;
		}

		/** The IPv4 address of the Wi-Fi interface (wlan*), "127.0.0.1" when there is none. */
		public String GetMyWifiIP() throws SocketException {
			return address(true);
		}

		/** The first IPv4 address that isn't the loopback, "127.0.0.1" when there is none. */
		public String GetMyIP() throws SocketException {
			return address(false);
		}

		private static String address(boolean wifiOnly) throws SocketException {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (!ni.isUp() || ni.isLoopback() || (wifiOnly && !ni.getName().startsWith("wlan")))
					continue;
				for (InetAddress a : Collections.list(ni.getInetAddresses())) {
					if (a instanceof Inet4Address && !a.isLoopbackAddress())
						return a.getHostAddress();
				}
			}
			return "127.0.0.1";
		}
	}
}
