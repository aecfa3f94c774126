// Stand-in for the Play-services sign-in options type (not public).
package auth;

public class AuthOptions {
}
