// Stand-in for the OPPO / HeyTap push SDK (not served by any registry): the service for the older
// ColorOS action, which takes a data message as DataMessageCallbackService does. Only the members
// the app calls.
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
