// Stand-in for Play services' BaseGmsClient callbacks stub (the IGmsCallbacks implementation base).
package service.connection;

public abstract class GmsCallbacks implements Callback {
}
