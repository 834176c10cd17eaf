package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/** The result of a login attempt. */
data class LoginResult
/**
 * Java gets an extra constructor without authenticationToken, which then defaults to null.
 */
@JvmOverloads
constructor(
  /** The [com.facebook.AccessToken] obtained from the login attempt. */
  val accessToken: AccessToken,
  /** The [com.facebook.AuthenticationToken] obtained from the login attempt, if any. */
  val authenticationToken: AuthenticationToken? = null,
  /** The recently granted permissions. */
  val recentlyGrantedPermissions: Set<String>,

  /** The recently denied permissions. */
  val recentlyDeniedPermissions: Set<String>
)
