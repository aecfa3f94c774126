// Stand-in for a Play-services ads internal (play-services-ads is not served): the listener of the ads SDK's initialisation.
package adinit;

import adstatus.InitStatus;

public interface InitListener {
    void onInitialized(InitStatus status);
}
