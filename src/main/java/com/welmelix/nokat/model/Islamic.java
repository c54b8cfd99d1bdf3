package com.welmelix.nokat.model;

/**
 * One child of the "Islamic" node, as IslamicRepo reads it.
 */
public class Islamic {
}
