/*
 * Stand-in for the ads client's ad request: there is no ad server here, so it carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
}
