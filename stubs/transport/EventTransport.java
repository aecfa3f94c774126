// Stand-in for the transport factory Firebase Performance is given (not served).
package transport;

public class EventTransport {
}
