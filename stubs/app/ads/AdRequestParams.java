// Stand-in for a Play-services ads internal (play-services-ads is not served): the parameters of an initialisation request.
package app.ads;

public class AdRequestParams {
}
