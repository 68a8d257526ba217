// Stand-in for the old AdMob SDK's ad request, which no registry serves. No ad network is asked.
package com.google.ads;

public class AdRequest {
}
