// Stand-in for com.tencent.qcloud.track.service.BeaconTrackService (not served by the registry): only the members this app calls.
package com.tencent.qcloud.track.service;

/** The storage SDK's usage reporting; this stand-in reports nothing. */
public class BeaconTrackService {
    public BeaconTrackService() {}

    /** Runs one pending report for the service: a no-op here. */
    public static void b(BeaconTrackService service) {
    }
}
