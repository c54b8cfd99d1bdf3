package com.welmelix.nokat.model;

/**
 * One child of the "Hekam" node, as HekamRepo reads it.
 */
public class Hekam {
}
