package com.welmelix.nokat.model;

/**
 * One child of the "Sister" node, as SisterRepo reads it.
 */
public class Sister {
}
