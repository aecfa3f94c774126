// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (the artifact is not served here); none of its
// members are called by this repo.
package kg;

public abstract class a_2 {
}
