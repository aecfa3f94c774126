// Stand-in for a Pangle SDK internal (the Pangle SDK is not served): the fallback action of a click.
package action;

public interface AdAction {
    void start();
}
