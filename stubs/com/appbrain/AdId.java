package com.appbrain;

/**
 * Stand-in for AppBrain's ad unit id (an ad service, not rebuilt here).
 */
public class AdId {

    public static final AdId DEFAULT = new AdId();
}
