package com.welmelix.nokat.model;

/**
 * One child of the "Mother" node, as MotherRepo reads it.
 */
public class Mother {
}
