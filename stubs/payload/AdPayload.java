// Stand-in for a Play-services ads internal ad payload (not served).
package payload;

public class AdPayload {
}
