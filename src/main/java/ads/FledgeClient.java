package ads;

/**
 * The FLEDGE (on-device ad auction) client that mireren.MirerenUtils holds in its static
 * mirerenClient field. Nothing in the tree sets that field or calls the client, so it has no
 * members.
 */
public final class FledgeClient {}
