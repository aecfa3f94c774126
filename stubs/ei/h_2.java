// Stand-in for ML Kit common's MlKitContext (ML Kit is not served here); no members are called.
package ei;

public class h_2 {
}
