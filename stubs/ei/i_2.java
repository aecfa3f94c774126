// Stand-in for ML Kit common's MlKitThreadPool (ML Kit is not served here); no members are called.
package ei;

public class i_2 {
}
