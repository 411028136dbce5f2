package unnamed;

/** Why an enrollment-discounts reply was rejected (MultiCallback2.onResponse: the reply did not store). */
public enum RejectionReason {
    RejectedInvalidData
}
