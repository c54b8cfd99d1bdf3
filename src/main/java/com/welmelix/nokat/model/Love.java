package com.welmelix.nokat.model;

/**
 * One child of the "Love" node, as LoveRepo reads it.
 */
public class Love {
}
