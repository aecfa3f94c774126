// Stand-in for ML Kit common's RemoteModel (ML Kit is not served here); only its class is named.
package di;

public abstract class a_2 {
}
