// Stand-in for the Play-services sign-in client as the SignInCoordinator lambda disconnects it (not public).
package client;

public interface RemoteClient {
    void disconnect();
}
