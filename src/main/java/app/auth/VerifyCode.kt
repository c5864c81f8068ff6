/*
 * Intent that carries the code string to be verified.
 */
package app.auth

data class VerifyCode(val code: String) : VerifyCodeIntent
