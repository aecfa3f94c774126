// Stand-in for a Pangle SDK internal (the Pangle SDK is not served): the ad state model.
package action;

public class AdModel {
}
