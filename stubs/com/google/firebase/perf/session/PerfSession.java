// Stand-in for Firebase Performance Monitoring's PerfSession (the artifact is not served here); none of
// its members are called by this repo.
package com.google.firebase.perf.session;

public class PerfSession {
}
