// Stand-in for the Play-services ads internal load context of an ad request (not served).
package app.ads;

public class AdLoadContext {
}
