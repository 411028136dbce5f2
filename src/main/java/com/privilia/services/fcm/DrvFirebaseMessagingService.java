package com.privilia.services.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * The app's Firebase messaging service. The tree only uses it as the Context whose application context a location is
 * handed on with (DelegatingAdapter kind 19); it adds nothing to the library's service.
 */
public class DrvFirebaseMessagingService extends FirebaseMessagingService {
}
