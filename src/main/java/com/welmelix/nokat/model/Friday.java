package com.welmelix.nokat.model;

/**
 * One child of the "Friday" node, as FridayRepo reads it.
 */
public class Friday {
}
