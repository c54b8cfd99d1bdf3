package com.welmelix.nokat.model;

/**
 * One child of the "Morning" node, as MorningRepo reads it.
 */
public class Morning {
}
