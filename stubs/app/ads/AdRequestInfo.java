// Stand-in for a Play-services ads internal (play-services-ads is not served): the request an ad was loaded for.
package app.ads;

public class AdRequestInfo {
}
