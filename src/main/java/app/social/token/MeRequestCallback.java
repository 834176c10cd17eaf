/*
 * Runs when a batch of requests finishes. If the token being refreshed still matches the current
 * one, it builds a replacement token that merges values from the shared holder and permission sets
 * with the old token's values. b reads the holder and sets as they stand when it runs. The flag
 * reached through tokenCache.d is set to false on each branch inside the try, including when an
 * exception is rethrown, so a later refresh can start.
 */
package app.social.token;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MeRequestCallback implements com.facebook.i_2.a_2 {
    public final com.facebook.c_2.d_2 tokenHolder;
    public final com.facebook.a_2 accessToken;
    public final AtomicBoolean refreshing;
    public final HashSet grantedPermissions;
    public final HashSet declinedPermissions;
    public final HashSet expiredPermissions;
    public final com.facebook.c_2 tokenCache;

    public MeRequestCallback(com.facebook.c_2.d_2 holder, com.facebook.a_2 token, AtomicBoolean refreshingFlag, HashSet grantedSet, HashSet declinedSet, HashSet expiredSet, com.facebook.c_2 cache) {
        this.tokenHolder = holder;
        this.accessToken = token;
        this.refreshing = refreshingFlag;
        this.grantedPermissions = grantedSet;
        this.declinedPermissions = declinedSet;
        this.expiredPermissions = expiredSet;
        this.tokenCache = cache;
    }

    @Override
    public final void b(com.facebook.i_2 batch) {
        Collection collection;
        Collection collection2;
        Collection collection3;
        com.facebook.a_2 token = this.accessToken;
        AtomicBoolean permissionsFetched = this.refreshing;
        AtomicBoolean inProgress = this.tokenCache.d;
        // Null check on batch, made before the try block is entered.
        batch.getClass();
        com.facebook.c_2.d_2 holder = this.tokenHolder;
        String newTokenString = holder.a;
        int expiresAt = holder.b;
        Long dataAccessExpiration = holder.d;
        String graphDomain = holder.e;
        try {
            if (com.facebook.c_2.f.a().c == null) {
                inProgress.set(false);
            } else {
                com.facebook.a_2 current = com.facebook.c_2.f.a().c;
                // If the current token's J differs from this token's, the collected values are
                // dropped and only the flag is reset.
                if (!java.util.Objects.equals(current != null ? current.J : null, token.J)) {
                    inProgress.set(false);
                } else if (permissionsFetched.get() || newTokenString != null || expiresAt != 0) {
                    Date date = token.x;
                    long milliseconds;
                    // expires_at is in seconds, and multiplying by 1000L widens to long first, so
                    // 1700000000 becomes 1700000000000 ms without int overflow. Otherwise a
                    // nonzero expires_in is added to the current time, so 3600 gives now plus
                    // 3,600,000 ms. With both at zero, the old expiration stays.
                    if (expiresAt != 0) {
                        milliseconds = expiresAt * 1000L;
                        date = new Date(milliseconds);
                    } else {
                        if (holder.c != 0) {
                            milliseconds = new Date().getTime();
                            long milliseconds2 = holder.c * 1000L + milliseconds;
                            date = new Date(milliseconds2);
                        }
                    }
                    Date expiration = date;
                    // Each value prefers what the holder received and falls back to the old
                    // token's value when the holder value is null.
                    String tokenString = newTokenString == null ? token.F : newTokenString;
                    String clientId = token.I;
                    String ownerId = token.J;
                    // The three permission sets come from the fetched data only when the flag is
                    // set. Otherwise the old token's sets are kept.
                    if (permissionsFetched.get()) {
                        collection = this.grantedPermissions;
                    } else {
                        collection = token.y;
                    }
                    if (permissionsFetched.get()) {
                        collection2 = this.declinedPermissions;
                    } else {
                        collection2 = token.D;
                    }
                    if (permissionsFetched.get()) {
                        collection3 = this.expiredPermissions;
                    } else {
                        collection3 = token.E;
                    }
                    TokenSource source = token.G;
                    Date lastRefresh = new Date();
                    Date expirationTimeDate;
                    // data_access_expiration_time is also in seconds and is scaled by 1000L the
                    // same way.
                    if (dataAccessExpiration != null) {
                        long expirationLong = dataAccessExpiration * 1000L;
                        expirationTimeDate = new Date(expirationLong);
                    } else {
                        expirationTimeDate = token.K;
                    }
                    String domain = graphDomain == null ? token.L : graphDomain;
                    com.facebook.a_2 refreshed = new com.facebook.a_2(tokenString, clientId, ownerId, collection, collection2, collection3, source, expiration, lastRefresh, expirationTimeDate, domain);
                    com.facebook.c_2.f.a().c(refreshed, true);
                    inProgress.set(false);
                } else {
                    inProgress.set(false);
                }
            }
        } catch (Throwable throwable) {
            // Clears the flag before rethrowing, so a failure still lets a later refresh begin.
            inProgress.set(false);
            throw throwable;
        }
    }
}
