package com.example.allnetworkads.admob;

/**
 * Stand-in for the ad library's constants: the ad layout sizes and colours that the app passes.
 */
public class ENUMS {

    public static final int SMALL_ADS = 1;
    public static final int BLACK = 1;
}
