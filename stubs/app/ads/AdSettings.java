// Stand-in for a Play-services ads internal (play-services-ads is not served): the ads SDK's settings.
package app.ads;

public class AdSettings {
}
