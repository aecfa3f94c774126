// Stand-in for a Play-services base sign-in internal (the SignInCoordinator lambda merged into app.internal.adapters.DispatchTask; not public).
package signin;

public interface SignInCallback {
}
